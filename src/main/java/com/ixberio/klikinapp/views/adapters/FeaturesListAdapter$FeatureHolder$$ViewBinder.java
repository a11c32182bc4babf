/*
 * Connects the feature holder's single text field to its view in the row layout and drops that
 * reference again on unbind.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class FeaturesListAdapter$FeatureHolder$$ViewBinder<T extends FeaturesListAdapter.FeatureHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup fails with an error naming mFeatureTextView if the row has no view with that
        // id.
        view = (View) finder.findRequiredView(source, R.id.feature_text_view, "field 'mFeatureTextView'");
        target.mFeatureTextView = finder.castView(view, R.id.feature_text_view, "field 'mFeatureTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mFeatureTextView = null;
    }
}
