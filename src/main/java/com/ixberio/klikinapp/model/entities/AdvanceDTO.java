/*
 * Both bounds are DurationDTO values that can be null; nothing here checks that min does not
 * exceed max.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * How far ahead a booking may be made: at least min and at most max from now.
 */
public class AdvanceDTO {

    private DurationDTO min;
    private DurationDTO max;

    public DurationDTO getMin() {
        return min;
    }

    public void setMin(DurationDTO min) {
        this.min = min;
    }

    public DurationDTO getMax() {
        return max;
    }

    public void setMax(DurationDTO max) {
        this.max = max;
    }
}
