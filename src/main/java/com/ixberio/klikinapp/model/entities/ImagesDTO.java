/*
 * Read-only pair of a full-size image URL and its ThumbnailsDTO; either getter returns null when
 * that field is unset.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * An image URL with its thumbnails.
 */
public class ImagesDTO {

    private String url;
    private ThumbnailsDTO thumbnails;

    public String getUrl() {
        return url;
    }

    public ThumbnailsDTO getThumbnails() {
        return thumbnails;
    }
}
