/*
 * Holds a commerce's web address, email and phone as read-only strings; there are no setters, and
 * a field never assigned reads as null.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Contact details of a commerce.
 */
public class ContactDTO {

    private String web;
    private String email;
    private String phone;

    public String getWeb() {
        return web;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
