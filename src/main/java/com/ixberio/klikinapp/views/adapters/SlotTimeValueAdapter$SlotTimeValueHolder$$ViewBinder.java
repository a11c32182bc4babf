/*
 * Connects the slot row holder to its layout. bind finds the time, name and discount text views
 * and the radio button by id, and casts each to its field's type. It fails with a message naming
 * the field if a view is absent or of another type. unbind nulls all four references.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixberio.klikinapp.R;

public class SlotTimeValueAdapter$SlotTimeValueHolder$$ViewBinder<T extends SlotTimeValueAdapter.SlotTimeValueHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_text_view, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.time_text_view, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.name_text_view, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.discount_text_view, "field 'mDiscountTextView'");
    target.mDiscountTextView = finder.castView(view, R.id.discount_text_view, "field 'mDiscountTextView'");
    view = finder.findRequiredView(source, R.id.radio_btn, "field 'mRadioButton'");
    // The cast means the row layout must use a RadioButton, or a subclass of it, for this id.
    target.mRadioButton = finder.castView(view, R.id.radio_btn, "field 'mRadioButton'");
  }

  @Override public void unbind(final T target) {
    target.mTimeTextView = null;
    target.mNameTextView = null;
    target.mDiscountTextView = null;
    target.mRadioButton = null;
  }
}
