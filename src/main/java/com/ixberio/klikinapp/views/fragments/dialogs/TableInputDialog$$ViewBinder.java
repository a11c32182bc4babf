/*
 * Binds the four views of the table-input layout to TableInputDialog's fields through ButterKnife.
 * bind finds each required view by id, casts it and assigns it, with no click handlers. unbind
 * nulls the same four fields, and a missing id makes findRequiredView throw with the field named.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class TableInputDialog$$ViewBinder<T extends TableInputDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_layout, "field 'mNameInputLayout'");
    target.mNameInputLayout = finder.castView(view, R.id.name_layout, "field 'mNameInputLayout'");
    view = finder.findRequiredView(source, R.id.name_edit_text, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.name_edit_text, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.dialog_input_layout, "field 'mInputLayout'");
    target.mInputLayout = finder.castView(view, R.id.dialog_input_layout, "field 'mInputLayout'");
    view = finder.findRequiredView(source, R.id.dialog_edit_text, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.dialog_edit_text, "field 'mEditText'");
  }

  @Override public void unbind(T target) {
    target.mNameInputLayout = null;
    target.mNameEditText = null;
    target.mInputLayout = null;
    target.mEditText = null;
  }
}
