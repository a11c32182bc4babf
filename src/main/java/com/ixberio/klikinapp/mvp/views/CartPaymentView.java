/*
 * Contract for the cart payment screen. The presenter toggles the tip, kliks, discount,
 * delivery-fee and promotions sections, pushes updated amounts and enables the pay button. It also
 * opens the payment, confirmation or contact screen.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

public interface CartPaymentView extends View {
    void showPaymentMethodOptions(String[] paymentOptions, String currentOption);
    void setPaymentMethod(String methodString);
    void showTipLayout();
    void hideTipLayout();
    void showKliks(int kliks);
    void hideKliks();
    /**
     * Each amount update passes the value both as a float and as a String.
     */
    void updateSubtotal(float newSubtotal, String subtotalString);
    void updateKliksPrice(float newKliksPrice, String kliksPriceString);
    void updateTipPrice(float newTipPrice, String tipPriceString);
    void updateTotal(float newTotal, String totalString);
    void updateKliksUsed(int newKliksCount);
    void showDiscount(int type, double quantity, String couponName);
    void hideDiscount();
    void setDeliveryFees(float newFees, String feesString);
    void hideDeliveryFees();
    void enablePayButton(boolean available);
    void showPaymentScreen(String customerId, String paymentUrl, OrderDTO completeOrder);
    void showPaymentConfirmation(String paymentId, OrderDTO completeOrder);
    void showPaymentContactScreen(OrderDTO order, PaymentDTO paymentConfig, OrderConfigDTO orderConfigResult );
    void hidePromotionsButton();
    void showPromotionsButton();
}
