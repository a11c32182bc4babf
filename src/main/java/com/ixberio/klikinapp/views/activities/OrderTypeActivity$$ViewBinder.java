/*
 * Binds OrderTypeActivity's discount text and its three type buttons for ButterKnife. Each button
 * gets a DebouncingOnClickListener that calls the matching handler, and the cancel button calls
 * cancelFlow. Every lookup uses findRequiredView, so a layout missing any of these ids fails in
 * bind with the quoted description. unbind nulls the four fields.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class OrderTypeActivity$$ViewBinder<T extends OrderTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_type_discount_text_view, "field 'mDiscountTextView'");
    target.mDiscountTextView = finder.castView(view, R.id.order_type_discount_text_view, "field 'mDiscountTextView'");
    // The same view is both stored in the field and given the click listener, so the description
    // names both uses.
    view = finder.findRequiredView(source, R.id.order_type_delivery_button, "field 'mDeliveryButton' and method 'onDeliveryClicked'");
    target.mDeliveryButton = finder.castView(view, R.id.order_type_delivery_button, "field 'mDeliveryButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeliveryClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.order_type_on_site_button, "field 'mOnSiteButton' and method 'onOnSiteClicked'");
    target.mOnSiteButton = finder.castView(view, R.id.order_type_on_site_button, "field 'mOnSiteButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOnSiteClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.order_type_take_away_button, "field 'mTakeAwayButton' and method 'onTakeAwayClicked'");
    target.mTakeAwayButton = finder.castView(view, R.id.order_type_take_away_button, "field 'mTakeAwayButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTakeAwayClicked();
      }
    });
    // The cancel button has no field, only the click method.
    view = finder.findRequiredView(source, R.id.order_type_cancel_button, "method 'cancelFlow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelFlow();
      }
    });
  }

  /**
   * The listeners stay set on the views; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.mDiscountTextView = null;
    target.mDeliveryButton = null;
    target.mOnSiteButton = null;
    target.mTakeAwayButton = null;
  }
}
