/*
 * Offers a price dialog and hands the payment on to either the QR screen or the other-options
 * screen.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

/**
 * Choice between paying by QR and the other payment options.
 */
public interface PaymentTypeView extends View {
    void setToolbar(String name, String address);
    void showPriceDialog();
    void showQrScreen(PaymentDTO payment);
    void showPaymentOptionsScreen(PaymentDTO payment);
}
