/*
 * Each setter returns this, so calls chain, as in new
 * SecurityRequestParamsDTO().setEmail(e).setPassword(p). Fields left unset stay null, which lets
 * one class carry either set of parameters.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Login or password reminder parameters, built with chained setters.
 */
public class SecurityRequestParamsDTO {

    private String username;
    private String email;
    private String password;

    public SecurityRequestParamsDTO setUsername(String username) {
        this.username = username;
        return this;
    }

    public SecurityRequestParamsDTO setEmail(String email) {
        this.email = email;
        return this;
    }

    public SecurityRequestParamsDTO setPassword(String password) {
        this.password = password;
        return this;
    }
}
