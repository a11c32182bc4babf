/*
 * Binds a category holder's image and button fields to views in its item layout, and clears them
 * again on unbind. Each findRequiredView looks a view up by id, castView assigns it to the typed
 * field, and the quoted field name labels any error.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class ProductCategoriesListAdapter$ProductCategoryHolder$$ViewBinder<T extends ProductCategoriesListAdapter.ProductCategoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_category_background, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.order_category_background, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.order_category_button, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.order_category_button, "field 'mButton'");
  }

  /**
   * Nulling both fields lets the holder drop its view references; they must not be used until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.mImage = null;
    target.mButton = null;
  }
}
