/*
 * Contract through which a presenter fills in a reward's name, description, price, image and the
 * user's current kliks, shows or hides the redeem button and its conditions, and moves from a
 * confirmation dialog to the confirmation screen with the promotion and a code.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PromotionDTO;

/**
 * Details of a reward paid with kliks.
 */
public interface RewardDetailsView extends View {
    void setCurrentKliks(int kliks);
    void setName(String name);
    void setDescription(String description);
    void setPrice(int kliks);
    void setImage(String imageUrl);
    void showConditions(String conditions);
    void showRedeemButton();
    void hideRedeemButton();
    void showConfirmationDialog();
    void showConfirmationScreen(PromotionDTO promotion, String code);
}
