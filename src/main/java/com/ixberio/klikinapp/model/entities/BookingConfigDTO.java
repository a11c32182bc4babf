/*
 * Read-only view: every field has a getter and none a setter, so values can only be set by code
 * that writes the fields directly.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Date;
import java.util.List;

/**
 * Booking settings of a commerce: maximum party size, how far ahead bookings are taken, closed
 * days, time slots in the commerce timezone and the kliks given per booking.
 */
public class BookingConfigDTO {

    private boolean active;
    private int maxPax;
    private AdvanceDTO advance;
    private List<Date> exceptionDays;
    private List<SlotDTO> slots;
    /**
     * A plain string; this class neither parses it nor applies it to the slots.
     */
    private String timezone;
    private String conditions;
    /**
     * Zero when never set, since int fields default to 0.
     */
    private int pointsPerBooking;

    public boolean isActive() {
        return active;
    }

    public int getMaxPax() {
        return maxPax;
    }

    public AdvanceDTO getAdvance() {
        return advance;
    }

    public List<Date> getExceptionDays() {
        return exceptionDays;
    }

    public List<SlotDTO> getSlots() {
        return slots;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getConditions() {
        return conditions;
    }

    public int getPointsPerBooking() {
        return pointsPerBooking;
    }
}
