/*
 * Write-only body with one field, the id of the customer to remove.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Asks for a customer account to be removed.
 */
public class RemoveAccountRequestDTO {

    private String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
