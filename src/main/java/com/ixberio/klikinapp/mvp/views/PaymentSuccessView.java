/*
 * Texts arrive as string resource ids, checked by @StringRes; only the kliks and the duration are
 * plain numbers.
 */
package com.ixberio.klikinapp.mvp.views;

import android.support.annotation.StringRes;

/**
 * Result of a payment.
 */
public interface PaymentSuccessView extends View {
    void showKliks(int kliks);
    void hideKliks();
    void showDeliveryDuration(@StringRes int message, int duration, @StringRes int unit);
    void setTitle(@StringRes int title);
    void setNotPaidMessage();
}
