/*
 * Read-only treatment data: the price is a float paired with a separate currency string, and the
 * duration is held as a DurationDTO object.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A treatment a commerce offers, with its duration; the price is in hundredths of the currency
 * unit.
 */
public class ServiceDTO {

    private String id;
    private String name;
    private String description;
    /**
     * Example: a price of 2500 means 25.00 in the currency named by the currency field.
     */
    private float price;
    private String currency;
    private DurationDTO duration;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public DurationDTO getDuration() {
        return duration;
    }
}
