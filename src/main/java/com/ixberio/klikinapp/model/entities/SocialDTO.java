/*
 * Read-only holder of four link strings, with getters and no setters; any link is null when it was
 * never set.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Social network accounts of a commerce, as links.
 */
public class SocialDTO {

    private String facebook;
    private String twitter;
    private String instagram;
    private String tripadvisor;

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getTripadvisor() {
        return tripadvisor;
    }
}
