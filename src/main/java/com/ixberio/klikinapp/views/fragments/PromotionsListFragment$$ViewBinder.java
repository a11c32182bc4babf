/*
 * Binds the promotions list fragment's recycler view and empty-state text view from its layout,
 * and clears both fields on unbind.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class PromotionsListFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.PromotionsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, and
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.generic_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.generic_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.generic_no_item_text_view, "field 'mNoItemsTextView'");
    target.mNoItemsTextView = finder.castView(view, R.id.generic_no_item_text_view, "field 'mNoItemsTextView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mNoItemsTextView = null;
  }
}
