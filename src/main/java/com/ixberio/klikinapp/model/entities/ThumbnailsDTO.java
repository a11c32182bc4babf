/*
 * Holds only the large rendition's address; the mock data source makes "large" values absolute, as
 * it does with "url" values.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Smaller renditions of an image.
 */
public class ThumbnailsDTO {

    private String large;

    public String getLarge() {
        return large;
    }
}
