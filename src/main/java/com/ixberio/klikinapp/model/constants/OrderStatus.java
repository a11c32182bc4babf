/*
 * Wraps an order status string and maps it to a localized label through string resources, with the
 * seven constants as the recognized codes. Unlike the sibling wrappers, this class declares no
 * constructor that takes the value. The value therefore stays null until setValue is called.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

public class OrderStatus {

    public static final String PENDING_PAYMENT = "PENDING_PAYMENT";
    public static final String PAID = "PAID";
    public static final String CONFIRMED = "CONFIRMED";
    public static final String USER_CANCELLED = "USER_CANCELLED";
    public static final String MERCHANT_CANCELLED = "MERCHANT_CANCELLED";
    public static final String FINISHED = "FINISHED";
    public static final String REFUSED_PAYMENT = "REFUSED_PAYMENT";

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Calling this before setValue leaves value null, and the String switch then throws
     * NullPointerException. Codes match exactly, so "paid" in lowercase or any unlisted status
     * falls to the unknown-value label.
     */
    public String getLocaleValue(Context context) {
        int id;
        switch (value) {
            case PENDING_PAYMENT:
                id = R.string.order_status_pending_payment;
                break;
            case PAID:
                id = R.string.order_status_paid;
                break;
            case CONFIRMED:
                id = R.string.order_status_confirmed;
                break;
            case USER_CANCELLED:
                id = R.string.order_status_user_cancelled;
                break;
            case MERCHANT_CANCELLED:
                id = R.string.order_status_merchant_cancelled;
                break;
            case FINISHED:
                id = R.string.order_status_finished;
                break;
            case REFUSED_PAYMENT:
                id = R.string.order_status_refused_payment;
                break;
            default:
                id = R.string.unknown_value;
                break;
        }
        return context.getString(id);
    }

}
