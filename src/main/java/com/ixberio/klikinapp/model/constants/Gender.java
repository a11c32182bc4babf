/*
 * Gives the localized label for a gender code, treating a null value and an unknown value
 * differently: null yields an empty string, other strings a resource text.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * Wraps a gender string, MALE or FEMALE, and gives its localized label.
 */
public class Gender {

    public static final String MALE = "MALE";
    public static final String FEMALE = "FEMALE";

    private String value;

    public Gender(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        // No value yet (e.g. a profile field never filled in) gives an empty text.
        if (value == null) {
            return "";
        }
        int id;
        // Unlike the null case, an unlisted non-null value such as "OTHER" gets the unknown_value
        // text, not an empty string.
        switch (value) {
            case MALE:
                id = R.string.gender_male;
                break;
            case FEMALE:
                id = R.string.gender_female;
                break;
            default:
                id = R.string.unknown_value;
                break;
        }
        return context.getString(id);
    }

}
