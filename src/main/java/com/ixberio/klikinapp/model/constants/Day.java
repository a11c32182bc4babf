/*
 * Converts a three-letter day code into the matching java.util.Calendar day number so it can be
 * compared with calendar fields. The constructor accepts any string, and only getDayValue
 * interprets it, through an exact, case-sensitive switch.
 */
package com.ixberio.klikinapp.model.constants;

import java.util.Calendar;

/**
 * Wraps a day-of-week code as used in slots ("MON" to "SUN").
 */
public class Day {

    public static final String MON = "MON";
    public static final String TUE = "TUE";
    public static final String WED = "WED";
    public static final String THU = "THU";
    public static final String FRI = "FRI";
    public static final String SAT = "SAT";
    public static final String SUN = "SUN";

    /**
     * Unchecked; a bad code is only noticed when getDayValue returns -1.
     */
    private String value;

    public Day(String value) {
        this.value = value;
    }

    /**
     * The matching Calendar.DAY_OF_WEEK value (SUNDAY=1 to SATURDAY=7), or -1 for a null or
     * unknown code, which matches no day.
     */
    public int getDayValue() {
        // Example: "MON" gives 2 while "SUN" gives 1, so the numbers do not follow the order the
        // codes are declared in; "mon" gives -1 because matching is case-sensitive.
        switch (value != null ? value : "") {
            case MON:
                return Calendar.MONDAY;
            case TUE:
                return Calendar.TUESDAY;
            case WED:
                return Calendar.WEDNESDAY;
            case THU:
                return Calendar.THURSDAY;
            case FRI:
                return Calendar.FRIDAY;
            case SAT:
                return Calendar.SATURDAY;
            case SUN:
                return Calendar.SUNDAY;
            default:
                return -1;
        }
    }

}
