/*
 * Turns a check-in policy type code into a localized label with a case-sensitive switch over the
 * two known codes, falling back to unknown_value for anything else.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * Wraps a check-in policy type string: kliks on every check-in, or at most once a day.
 */
public class CheckinType {

    public static final String ONE_PER_CHECKIN = "ONE_PER_CHECKIN";
    public static final String ONE_PER_DAY = "ONE_PER_DAY";

    private String value;

    public CheckinType(String value) {
        this.value = value;
    }

    /**
     * Example: "ONE_PER_DAY" gives the checkin_type_one_per_day text; "one_per_day" in lower case
     * gives unknown_value.
     */
    public String getLocaleValue(Context context) {
        int id;
        // A null or unlisted type shows the unknown_value text.
        switch (value != null ? value : "") {
            case ONE_PER_CHECKIN:
                id = R.string.checkin_type_one_per_checkin;
                break;
            case ONE_PER_DAY:
                id = R.string.checkin_type_one_per_day;
                break;
            default:
                id = R.string.unknown_value;
                break;
        }
        return context.getString(id);
    }

}
