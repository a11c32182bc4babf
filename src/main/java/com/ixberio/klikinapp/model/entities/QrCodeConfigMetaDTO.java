/*
 * Read-only answer to a QR code lookup. The table number is a string, so it can hold values that
 * are not numbers, and it is null when not set.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * What a scanned QR code is for: its type (e.g. "ORDER", "COMMERCE") and, for a table, the
 * table number.
 */
public class QrCodeConfigMetaDTO {

    private String id;
    private String type;
    private String tableNumber;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTableNumber() {
        return tableNumber;
    }
}
