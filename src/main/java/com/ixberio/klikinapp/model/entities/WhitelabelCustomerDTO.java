/*
 * Carries one customer id set through the constructor; the class has no getter or setter for it.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Adds a customer to the franchise of this app.
 */
public class WhitelabelCustomerDTO {

    private String customerId;

    public WhitelabelCustomerDTO() {
    }

    public WhitelabelCustomerDTO(String customerId) {
        this.customerId = customerId;
    }
}
