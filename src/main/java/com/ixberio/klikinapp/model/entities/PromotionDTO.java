/*
 * Read-only promotion data, with a single setter for the id. Besides the text and photos, it
 * carries several numeric amounts that this class only stores, and a qrCode flag read through
 * hasQrCode.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A promotion or reward of a commerce. The type holds a PromotionType code; rewards cost kliks,
 * and a promotion with a QR code is redeemed by showing the code.
 */
public class PromotionDTO {

    private String id;
    private String commerceId;
    /**
     * Stored as the raw code string; no mapping to PromotionType happens here.
     */
    private String type;
    private String subtype;
    private String title;
    private String description;
    private String conditions;
    private List<ImagesDTO> photos;
    /**
     * points and kliks are separate int fields, and each reads as 0 when never assigned.
     */
    private int points;
    private int kliks;
    private int cashback;
    private int orderFirstDiscount;
    /**
     * A float, unlike the int amounts above it.
     */
    private float minOrderGiftAmount;
    private boolean qrCode;

    public String getId() {
        return id;
    }

    /**
     * The only setter, so id is the only field that can change through this class once the object
     * is filled.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getConditions() {
        return conditions;
    }

    public List<ImagesDTO> getPhotos() {
        return photos;
    }

    public int getPoints() {
        return points;
    }

    public int getKliks() {
        return kliks;
    }

    public int getCashback() {
        return cashback;
    }

    public int getOrderFirstDiscount() {
        return orderFirstDiscount;
    }

    public float getMinOrderGiftAmount() {
        return minOrderGiftAmount;
    }

    /**
     * The first photo, or null when there are no photos.
     */
    public ImagesDTO getFirstPhoto() {
        // Checks for null before isEmpty, so a promotion without photos gives null rather than
        // throwing; callers must handle that null.
        return photos != null && !photos.isEmpty() ? photos.get(0) : null;
    }

    public boolean hasQrCode() {
        return qrCode;
    }
}
