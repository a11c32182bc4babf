/*
 * Mutable record of one payment: customer, commerce and franchise ids, integer amount, tip and
 * kliks counts, two float figures, status and reference strings, plus nested commerce, franchise
 * and customer objects. Every member is a bare getter or setter except getStringDate, which turns
 * the stored Date into display text for callers. No field is checked or kept consistent with
 * another, so a half-filled instance is valid and unset fields read as null, 0 or 0.0.
 */
package com.ixberio.klikinapp.model.entities;

import android.text.format.DateFormat;

import java.util.Date;

public class PaymentDTO {

    private String id;

    private String customerId;

    private String commerceId;

    private String franchiseId;

    /**
     * Amount, tip and kliks are whole ints; the class adds no rounding or unit conversion, and tip
     * is kept as its own value and is not added into amount anywhere here.
     */
    private int amount;

    private int tip;

    private int kliks;

    private int kliksEarned;

    /**
     * Both floats are stored exactly as given; no method in this class computes them from amount
     * or kliks.
     */
    private float percent;

    private float payForShares;

    private String status;

    /**
     * getDate returns and setDate stores this same mutable Date reference, so changing the
     * returned object also changes this payment's date and what getStringDate prints.
     */
    private Date date;

    private String currency;

    private String ticketReference;

    private String orderId;

    private String paymentRequestId;

    /**
     * Nothing ties these nested objects to commerceId, franchiseId and customerId; each is set
     * separately, so a pair may disagree or one side may be null.
     */
    private CommerceRequestDTO commerce;

    private FranchiseDTO franchise;

    private CustomerRequestDTO customer;

    private String hppUrl;

    private String qrCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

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

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public int getKliks() {
        return kliks;
    }

    public void setKliks(int kliks) {
        this.kliks = kliks;
    }

    public int getKliksEarned() {
        return kliksEarned;
    }

    public void setKliksEarned(int kliksEarned) {
        this.kliksEarned = kliksEarned;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public float getPayForShares() {
        return payForShares;
    }

    public void setPayForShares(float payForShares) {
        this.payForShares = payForShares;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTicketReference() {
        return ticketReference;
    }

    public void setTicketReference(String ticketReference) {
        this.ticketReference = ticketReference;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaymentRequestId() {
        return paymentRequestId;
    }

    public void setPaymentRequestId(String paymentRequestId) {
        this.paymentRequestId = paymentRequestId;
    }

    public CommerceRequestDTO getCommerce() {
        return commerce;
    }

    public void setCommerce(CommerceRequestDTO commerce) {
        this.commerce = commerce;
    }

    public FranchiseDTO getFranchise() {
        return franchise;
    }

    public void setFranchise(FranchiseDTO franchise) {
        this.franchise = franchise;
    }

    public CustomerRequestDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerRequestDTO customer) {
        this.customer = customer;
    }

    public String getHppUrl() {
        return hppUrl;
    }

    public void setHppUrl(String hppUrl) {
        this.hppUrl = hppUrl;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Returns the empty string, never null, when no date is set; otherwise prints two-digit day
     * and month and a four-digit year separated by slashes, in the device's default time zone.
     */
    public String getStringDate() {
        return this.date != null ? DateFormat.format("dd/MM/yyyy", date).toString() : "";
    }
}
