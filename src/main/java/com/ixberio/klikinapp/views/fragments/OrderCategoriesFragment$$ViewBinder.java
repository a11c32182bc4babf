/*
 * Fills the three view fields of an OrderCategoriesFragment from its inflated layout and clears
 * them again. bind looks up each view by id and casts it to the field's type. unbind nulls the
 * same three fields so the fragment no longer holds the views.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class OrderCategoriesFragment$$ViewBinder<T extends OrderCategoriesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what the finder reports if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.generic_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.generic_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    // The progress bar field is declared as a plain View, so the found view is stored without a
    // cast.
    target.mProgressBar = view;
    view = finder.findRequiredView(source, R.id.minimum_price_delivery_text_view, "field 'mMinimumPriceForDeliveryTextView'");
    target.mMinimumPriceForDeliveryTextView = finder.castView(view, R.id.minimum_price_delivery_text_view, "field 'mMinimumPriceForDeliveryTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mMinimumPriceForDeliveryTextView = null;
  }
}
