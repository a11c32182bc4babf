/*
 * Finds the recycler view and the empty-list text view of MyCouponsFragment by id in bind and
 * nulls both in unbind. Each lookup is required and cast to the field's declared type, so the
 * layout must have both ids, each holding a matching widget type.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class MyCouponsFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.MyCouponsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.generic_recycler_view, "field 'mRecyclerView'");
    // The cast fails if the view under generic_recycler_view is not a RecyclerView.
    target.mRecyclerView = finder.castView(view, R.id.generic_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.generic_no_item_text_view, "field 'mNoItemsView'");
    target.mNoItemsView = finder.castView(view, R.id.generic_no_item_text_view, "field 'mNoItemsView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fragment keeps no reference to either view.
    target.mRecyclerView = null;
    target.mNoItemsView = null;
  }
}
