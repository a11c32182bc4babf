/*
 * Connects the service row holder to its layout. bind finds the number, name, price, description
 * and image views by id, casts each to its field's type, and fails with a message naming that
 * field if a view is missing or of another type. unbind sets all five references back to null, so
 * the holder keeps no views after release.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixberio.klikinapp.R;

public class ServicesListAdapter$ServiceHolder$$ViewBinder<T extends ServicesListAdapter.ServiceHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_item_number, "field 'mNumberTextView'");
    target.mNumberTextView = finder.castView(view, R.id.product_item_number, "field 'mNumberTextView'");
    view = finder.findRequiredView(source, R.id.product_item_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.product_item_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.product_item_price, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.product_item_price, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.product_item_description, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.product_item_description, "field 'mDescriptionTextView'");
    // castView only checks that this view is an ImageView, since that is the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.product_item_image, "field 'mPhotoButton'");
    target.mPhotoButton = finder.castView(view, R.id.product_item_image, "field 'mPhotoButton'");
  }

  @Override public void unbind(final T target) {
    target.mNumberTextView = null;
    target.mNameTextView = null;
    target.mPriceTextView = null;
    target.mDescriptionTextView = null;
    target.mPhotoButton = null;
  }
}
