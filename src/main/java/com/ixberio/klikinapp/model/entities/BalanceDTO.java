/*
 * commerceId and customerId have setters but no getters, so only points can be read back; points
 * is an int with no range check.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * The kliks a customer holds at one commerce.
 */
public class BalanceDTO {

    private String commerceId;
    private String customerId;
    private int points;

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
