/*
 * Sign-up body built with the two-argument constructor. Only the username can be read back; the
 * password has no getter.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Sign-up with an email address (the username) and a password.
 */
public class EmailRegistrationDTO {

    private String username;
    private String password;

    public EmailRegistrationDTO() {
    }

    public EmailRegistrationDTO(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }
}
