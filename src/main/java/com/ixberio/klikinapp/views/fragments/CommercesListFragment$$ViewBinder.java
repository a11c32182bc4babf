/*
 * Wires the views of the commerce list screen into the fields of a CommercesListFragment: the
 * list, the progress view, the filter button and the search view. The floating action button gets
 * a debounced listener that calls showMap but no field. unbind nulls the four fields that bind
 * set.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class CommercesListFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.CommercesListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commerces_recycler_view, "field 'mCommercesRecyclerView'");
    target.mCommercesRecyclerView = finder.castView(view, R.id.commerces_recycler_view, "field 'mCommercesRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    // The field is a plain View, so the found view is assigned without a cast.
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.filter_button, "field 'mFilterButton'");
    target.mFilterButton = finder.castView(view, R.id.filter_button, "field 'mFilterButton'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
    // The button is bound only to a method, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fab, "method 'showMap'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showMap();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mCommercesRecyclerView = null;
    target.mProgressView = null;
    target.mFilterButton = null;
    target.mSearchView = null;
  }
}
