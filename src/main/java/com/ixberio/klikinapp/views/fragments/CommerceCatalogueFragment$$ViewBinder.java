/*
 * Connects CommerceCatalogueFragment to its layout by assigning the view with id recyclerView to
 * mRecyclerView on bind, failing with the field description if that id is missing, and clearing
 * the field on unbind.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class CommerceCatalogueFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
