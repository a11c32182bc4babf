/*
 * Butter Knife binder for SlotSelectionDialog: bind finds generic_recycler_view in the given
 * source and stores it in mRecyclerView, failing if the view is missing, and unbind sets that
 * field back to null.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class SlotSelectionDialog$$ViewBinder<T extends SlotSelectionDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.generic_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.generic_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
