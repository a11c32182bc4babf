/*
 * Fills the cart row holder's five text views and its number picker from the row view passed as
 * source. Each view is looked up by id and cast to the type of its field, and unbind clears the
 * same six fields so the holder no longer refers to the views. Butter Knife runs bind when the
 * holder's constructor calls ButterKnife.bind. The quoted field names only label the error raised
 * when a required view is missing or has the wrong type.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.NumberPicker;

// Generated code from Butter Knife. Do not modify!
public class ProductsCartAdapter$CartProductHolder$$ViewBinder<T extends com.ixberio.klikinapp.views.adapters.ProductsCartAdapter.CartProductHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart_item_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.cart_item_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.cart_item_price, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.cart_item_price, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.cart_item_comments, "field 'mCommentsTextView'");
    target.mCommentsTextView = finder.castView(view, R.id.cart_item_comments, "field 'mCommentsTextView'");
    view = finder.findRequiredView(source, R.id.cart_item_options, "field 'mOptionsTextView'");
    target.mOptionsTextView = finder.castView(view, R.id.cart_item_options, "field 'mOptionsTextView'");
    view = finder.findRequiredView(source, R.id.cart_item_extras, "field 'mExtrasTextView'");
    target.mExtrasTextView = finder.castView(view, R.id.cart_item_extras, "field 'mExtrasTextView'");
    view = finder.findRequiredView(source, R.id.cart_item_counter, "field 'mPicker'");
    // The picker is cast to the project's NumberPicker type, so a layout with another kind of view
    // under cart_item_counter stops binding here.
    target.mPicker = finder.<NumberPicker>castView(view, R.id.cart_item_counter, "field 'mPicker'");
  }

  @Override public void unbind(T target) {
    target.mNameTextView = null;
    target.mPriceTextView = null;
    target.mCommentsTextView = null;
    target.mOptionsTextView = null;
    target.mExtrasTextView = null;
    target.mPicker = null;
  }
}
