/*
 * Binds the four view fields of the favorite commerces fragment from a layout and clears them
 * again. bind looks up each id in the given source and stores it in the matching field, casting
 * where the field is narrower than View; unbind nulls the same four fields so the fragment stops
 * holding its views.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class FavoriteCommercesListFragment$$ViewBinder<T extends FavoriteCommercesListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field's name so a missing id can be reported against the field it was
    // meant for.
    view = finder.findRequiredView(source, R.id.commerces_recycler_view, "field 'mCommercesRecyclerView'");
    target.mCommercesRecyclerView = finder.castView(view, R.id.commerces_recycler_view, "field 'mCommercesRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    // The progress view field is declared as a plain View, so it is stored without a cast.
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.filter_button, "field 'mFilterButton'");
    target.mFilterButton = finder.castView(view, R.id.filter_button, "field 'mFilterButton'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
  }

  @Override
  public void unbind(T target) {
    target.mCommercesRecyclerView = null;
    target.mProgressView = null;
    target.mFilterButton = null;
    target.mSearchView = null;
  }
}
