/*
 * Looks up the product row's four text views by id in the source view and assigns them to the
 * holder's fields; ProductHolder's constructor triggers this through ButterKnife.bind. Unbind sets
 * the same four fields back to null. A missing view, or one that is not a TextView, stops binding
 * with an error that names the quoted field.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

// Generated code from Butter Knife. Do not modify!
public class ProductsListAdapter$ProductHolder$$ViewBinder<T extends com.ixberio.klikinapp.views.adapters.ProductsListAdapter.ProductHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_item_number, "field 'mNumberTextView'");
    // The explicit TextView type argument only spells out the cast that the other lines infer from
    // the field type.
    target.mNumberTextView = finder.<TextView>castView(view, R.id.product_item_number, "field 'mNumberTextView'");
    view = finder.findRequiredView(source, R.id.product_item_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.product_item_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.product_item_price, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.product_item_price, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.product_item_extras, "field 'mExtrasTextView'");
    target.mExtrasTextView = finder.castView(view, R.id.product_item_extras, "field 'mExtrasTextView'");
  }

  @Override public void unbind(T target) {
    target.mNumberTextView = null;
    target.mNameTextView = null;
    target.mPriceTextView = null;
    target.mExtrasTextView = null;
  }
}
