/*
 * Binds the six view fields of a product holder to views found by id in its item layout: the
 * count, name, price and description text views, the product image and the add button. It nulls
 * all six again on unbind. Each findRequiredView lookup is followed by castView to the field's
 * type, and the quoted field name labels the error raised when a view is missing or has the wrong
 * type.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class ProductsByCategoryListAdapter$ProductHolder$$ViewBinder<T extends ProductsByCategoryListAdapter.ProductHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_item_number, "field 'mNumberTextView'");
    target.mNumberTextView = finder.castView(view, R.id.product_item_number, "field 'mNumberTextView'");
    view = finder.findRequiredView(source, R.id.product_item_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.product_item_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.product_item_price, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.product_item_price, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.product_item_description, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.product_item_description, "field 'mDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.product_item_image, "field 'mProductItemImage'");
    target.mProductItemImage = finder.castView(view, R.id.product_item_image, "field 'mProductItemImage'");
    view = finder.findRequiredView(source, R.id.product_item_add_button, "field 'mProductItemAddButton'");
    target.mProductItemAddButton = finder.castView(view, R.id.product_item_add_button, "field 'mProductItemAddButton'");
  }

  /**
   * Clearing every reference lets the holder drop its views; the fields must not be read again
   * until bind runs.
   */
  @Override public void unbind(T target) {
    target.mNumberTextView = null;
    target.mNameTextView = null;
    target.mPriceTextView = null;
    target.mDescriptionTextView = null;
    target.mProductItemImage = null;
    target.mProductItemAddButton = null;
  }
}
