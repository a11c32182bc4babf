/*
 * Only the end date has a getter; start is stored but cannot be read through this class.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Date;

/**
 * A validity period; either end may be null when it is open.
 */
public class PeriodDTO {

    private Date start;
    private Date end;

    public Date getEnd() {
        return end;
    }
}
