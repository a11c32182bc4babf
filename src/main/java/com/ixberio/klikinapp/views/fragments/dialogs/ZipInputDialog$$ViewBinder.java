/*
 * Copies two views, found by id in the given source, into ZipInputDialog's input-layout and
 * edit-text fields, and nulls both fields again on unbind.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

/* Generated class from Butter Knife. Do not modify! */
public class ZipInputDialog$$ViewBinder<T extends ZipInputDialog>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // This is a required lookup, so a layout without this id makes binding fail, and the quoted
    // field name identifies the failing field.
    view = finder.findRequiredView(source, R.id.dialog_input_layout, "field 'mInputLayout'");
    target.mInputLayout = finder.castView(view, R.id.dialog_input_layout, "field 'mInputLayout'");
    view = finder.findRequiredView(source, R.id.dialog_edit_text, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.dialog_edit_text, "field 'mEditText'");
  }

  @Override public void unbind(T target) {
    // Clearing both references lets the dialog release its old views.
    target.mInputLayout = null;
    target.mEditText = null;
  }
}
