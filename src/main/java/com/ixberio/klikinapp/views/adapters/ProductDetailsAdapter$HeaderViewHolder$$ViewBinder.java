/*
 * Binds the header row's three TextViews for price, name and description into the holder's fields
 * by view id, and sets them back to null on unbind. Each lookup is required, so a header layout
 * that lacks any of the three ids fails when the holder is created.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class ProductDetailsAdapter$HeaderViewHolder$$ViewBinder<T extends ProductDetailsAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_details_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.product_details_price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.product_details_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.product_details_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.product_details_description, "field 'descriptionText'");
    target.descriptionText = finder.castView(view, R.id.product_details_description, "field 'descriptionText'");
  }

  @Override public void unbind(T target) {
    target.priceText = null;
    target.nameText = null;
    target.descriptionText = null;
  }
}
