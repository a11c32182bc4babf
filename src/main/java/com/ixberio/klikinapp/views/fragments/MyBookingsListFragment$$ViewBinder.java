/*
 * Binds the three views that the bookings list fragment uses to its fields. bind finds each view
 * by id in the given source and stores it on the target, and unbind clears the same fields. The
 * ids and field names here must stay in step with the @Bind fields of MyBookingsListFragment.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class MyBookingsListFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.MyBookingsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and castView checks
    // the declared field type; the quoted field name goes into either error.
    view = finder.findRequiredView(source, R.id.generic_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.generic_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.generic_no_item_text_view, "field 'mNoItemsView'");
    target.mNoItemsView = finder.castView(view, R.id.generic_no_item_text_view, "field 'mNoItemsView'");
    view = finder.findRequiredView(source, R.id.list_progress_bar, "field 'mProgressView'");
    // The progress view is stored as a plain View, so it needs no cast.
    target.mProgressView = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing all three fields stops the fragment from holding views once they are unbound.
    target.mRecyclerView = null;
    target.mNoItemsView = null;
    target.mProgressView = null;
  }
}
