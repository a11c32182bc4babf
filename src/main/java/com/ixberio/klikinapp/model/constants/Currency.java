/*
 * Wraps a currency code string and turns it into a localized display label through Android string
 * resources. The three constants are the only codes the lookup recognizes.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

public class Currency {

    public static final String EUR = "EUR";
    public static final String GBP = "GBP";
    public static final String AED = "AED";

    private String value;

    public Currency(String value) {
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
        // A null value makes this String switch throw NullPointerException. Any code other than
        // the three constants, such as "USD" or lowercase "eur", gets the unknown-value label.
        switch (value) {
            case EUR:
                id = R.string.currency_eur;
                break;
            case GBP:
                id = R.string.currency_gbp;
                break;
            case AED:
                id = R.string.currency_aed;
                break;
            default:
                id = R.string.unknown_value;
                break;
        }
        return context.getString(id);
    }

}
