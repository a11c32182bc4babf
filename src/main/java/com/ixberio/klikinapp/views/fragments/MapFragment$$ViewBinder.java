/*
 * Binds MapFragment's views: it finds the commerce recycler view and stores it in the fragment's
 * field, and wires the list button to onListClicked. unbind clears only that field and leaves the
 * listener on the button.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class MapFragment$$ViewBinder<T extends MapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_commerces_recycler_view, "field 'mCommercesRecyclerView'");
    target.mCommercesRecyclerView = finder.castView(view, R.id.map_commerces_recycler_view, "field 'mCommercesRecyclerView'");
    view = finder.findRequiredView(source, R.id.map_list_button, "method 'onListClicked'");
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // runs onListClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onListClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCommercesRecyclerView = null;
  }
}
