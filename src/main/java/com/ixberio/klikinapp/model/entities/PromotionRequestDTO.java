/*
 * Write-only body: the setters fill the promotion, commerce and customer ids and the moment of
 * use, and nothing is read back.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Date;

/**
 * Redeems a promotion or reward for a customer at a commerce.
 */
public class PromotionRequestDTO {

    private String promotionId;
    private String commerceId;
    private String customerId;
    private Date used;

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setUsed(Date used) {
        // Stores the Date object it is given, not a copy, so later changes to that object show
        // here.
        this.used = used;
    }
}
