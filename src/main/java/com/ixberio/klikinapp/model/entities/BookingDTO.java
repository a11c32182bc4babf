/*
 * Carries a booking in both directions: the ids, date, party size, notes, treatment and discount
 * can be set here, while id and status have getters only and cannot be set through this class. The
 * two string helpers format the date with Android's DateFormat, which uses the device's default
 * time zone, so the same instant can show a different day or hour on devices in different zones.
 */
package com.ixberio.klikinapp.model.entities;

import android.text.format.DateFormat;

import java.util.Date;

/**
 * A table or treatment booking as sent to or received from the server. The status holds the codes
 * of BookingStatus.
 */
public class BookingDTO {

    /**
     * No setter: a booking built on the device keeps a null id.
     */
    private String id;
    private String commerceId;
    private String customerId;
    private CommerceRequestDTO commerce;
    private CustomerRequestDTO customer;
    /**
     * A full timestamp; both string helpers below read this one field.
     */
    private Date date;
    private int pax;
    private String observations;
    private TreatmentDTO treatment;
    /**
     * Null on a booking created locally, since nothing in this class assigns it.
     */
    private String status;
    /**
     * Zero when never set.
     */
    private int discount;
    private String conditions;

    public String getId() {
        return id;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public CommerceRequestDTO getCommerce() {
        return commerce;
    }

    public void setCommerce(CommerceRequestDTO commerce) {
        this.commerce = commerce;
    }

    public CustomerRequestDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerRequestDTO customer) {
        this.customer = customer;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getPax() {
        return pax;
    }

    public void setPax(int pax) {
        this.pax = pax;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public TreatmentDTO getTreatment() {
        return treatment;
    }

    public void setTreatment(TreatmentDTO treatment) {
        this.treatment = treatment;
    }

    public String getStatus() {
        return status;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    /**
     * The booking day as "dd/MM/yyyy", or an empty string when no date is set yet.
     */
    public String getDateString() {
        // Day and month are zero-padded to two digits and the year has four, so a set date with a
        // four-digit year always gives ten characters.
        return this.date != null ? DateFormat.format("dd/MM/yyyy", this.date).toString() : "";
    }

    /**
     * The booking time as "HH:mm", or an empty string when no date is set yet.
     */
    public String getTimeString() {
        // HH is the 24-hour clock, so an afternoon time shows as, say, 15:45, with no AM/PM
        // marker.
        return this.date != null ? DateFormat.format("HH:mm", this.date).toString() : "";
    }
}
