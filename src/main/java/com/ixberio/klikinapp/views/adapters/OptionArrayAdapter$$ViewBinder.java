/*
 * Looks up the header and message views of an option row by id and stores them in the target
 * adapter's fields, failing if either is absent, while unbind sets both fields back to null.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixberio.klikinapp.R;

public class OptionArrayAdapter$$ViewBinder<T extends OptionArrayAdapter> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The description string names the target field, for the error raised when the view is
        // missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.option_adapter_header, "field 'mHeaderTextView'");
        target.mHeaderTextView = finder.castView(view, R.id.option_adapter_header, "field 'mHeaderTextView'");
        view = finder.findRequiredView(source, R.id.option_adapter_message, "field 'mMessageTextView'");
        target.mMessageTextView = finder.castView(view, R.id.option_adapter_message, "field 'mMessageTextView'");
    }

    @Override public void unbind(T target) {
        target.mHeaderTextView = null;
        target.mMessageTextView = null;
    }
}
