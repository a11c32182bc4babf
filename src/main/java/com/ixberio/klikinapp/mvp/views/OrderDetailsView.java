/*
 * Contract for a past order's details screen. The presenter sets the bill lines, payment method,
 * kliks, status, times, reference, type and each amount. It can show or hide the payment details
 * and hide the repeat button.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;

import java.util.List;

public interface OrderDetailsView extends View {
    void setBillList(List<ProductRequestDTO> products, String ref);
    void setPaymentMethod(String method);
    void setKliks(int earned);
    void setStatus(OrderStatus status);
    void setCommerceTitle(String title);
    void setPickupTime(String pickupTime);
    /**
     * Delivery time arrives as a minimum and a maximum plus a reduced flag.
     */
    void setDeliveryTime(int deliveryTimeMin,int deliveryTimeMax, boolean reduced);
    void setOrderDate(String date);
    void setReference(String ref);
    void setOrderType(String orderType);
    void setPrice(float price, String priceString);
    void setTip(float tip, String tipString);
    /**
     * The delivery price is a float with its String form plus a separate free flag.
     */
    void setDeliveryPrice(float deliveryPriceTxt,String deliveryPriceString,boolean deliveryIsFree);
    void setTotalPaid(float totalPaid, String totalPaidString);
    void showPaymentDetails();
    void hidePaymentDetails();
    void hideRepeatButton();
}
