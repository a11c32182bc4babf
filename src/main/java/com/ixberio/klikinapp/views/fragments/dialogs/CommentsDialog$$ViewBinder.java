/*
 * Binds the comments layout's input container and text field into a CommentsDialog, failing if
 * either id is missing from the source view, and nulls both fields on unbind so the dialog drops
 * its view references.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class CommentsDialog$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.dialogs.CommentsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_input_layout, "field 'mInputLayout'");
    target.mInputLayout = finder.castView(view, R.id.dialog_input_layout, "field 'mInputLayout'");
    view = finder.findRequiredView(source, R.id.dialog_edit_text, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.dialog_edit_text, "field 'mEditText'");
  }

  @Override
  public void unbind(T target) {
    // After this runs the fields must not be read until bind is called again.
    target.mInputLayout = null;
    target.mEditText = null;
  }
}
