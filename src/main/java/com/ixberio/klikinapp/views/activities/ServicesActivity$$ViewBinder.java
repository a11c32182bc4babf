/*
 * Binds ServicesActivity's list, empty-message text and progress view from the layout, failing at
 * bind time if any id is missing, and clears all three on unbind.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixberio.klikinapp.R;

public class ServicesActivity$$ViewBinder<T extends ServicesActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.generic_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.generic_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.generic_no_item_text_view, "field 'mNoItemTextView'");
    target.mNoItemTextView = finder.castView(view, R.id.generic_no_item_text_view, "field 'mNoItemTextView'");
    view = finder.findRequiredView(source, R.id.list_progress_bar, "field 'mProgressBar'");
    // The progress field is a plain View, so no cast is needed.
    target.mProgressBar = view;
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mNoItemTextView = null;
    target.mProgressBar = null;
  }
}
