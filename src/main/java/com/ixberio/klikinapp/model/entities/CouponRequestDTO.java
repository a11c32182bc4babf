/*
 * Write-only request body: the two setters fill the customer id and the promotion id, and nothing
 * in this class reads them back.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Asks for a coupon of a promotion for a customer.
 */
public class CouponRequestDTO {

    private String customerId;
    private String promotionId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }
}
