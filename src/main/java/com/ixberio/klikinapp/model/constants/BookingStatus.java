/*
 * Maps a booking status code to a user-facing label through Android string resources. The
 * constants are the codes the switch recognises, compared with exact, case-sensitive String
 * equality, so "pending" falls to the default. getLocaleValue resolves the resource against the
 * Context it is given, so the text follows that Context's locale.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * Wraps a booking status string and gives its localized label.
 */
public class BookingStatus {

    public static final String PENDING = "PENDING";
    public static final String AUTO_CONFIRMED = "AUTO_CONFIRMED";
    public static final String MANUAL_CONFIRMED = "MANUAL_CONFIRMED";
    public static final String CUSTOMER_CANCELLED = "CUSTOMER_CANCELLED";
    public static final String MERCHANT_CANCELLED = "MERCHANT_CANCELLED";
    public static final String EXPIRED = "EXPIRED";

    /**
     * May be null or any string; it is only checked when a label is asked for, never in the
     * constructor.
     */
    private String value;

    public BookingStatus(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        int id;
        // A null or unlisted status shows the unknown_value text.
        switch (value != null ? value : "") {
            case PENDING:
                id = R.string.booking_status_pending;
                break;
            case AUTO_CONFIRMED:
                id = R.string.booking_status_auto_confirmed;
                break;
            case MANUAL_CONFIRMED:
                id = R.string.booking_status_manual_confirmed;
                break;
            case CUSTOMER_CANCELLED:
                id = R.string.booking_status_customer_cancelled;
                break;
            case MERCHANT_CANCELLED:
                id = R.string.booking_status_merchant_cancelled;
                break;
            case EXPIRED:
                id = R.string.booking_status_expired;
                break;
            default:
                id = R.string.unknown_value;
                break;
        }
        // Every branch of the switch assigns id, so getString always receives one of the listed
        // resources.
        return context.getString(id);
    }

}
