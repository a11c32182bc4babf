/*
 * Wires the three buttons of MyActivityFragment to its screen-opening methods through debounced
 * click listeners, and stores no views on the fragment.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class MyActivityFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.MyActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.books_button, "method 'showBooksScreen'");
    // Each button is found only to set its listener, and a missing id throws at bind time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.showBooksScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.orders_button, "method 'showOrdersScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.showOrdersScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.payments_button, "method 'showPaymentsScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.showPaymentsScreen();
      }
    });
  }

  /**
   * Empty because bind assigns no fields, so there are no references to clear.
   */
  @Override public void unbind(T target) {
  }
}
