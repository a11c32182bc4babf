/*
 * Read-only holder with no logic: choosing between points and a slot's own amount for a given
 * check-in time is not done in this class.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * How a commerce awards kliks on check-in. The type holds a CheckinType code; points are given
 * outside the slots, and each slot may give its own amount.
 */
public class CheckinPolicyDTO {

    private String type;
    private int points;
    private List<CheckinSlotDTO> slots;

    public String getType() {
        return type;
    }

    public int getPoints() {
        return points;
    }

    public List<CheckinSlotDTO> getSlots() {
        return slots;
    }
}
