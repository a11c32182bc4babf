/*
 * Mutable holder for a commerce's payment settings: an id string, four boolean switches, a
 * currency string and a fractional limit, each exposed through a plain getter and setter. Nothing
 * is validated or derived, so unset fields keep Java defaults: null strings, false flags and 0.0.
 */
package com.ixberio.klikinapp.model.entities;

public class PaymentConfigDTO {

    private String commerceId;

    private boolean active;

    private boolean qr;

    private boolean paymentRequest;

    private String currency;

    /**
     * Kept as a double; setMaxPercentWithKliks stores whatever it is given, with no range check,
     * so negative or very large values pass through unchanged.
     */
    private double maxPercentWithKliks;

    private boolean acceptTip;

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isQr() {
        return qr;
    }

    public void setQr(boolean qr) {
        this.qr = qr;
    }

    public boolean isPaymentRequest() {
        return paymentRequest;
    }

    public void setPaymentRequest(boolean paymentRequest) {
        this.paymentRequest = paymentRequest;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getMaxPercentWithKliks() {
        return maxPercentWithKliks;
    }

    public void setMaxPercentWithKliks(double maxPercentWithKliks) {
        this.maxPercentWithKliks = maxPercentWithKliks;
    }

    public boolean isAcceptTip() {
        return acceptTip;
    }

    public void setAcceptTip(boolean acceptTip) {
        this.acceptTip = acceptTip;
    }
}
