/*
 * Maps a Calendar day-of-week number to one of seven percentage fields, one for each day.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Calendar;

/**
 * Order discount percentage for each day of the week; 0 means no discount.
 */
public class DailyDiscountsDTO {

    /**
     * An int field never assigned stays 0, which gives that day no discount.
     */
    private int mon;
    private int tue;
    private int wed;
    private int thu;
    private int fri;
    private int sat;
    private int sun;

    /**
     * Takes a Calendar.DAY_OF_WEEK value (SUNDAY=1 to SATURDAY=7); any other value gives 0.
     */
    public int getDiscountByDay(int day) {
        // Example: on a Wednesday, Calendar.get(Calendar.DAY_OF_WEEK) gives 4, which is
        // Calendar.WEDNESDAY, so wed is returned. A value such as 0 or 8 falls to the default
        // case.
        switch (day) {
            case Calendar.MONDAY:
                return mon;
            case Calendar.TUESDAY:
                return tue;
            case Calendar.WEDNESDAY:
                return wed;
            case Calendar.THURSDAY:
                return thu;
            case Calendar.FRIDAY:
                return fri;
            case Calendar.SATURDAY:
                return sat;
            case Calendar.SUNDAY:
                return sun;
            default:
                return 0;
        }
    }
}
