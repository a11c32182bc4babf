/*
 * Holds a duration as an amount plus a unit word. It translates the unit into either a
 * java.util.Calendar field for date arithmetic or a string resource id for display. Both
 * translators recognize the same seven lowercase plural words and fall back to milliseconds.
 */
package com.ixberio.klikinapp.model.entities;

import com.ixberio.klikinapp.R;

import java.util.Calendar;

public class DurationDTO {

    private int qty;
    private String unit;

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns a Calendar field, for example HOUR_OF_DAY for "hours", of the kind Calendar.add
     * takes together with qty. An unrecognized word, including singular "hour" or "Hours", becomes
     * MILLISECOND, so qty 30 with unit "hour" would add only 30 ms. A null unit throws
     * NullPointerException.
     */
    public int getParsedUnit() {
        int calendarUnit;
        switch (unit) {
            case "years":
                calendarUnit = Calendar.YEAR;
                break;
            case "months":
                calendarUnit = Calendar.MONTH;
                break;
            case "weeks":
                calendarUnit = Calendar.WEEK_OF_YEAR;
                break;
            case "days":
                calendarUnit = Calendar.DAY_OF_MONTH;
                break;
            case "hours":
                calendarUnit = Calendar.HOUR_OF_DAY;
                break;
            case "minutes":
                calendarUnit = Calendar.MINUTE;
                break;
            case "seconds":
                calendarUnit = Calendar.SECOND;
                break;
            default:
                calendarUnit = Calendar.MILLISECOND;
                break;
        }
        return calendarUnit;
    }

    /**
     * Returns a resource id, not text, so callers must resolve it with a Context. Unknown words
     * map to the milliseconds label, which matches the fallback in getParsedUnit.
     */
    public int getLocaleUnit() {
        int id;
        switch (unit) {
            case "years":
                id = R.string.years;
                break;
            case "months":
                id = R.string.months;
                break;
            case "weeks":
                id = R.string.weeks;
                break;
            case "days":
                id = R.string.days;
                break;
            case "hours":
                id = R.string.hours;
                break;
            case "minutes":
                id = R.string.minutes;
                break;
            case "seconds":
                id = R.string.seconds;
                break;
            default:
                id = R.string.milliseconds;
                break;
        }
        return id;
    }

}
