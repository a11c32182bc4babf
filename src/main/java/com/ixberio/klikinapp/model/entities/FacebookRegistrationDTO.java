/*
 * Write-only body: the three-argument constructor sets the email, the Facebook user id and the
 * access token, and there are no getters to read them back.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Sign-up or login with a Facebook account: its email, user id and access token.
 */
public class FacebookRegistrationDTO {

    private String email;
    private String id;
    private String token;

    public FacebookRegistrationDTO() {
    }

    public FacebookRegistrationDTO(String email, String id, String token) {
        this.email = email;
        this.id = id;
        this.token = token;
    }
}
