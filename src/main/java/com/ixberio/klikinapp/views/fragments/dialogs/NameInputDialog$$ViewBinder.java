package com.ixberio.klikinapp.views.fragments.dialogs;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

/**
 * Wires NameInputDialog's two input layouts and two text fields to the views with matching ids in
 * the given source view, and clears them again on unbind.
 */
public class NameInputDialog$$ViewBinder<T extends NameInputDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent, so every id
        // used here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.name_layout, "field 'mNameInputLayout'");
        target.mNameInputLayout = finder.castView(view, R.id.name_layout, "field 'mNameInputLayout'");
        view = finder.findRequiredView(source, R.id.phone_layout, "field 'mPhoneInputLayout'");
        target.mPhoneInputLayout = finder.castView(view, R.id.phone_layout, "field 'mPhoneInputLayout'");
        view = finder.findRequiredView(source, R.id.name_edit_text, "field 'mNameEditText'");
        target.mNameEditText = finder.castView(view, R.id.name_edit_text, "field 'mNameEditText'");
        view = finder.findRequiredView(source, R.id.phone_edit_text, "field 'mPhoneEditText'");
        target.mPhoneEditText = finder.castView(view, R.id.phone_edit_text, "field 'mPhoneEditText'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released once the dialog's view is gone; the
        // fields stay null until the next bind.
        target.mNameInputLayout = null;
        target.mPhoneInputLayout = null;
        target.mNameEditText = null;
        target.mPhoneEditText = null;
    }
}
