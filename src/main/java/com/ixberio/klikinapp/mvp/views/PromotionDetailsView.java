/*
 * Fills in a promotion's text and image and toggles the redeem button. It leads through
 * confirmation, use-now or stored-coupon dialogs to the coupon confirmation screen, or finishes.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CouponDTO;

/**
 * Details of a promotion that can be redeemed as a coupon.
 */
public interface PromotionDetailsView extends View {
    void setName(String name);
    void setDescription(String description);
    void setImage(String imageUrl);
    void showConditions(String conditions);
    void showRedeemButton();
    void hideRedeemButton();
    void showConfirmationDialog();
    void showUseNowDialog(CouponDTO coupon);
    void showConfirmationScreen(CouponDTO coupon, String code);
    void showStoredCouponDialog();
    void finish();
}
