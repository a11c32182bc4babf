/*
 * Carries a commerce's id, name and address in the form that order, payment and booking requests
 * embed. It is either copied from a full CommerceDTO or created empty through the no-argument
 * constructor.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * The commerce summary embedded in orders, payments and bookings: its id, name and address.
 */
public class CommerceRequestDTO {

    private String id;
    private String name;
    private AddressDTO address;

    /**
     * Leaves all three fields null.
     */
    public CommerceRequestDTO() {
    }

    /**
     * Copies the id, name and address of the commerce; the address object is shared, not copied.
     */
    public CommerceRequestDTO(CommerceDTO commerce) {
        // Reads from commerce without a null check, so a null argument throws
        // NullPointerException.
        this.id = commerce.getId();
        this.name = commerce.getName();
        this.address = commerce.getAddress();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public AddressDTO getAddress() {
        return address;
    }
}
