/*
 * Contract for a payment web view that can hide itself and report a status.
 */
package com.ixberio.klikinapp.mvp.views;

public interface PaymentWebViewView extends View {
    void hideWebView();
    void showPaymentConfirmation(String status);
}
