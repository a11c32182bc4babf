/*
 * Read-only name and slot list; getSlots returns the stored list itself, which may be null.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A professional or resource of a commerce that treatments are booked with, with its slots.
 */
public class ResourceDTO {

    private String name;
    private List<SlotDTO> slots;

    public String getName() {
        return name;
    }

    public List<SlotDTO> getSlots() {
        return slots;
    }
}
