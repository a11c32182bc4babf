/*
 * Read-only latitude and longitude as doubles. Fields never assigned read as 0.0, which is a real
 * coordinate and not a marker for a missing value.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A geographic position in decimal degrees.
 */
public class LocationDTO {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
