/*
 * Fills in a coupon's title, description, image and commerce name, then moves to the confirmation
 * screen with the QR text.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CouponDTO;

/**
 * Details of one of the user's coupons.
 */
public interface CouponDetailsView extends View {
    void setTitle(String title);
    void setDescription(String description);
    void setImage(String imageUrl);
    void setCommerce(String commerceName);
    void showConfirmationScreen(CouponDTO coupon, String qrText);
}
