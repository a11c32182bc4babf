/*
 * The setters fill the QR code, commerce id and customer id. points has no setter and is only
 * read, through getPoints.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Kliks earned by a customer at a commerce by scanning a QR code.
 */
public class PointsTransactionDTO {

    private String qrCode;
    private String commerceId;
    private String customerId;
    /**
     * An int never assigned reads as 0.
     */
    private int points;

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getPoints() {
        return points;
    }
}
