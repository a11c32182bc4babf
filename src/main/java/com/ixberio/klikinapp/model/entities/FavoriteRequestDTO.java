/*
 * Write-only body with a commerce id and a customer id; this object itself does not say whether to
 * mark or unmark.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Marks or unmarks a commerce as a favorite of a customer.
 */
public class FavoriteRequestDTO {

    private String commerceId;
    private String customerId;

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
