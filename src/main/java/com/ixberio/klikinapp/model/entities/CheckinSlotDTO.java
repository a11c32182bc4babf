/*
 * Times stay as strings and are not parsed here, so nothing checks that start is before end or
 * that the format holds.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A time range ("HH:mm" start and end) with the kliks a check-in inside it gives.
 */
public class CheckinSlotDTO {

    private String start;
    private String end;
    private int points;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public int getPoints() {
        return points;
    }
}
