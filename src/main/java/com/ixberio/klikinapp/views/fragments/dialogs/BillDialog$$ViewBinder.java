/*
 * Binds the four views of the bill input layout into a BillDialog's fields and clears them again.
 * bind looks each view up by id in the given source, fails if it is absent, and casts it to the
 * field's type; unbind nulls every field, so the dialog holds no view references after it.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class BillDialog$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.dialogs.BillDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_price_layout, "field 'mPriceLayout'");
    target.mPriceLayout = finder.castView(view, R.id.dialog_price_layout, "field 'mPriceLayout'");
    view = finder.findRequiredView(source, R.id.dialog_reference_layout, "field 'mReferenceLayout'");
    target.mReferenceLayout = finder.castView(view, R.id.dialog_reference_layout, "field 'mReferenceLayout'");
    view = finder.findRequiredView(source, R.id.dialog_price_edit_text, "field 'mPriceEditText'");
    target.mPriceEditText = finder.castView(view, R.id.dialog_price_edit_text, "field 'mPriceEditText'");
    view = finder.findRequiredView(source, R.id.dialog_reference_edit_text, "field 'mReferenceEditText'");
    target.mReferenceEditText = finder.castView(view, R.id.dialog_reference_edit_text, "field 'mReferenceEditText'");
  }

  @Override
  public void unbind(T target) {
    target.mPriceLayout = null;
    target.mReferenceLayout = null;
    target.mPriceEditText = null;
    target.mReferenceEditText = null;
  }
}
