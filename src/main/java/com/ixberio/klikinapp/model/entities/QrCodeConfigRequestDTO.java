/*
 * Write-only request body pairing the scanned code text with the customer id; both are filled
 * through setters and not read back.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Asks the server what a scanned QR code means for a customer.
 */
public class QrCodeConfigRequestDTO {

    private String qrCode;
    private String customerId;

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
