/*
 * Connects the two buttons of the QR options layout to showMyCode and showScanner on the target;
 * ButterKnife.bind finds and runs it.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class QrOptionsActivity$$ViewBinder<T extends QrOptionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qr_options_my_code_button, "method 'showMyCode'");
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // it after the previous one, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showMyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.qr_options_scan_button, "method 'showScanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showScanner();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
