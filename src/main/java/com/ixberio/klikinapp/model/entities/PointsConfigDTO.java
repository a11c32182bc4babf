/*
 * Mutable holder for a points configuration: commerce and franchise ids, a double limit, two
 * conversion figures of different numeric types, a currency string and a nested check-in policy.
 * Only getters and setters exist, with no checks, so unset fields stay null or zero.
 */
package com.ixberio.klikinapp.model.entities;

public class PointsConfigDTO {

    private String commerceId;

    private String franchiseId;

    private double earningPointsLimit;

    /**
     * currencyToPoints is an int while pointsToCurrency is a float; no conversion is computed
     * here, callers apply these figures themselves.
     */
    private int currencyToPoints;

    private float pointsToCurrency;

    private String currency;

    /**
     * Stays null until setCheckinPolicy is called, so readers must handle a missing policy.
     */
    private CheckinPolicyDTO checkinPolicy;

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getFranchiseId() {
        return franchiseId;
    }

    public void setFranchiseId(String franchiseId) {
        this.franchiseId = franchiseId;
    }

    public double getEarningPointsLimit() {
        return earningPointsLimit;
    }

    public void setEarningPointsLimit(double earningPointsLimit) {
        this.earningPointsLimit = earningPointsLimit;
    }

    public int getCurrencyToPoints() {
        return currencyToPoints;
    }

    public void setCurrencyToPoints(int currencyToPoints) {
        this.currencyToPoints = currencyToPoints;
    }

    public float getPointsToCurrency() {
        return pointsToCurrency;
    }

    public void setPointsToCurrency(float pointsToCurrency) {
        this.pointsToCurrency = pointsToCurrency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public CheckinPolicyDTO getCheckinPolicy() {
        return checkinPolicy;
    }

    public void setCheckinPolicy(CheckinPolicyDTO checkinPolicy) {
        this.checkinPolicy = checkinPolicy;
    }
}
