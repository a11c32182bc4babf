/*
 * Fills the order confirmation with the toolbar, texts, earned kliks and delivery time; endProcess
 * closes the flow.
 */
package com.ixberio.klikinapp.mvp.views;

import android.support.annotation.StringRes;

/**
 * Summary shown once an order has been placed.
 */
public interface OrderConfirmationView extends View {
    void setToolbar(String name, String address);
    void setTitle(String title);
    void setSubtitle(String subtitle);
    void setMessage(String message);
    void hideMessage();
    void hideKliks();
    void setKliks(int kliks);
    void showDeliveryDuration(int deliveryDuration, int unitStringRes);
    void endProcess();
}
