/*
 * Mutable holder of two time strings, stored as given without parsing, so nothing here keeps the
 * start before the end.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A time range within a day, start and end as "H:mm".
 */
public class TimeRangeDTO {

    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
