/*
 * Holds one pickup or booking time with the slot name, discount and condition texts that go with
 * it, and turns a list of order pickup times into such values. Fields are set only by the
 * constructors; there are no setters.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * One selectable time: "HH:mm", or "yyyy-MM-dd'T'HH:mm" for order pickup times, with the slot
 * name, discount and conditions it comes from.
 */
public class SlotTimeValueDTO {

    private String time;
    private String slotName;
    private int discount;
    private String conditions;
    private String generalConditions;

    public SlotTimeValueDTO() {
    }

    public SlotTimeValueDTO(String time, String slotName, int discount, String conditions,
                            String generalConditions) {
        this.time = time;
        this.slotName = slotName;
        this.discount = discount;
        this.conditions = conditions;
        this.generalConditions = generalConditions;
    }

    public String getTime() {
        return time;
    }

    public String getSlotName() {
        return slotName;
    }

    public int getDiscount() {
        return discount;
    }

    public String getConditions() {
        return conditions;
    }

    public String getGeneralConditions() {
        return generalConditions;
    }

    /**
     * One value per pickup time, with no name, discount or conditions; empty when there are none.
     */
    public static List<SlotTimeValueDTO> getFromOrderSlots(OrderSlotsDTO orderSlots) {
        List<SlotTimeValueDTO> result = new ArrayList<>();
        // A null OrderSlotsDTO or a null slot list gives an empty list, never null, so callers can
        // loop over the result directly.
        if (orderSlots != null && orderSlots.getSlots() != null) {
            for (String time : orderSlots.getSlots()) {
                // Order times carry no slot data, so empty strings and a 0 discount fill those
                // fields and their getters never return null here; the input order of the times is
                // kept.
                result.add(new SlotTimeValueDTO(time, "", 0, "", ""));
            }
        }
        return result;
    }
}
