/*
 * Fills the recycler view, empty-text and progress fields of MyOrdersListFragment with views found
 * by id, and clears all three in unbind so the fragment stops holding views. The recycler field
 * has a different name here than in the other list fragments, though it uses the same
 * generic_recycler_view id.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class MyOrdersListFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.MyOrdersListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.generic_recycler_view, "field 'mOrdersRecyclerView'");
    target.mOrdersRecyclerView = finder.castView(view, R.id.generic_recycler_view, "field 'mOrdersRecyclerView'");
    view = finder.findRequiredView(source, R.id.generic_no_item_text_view, "field 'mNoItemsView'");
    target.mNoItemsView = finder.castView(view, R.id.generic_no_item_text_view, "field 'mNoItemsView'");
    view = finder.findRequiredView(source, R.id.list_progress_bar, "field 'mProgressView'");
    // The progress view needs only visibility changes, so it is kept as a plain View with no cast.
    target.mProgressView = view;
  }

  @Override
  public void unbind(T target) {
    target.mOrdersRecyclerView = null;
    target.mNoItemsView = null;
    target.mProgressView = null;
  }
}
