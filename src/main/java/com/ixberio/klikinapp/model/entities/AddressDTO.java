/*
 * Plain mutable holder with no validation: any field may be null or empty, and setters store what
 * they are given.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A postal address: street, city and zip code.
 */
public class AddressDTO {

    private String street;
    private String city;
    /**
     * Kept as text, so leading zeros in a zip are preserved.
     */
    private String zip;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
