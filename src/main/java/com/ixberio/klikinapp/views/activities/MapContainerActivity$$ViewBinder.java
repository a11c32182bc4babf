/*
 * Binds MapContainerActivity's four view fields to the inflated layout and clears them in unbind;
 * there are no click handlers here. The progress bar and search layout are kept as plain views
 * without a cast, while the filter button and search view are cast to their field types.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class MapContainerActivity$$ViewBinder<T extends MapContainerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressView'");
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.filter_button, "field 'mFilterButton'");
    target.mFilterButton = finder.castView(view, R.id.filter_button, "field 'mFilterButton'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
    target.mSearchLayout = view;
  }

  @Override
  public void unbind(T target) {
    target.mProgressView = null;
    target.mFilterButton = null;
    target.mSearchView = null;
    target.mSearchLayout = null;
  }
}
