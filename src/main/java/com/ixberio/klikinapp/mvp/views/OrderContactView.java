/*
 * Contract for the order contact form. It has one setter per field and a show/hide error pair for
 * name, phone, email, city, zip and address. Its two exits are the payment screen and the payment
 * confirmation, each receiving the completed order.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderDTO;

public interface OrderContactView extends View{
    void setName(String name);
    void setPhone(String phone);
    void setEmail(String email);
    void setCity(String city);
    void setZip(String zip);
    void setAddress(String address);
    void setAddressExtra(String addressExtra);
    void setComments(String comments);
    void hideNameError();
    void showNameError();
    void hidePhoneError();
    void showPhoneError();
    void hideEmailError();
    void showEmailError();
    void hideCityError();
    void showCityError();
    void hideZipError();
    void showZipError();
    void hideAddressError();
    void showAddressError();
    void showPaymentScreen(String customerId, String paymentUrl, OrderDTO completeOrder);
    void showPaymentConfirmation(String tag, OrderDTO completeOrder);
}
