/*
 * Connects NumberPicker to its inflated layout. bind looks up the minus, plus and value views by
 * id, stores them in the picker's package-visible fields, and routes taps on the two buttons to
 * remove and add. unbind clears the three fields again.
 */
package com.ixberio.klikinapp.views.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class NumberPicker$$ViewBinder<T extends com.ixberio.klikinapp.views.custom.NumberPicker> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so the
    // picker's layout must contain all three views.
    view = finder.findRequiredView(source, R.id.minus_button, "field 'mMinusButton' and method 'remove'");
    target.mMinusButton = finder.castView(view, R.id.minus_button, "field 'mMinusButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.remove();
      }
    });
    view = finder.findRequiredView(source, R.id.plus_button, "field 'mPlusButton' and method 'add'");
    target.mPlusButton = finder.castView(view, R.id.plus_button, "field 'mPlusButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add();
      }
    });
    view = finder.findRequiredView(source, R.id.value_text_view, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.value_text_view, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.mMinusButton = null;
    target.mPlusButton = null;
    target.mTextView = null;
  }
}
