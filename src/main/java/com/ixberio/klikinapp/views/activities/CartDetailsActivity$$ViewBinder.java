/*
 * Binds the cart screen's views into CartDetailsActivity. Each id is looked up as a required view,
 * cast to the field's type and stored. Three views get debounced click listeners that call
 * changeType, showProductsScreen and goToPayments on the target. unbind nulls the five view fields
 * but leaves the click listeners on the views.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class CartDetailsActivity$$ViewBinder<T extends CartDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The type button is both stored in a field and wired to a click handler, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.cart_details_change_type_button, "field 'mTypeButton' and method 'changeType'");
    target.mTypeButton = finder.<Button>castView(view, R.id.cart_details_change_type_button, "field 'mTypeButton'");
    // DebouncingOnClickListener drops further clicks that arrive before the main thread re-enables
    // it, so a rapid double tap calls changeType only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeType();
      }
    });
    view = finder.findRequiredView(source, R.id.cart_details_products_list, "field 'mList'");
    target.mList = finder.<RecyclerView>castView(view, R.id.cart_details_products_list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.cart_details_subtotal_text_view, "field 'mSubtotalTextView'");
    target.mSubtotalTextView = finder.<TextView>castView(view, R.id.cart_details_subtotal_text_view, "field 'mSubtotalTextView'");
    view = finder.findRequiredView(source, R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'");
    target.mDeliveryTimeTextView = finder.<TextView>castView(view, R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'");
    view = finder.findRequiredView(source, R.id.delivery_price_text_view, "field 'mDeliveryPriceTextView'");
    target.mDeliveryPriceTextView = finder.<TextView>castView(view, R.id.delivery_price_text_view, "field 'mDeliveryPriceTextView'");
    // The add and finish buttons are looked up only for their listeners and keep no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.cart_details_add_button, "method 'showProductsScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProductsScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.cart_details_finish_button, "method 'goToPayments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPayments();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTypeButton = null;
    target.mList = null;
    target.mSubtotalTextView = null;
    target.mDeliveryTimeTextView = null;
    target.mDeliveryPriceTextView = null;
  }
}
