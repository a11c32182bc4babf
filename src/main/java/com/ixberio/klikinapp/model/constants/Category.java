/*
 * Maps a category code to a localized label using string resources looked up through the given
 * Context. Matching is exact and case-sensitive, so "Food" gives the unknown_value text while
 * "FOOD" gives category_food.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * Wraps a commerce category string and gives its localized label.
 */
public class Category {

    public static final String BEAUTY = "BEAUTY";
    public static final String FOOD = "FOOD";
    public static final String LEISURE = "LEISURE";
    public static final String SHOPPING = "SHOPPING";

    /**
     * Not validated on construction; any string or null is accepted.
     */
    private String value;

    public Category(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        int id;
        // A null or unlisted category shows the unknown_value text.
        switch (value != null ? value : "") {
            case BEAUTY:
                id = R.string.category_beauty;
                break;
            case FOOD:
                id = R.string.category_food;
                break;
            case LEISURE:
                id = R.string.category_leisure;
                break;
            case SHOPPING:
                id = R.string.category_shopping;
                break;
            default:
                id = R.string.unknown_value;
                break;
        }
        // The label comes from the caller's Context, so it follows that Context's locale.
        return context.getString(id);
    }

}
