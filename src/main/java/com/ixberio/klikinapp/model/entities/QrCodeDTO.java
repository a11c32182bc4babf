/*
 * Holds one read-only string, null until it is filled.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * The QR code text to show for redeeming a promotion.
 */
public class QrCodeDTO {

    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }
}
