/*
 * Turns an order type code into a localized label through a case-sensitive switch over three
 * codes, with unknown_value as the fallback for null or any other string. The label follows the
 * locale of the Context given.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * Wraps an order type string (how the order is served) and gives its localized label.
 */
public class OrderType {

    public static final String DELIVERY = "DELIVERY";
    public static final String TAKE_AWAY = "TAKE_AWAY";
    public static final String ON_SITE = "ON_SITE";

    private String value;

    public OrderType(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        int id;
        // A null or unlisted type shows the unknown_value text.
        switch (value != null ? value : "") {
            case DELIVERY:
                id = R.string.order_type_delivery;
                break;
            case TAKE_AWAY:
                id = R.string.order_type_take_away;
                break;
            case ON_SITE:
                id = R.string.order_type_on_site;
                break;
            default:
                id = R.string.unknown_value;
                break;
        }
        // The switch always assigns id, so getString never sees an unset resource.
        return context.getString(id);
    }

}
