/*
 * Binds the product details screen. The total-price label, the quantity picker and the details
 * list are cast to their concrete types and stored in the activity's fields. The cancel and add
 * buttons get debouncing click listeners that call cancelProductOrder and onAddClick on the
 * target. Any id missing from the layout makes binding fail at once, with the quoted field or
 * method name in the error. unbind nulls the three fields only; the click listeners stay attached
 * to their views.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.NumberPicker;

public class ProductDetailsActivity$$ViewBinder<T extends ProductDetailsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_details_total_price, "field 'mTotalPriceTextView'");
    target.mTotalPriceTextView = finder.castView(view, R.id.product_details_total_price, "field 'mTotalPriceTextView'");
    view = finder.findRequiredView(source, R.id.quantity_picker, "field 'mPicker'");
    target.mPicker = finder.castView(view, R.id.quantity_picker, "field 'mPicker'");
    view = finder.findRequiredView(source, R.id.products_details_recycler, "field 'mProductDetailsRecycler'");
    target.mProductDetailsRecycler = finder.castView(view, R.id.products_details_recycler, "field 'mProductDetailsRecycler'");
    // The click listener closures capture the final target, which is why bind declares its
    // parameters final.
    view = finder.findRequiredView(source, R.id.product_details_cancel_button, "method 'cancelProductOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelProductOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.product_details_add_button, "method 'onAddClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTotalPriceTextView = null;
    target.mPicker = null;
    target.mProductDetailsRecycler = null;
  }
}
