/*
 * Binds the footer row's comments EditText into its holder's commentsText field and sets that
 * field back to null on unbind.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class ProductDetailsAdapter$FooterViewHolder$$ViewBinder<T extends ProductDetailsAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.product_details_comments, "field 'commentsText'");
    target.commentsText = finder.castView(view, R.id.product_details_comments, "field 'commentsText'");
  }

  @Override public void unbind(T target) {
    target.commentsText = null;
  }
}
