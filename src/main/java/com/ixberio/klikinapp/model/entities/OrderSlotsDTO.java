/*
 * Read-only availability flag and list of slot strings; getSlots returns the stored list itself,
 * which may be null.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * The pickup times a commerce offers now, each as "yyyy-MM-dd'T'HH:mm" in local time.
 */
public class OrderSlotsDTO {

    private boolean available;
    private List<String> slots;

    public boolean isAvailable() {
        return available;
    }

    public List<String> getSlots() {
        return slots;
    }
}
