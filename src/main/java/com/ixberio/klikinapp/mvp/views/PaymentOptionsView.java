/*
 * Contract for a payment options screen: toolbar, subtotal, kliks, tip and total amounts each as
 * float and String, klik counts, pay button state, share options, and the web view or confirmation
 * reached after paying.
 */
package com.ixberio.klikinapp.mvp.views;

public interface PaymentOptionsView extends View{
    void showTipLayout();
    void hideKliksLayout();
    void setToolbar(String urlImage, String title);
    void setSubtotal(float subtotal, String subtotalString);
    void setKliksValue(float kliksValue, String kliksValueString);
    void setTipValue(float tipValue, String tipValueString);
    void setTotal(float total, String totalString);
    void setTotalKliks(int totalKliks);
    void setSelectedKliks(int selectedKliks);
    void enablePayButton(boolean available);
    void showWebView(String paymentId, String paymentUrl);
    void showPaymentConfirmation(String status);
    void showShareOptions();
    void hideShareOptions();
    void showPaymentScreen();
}
