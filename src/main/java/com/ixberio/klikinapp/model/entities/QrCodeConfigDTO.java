/*
 * Mutable QR code configuration: three boolean feature switches, an integer amount, a meta object
 * and a commerce, with getters and setters plus one derived reading of the amount.
 */
package com.ixberio.klikinapp.model.entities;

public class QrCodeConfigDTO {

    private boolean payments;

    private boolean points;

    private boolean registerPromotion;

    private int amount;

    /**
     * meta and commerce stay null until their setters run.
     */
    private QrCodeConfigMetaDTO meta;

    private CommerceDTO commerce;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Divides by 100F so the result keeps a fraction: amount 1250 gives 12.5 and 5 gives 0.05,
     * while the stored amount stays unchanged and no setter exists for this value.
     */
    public float getAmountConverted() {
        return amount / 100F;
    }

    public boolean isPayments() {
        return payments;
    }

    public void setPayments(boolean payments) {
        this.payments = payments;
    }

    public boolean isPoints() {
        return points;
    }

    public void setPoints(boolean points) {
        this.points = points;
    }

    public QrCodeConfigMetaDTO getMeta() {
        return meta;
    }

    public void setMeta(QrCodeConfigMetaDTO meta) {
        this.meta = meta;
    }

    public CommerceDTO getCommerce() {
        return commerce;
    }

    public void setCommerce(CommerceDTO commerce) {
        this.commerce = commerce;
    }

    public boolean isRegisterPromotion() {
        return registerPromotion;
    }

    public void setRegisterPromotion(boolean registerPromotion) {
        this.registerPromotion = registerPromotion;
    }
}
