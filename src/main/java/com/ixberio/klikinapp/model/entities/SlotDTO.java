/*
 * A slot combines day codes and time ranges with fields that depend on its use: discount and
 * conditions for bookings, deliveryModes for orders. Only name, days and time ranges have setters,
 * so a slot built in code has no discount, conditions or delivery modes.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A time slot: the days of the week (codes of Day), the time ranges in them and, for bookings, a
 * discount with its conditions, or for orders, the order types it applies to.
 */
public class SlotDTO {

    private String name;
    /**
     * Day codes as strings; the getter returns the stored list itself.
     */
    private List<String> daysOfWeek;
    private List<TimeRangeDTO> timeRanges;
    /**
     * An int never assigned reads as 0.
     */
    private int discount;
    private String conditions;
    /**
     * Has a getter but no setter, so it is null unless the object is filled from outside.
     */
    private List<String> deliveryModes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(List<String> daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public List<TimeRangeDTO> getTimeRanges() {
        return timeRanges;
    }

    public void setTimeRanges(List<TimeRangeDTO> timeRanges) {
        this.timeRanges = timeRanges;
    }

    public int getDiscount() {
        return discount;
    }

    public String getConditions() {
        return conditions;
    }

    public List<String> getDeliveryModes() {
        return deliveryModes;
    }
}
