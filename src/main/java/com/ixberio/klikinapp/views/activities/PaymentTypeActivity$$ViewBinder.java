/*
 * Connects three buttons on the payment type screen to methods on the target activity. Each
 * connection uses a debouncing click listener, which drops rapid repeat taps. The binder stores no
 * view fields, so unbind has nothing to clear.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class PaymentTypeActivity$$ViewBinder<T extends PaymentTypeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, and the quoted text names
    // the bound method in that error. The same happens for the QR and cancel buttons below.
    view = finder.findRequiredView(source, R.id.payment_manual_button, "method 'showPriceDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showPriceDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.payment_qr_button, "method 'showQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showQr();
      }
    });
    view = finder.findRequiredView(source, R.id.payment_cancel_button, "method 'cancelFlow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelFlow();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
