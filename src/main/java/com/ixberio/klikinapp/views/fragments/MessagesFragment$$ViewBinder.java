/*
 * Binds the two views MessagesFragment needs from the inflated layout onto its fields, and clears
 * them again on unbind.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class MessagesFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.MessagesFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, and the
   * quoted field name labels that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.generic_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.generic_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.generic_no_item_text_view, "field 'mNoItemsView'");
    target.mNoItemsView = finder.castView(view, R.id.generic_no_item_text_view, "field 'mNoItemsView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mNoItemsView = null;
  }
}
