/*
 * Binds the recycler view, empty-items view and progress view of MyPaymentsFragment by id and
 * nulls all three in unbind. Only the recycler view is cast; the other two are stored as plain
 * View, because the fragment only toggles their visibility.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class MyPaymentsFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.MyPaymentsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.generic_recycler_view, "field 'mPaymentsRecyclerView'");
    target.mPaymentsRecyclerView = finder.castView(view, R.id.generic_recycler_view, "field 'mPaymentsRecyclerView'");
    // The empty view is still required, though its widget type isn't checked.
    view = finder.findRequiredView(source, R.id.generic_no_item_text_view, "field 'mNoItemsView'");
    target.mNoItemsView = view;
    view = finder.findRequiredView(source, R.id.list_progress_bar, "field 'mProgressView'");
    target.mProgressView = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the unbound views.
    target.mPaymentsRecyclerView = null;
    target.mNoItemsView = null;
    target.mProgressView = null;
  }
}
