/*
 * Customer details sent inside requests. The full name is one string, unlike the separate name and
 * last name of CustomerDTO, and code and address can be set but not read back through this class.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * The customer details embedded in orders, payments and bookings.
 */
public class CustomerRequestDTO {

    private String fullName;
    private String email;
    private String phone;
    private String code;
    private AddressDTO address;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the given AddressDTO reference, not a copy.
     */
    public void setAddress(AddressDTO address) {
        this.address = address;
    }
}
