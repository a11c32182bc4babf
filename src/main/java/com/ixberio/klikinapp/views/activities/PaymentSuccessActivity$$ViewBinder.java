/*
 * Binds the four text views of a PaymentSuccessActivity by resource id and ties the success button
 * to close() through a debouncing click listener. unbind clears those four fields.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class PaymentSuccessActivity$$ViewBinder<T extends PaymentSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mMessage = (TextView) finder.castView(finder.findRequiredView(source, R.id.message, "field 'mMessage'"), R.id.message, "field 'mMessage'");
    target.mKliksTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.success_booking_kliks_text_view, "field 'mKliksTextView'"), R.id.success_booking_kliks_text_view, "field 'mKliksTextView'");
    target.mDeliveryTimeTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'"), R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'");
    // The button is not stored in any field. Only its click listener refers to target, and unbind
    // leaves that listener in place.
    View closeButton = (View) finder.findRequiredView(source, R.id.success_booking_button, "method 'close'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mMessage = null;
    target.mKliksTextView = null;
    target.mDeliveryTimeTextView = null;
  }
}
