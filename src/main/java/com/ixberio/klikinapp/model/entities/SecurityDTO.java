/*
 * Read-only pair of a user id and a session token, both null until filled.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * The result of a login or sign-up: the user id and the session token.
 */
public class SecurityDTO {

    private String id;
    private String token;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
