/*
 * Wraps a payment method code and maps it to a localized label through string resources, covering
 * cash, restaurant ticket and in-app payment.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

public class PaymentMethod {

    public static final String CASH = "CASH";
    public static final String TICKET_RESTAURANT = "TICKET_RESTAURANT";
    public static final String APP = "APP";

    private String value;

    public PaymentMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        int id;
        switch (value) {
            case CASH:
                id = R.string.payment_method_cash;
                break;
            case TICKET_RESTAURANT:
                id = R.string.payment_method_ticket_restaurant;
                break;
            // There is no unknown-value fallback here. APP and every unlisted code, for example
            // "CARD", show the app-payment label; a null value still throws NullPointerException.
            default:
                id = R.string.payment_method_app;
                break;
        }
        return context.getString(id);
    }

}
