/*
 * Binds the points and TripAdvisor text views to TripadvisorDialog's fields through ButterKnife,
 * throwing if either id is missing. unbind nulls both fields.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class TripadvisorDialog$$ViewBinder<T extends TripadvisorDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.points_text_view, "field 'mPointsTextView'");
    target.mPointsTextView = finder.castView(view, R.id.points_text_view, "field 'mPointsTextView'");
    view = finder.findRequiredView(source, R.id.tripadvisor_text_view, "field 'mTripadvisorTextView'");
    target.mTripadvisorTextView = finder.castView(view, R.id.tripadvisor_text_view, "field 'mTripadvisorTextView'");
  }

  @Override public void unbind(T target) {
    target.mPointsTextView = null;
    target.mTripadvisorTextView = null;
  }
}
