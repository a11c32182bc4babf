/*
 * Binds MessageDetailsFragment's three text views and its close button from the given source
 * through ButterKnife's Finder. findRequiredView fails with the quoted field or method name when
 * an id is absent from the layout.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class MessageDetailsFragment$$ViewBinder<T extends MessageDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_header_text_view, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.message_header_text_view, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.message_date_text_view, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.message_date_text_view, "field 'mDateTextView'");
    view = finder.findRequiredView(source, R.id.message_text_view, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.message_text_view, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.close_button, "method 'onClose'");
    // DebouncingOnClickListener drops rapid repeated taps, so onClose runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the text view fields are cleared; the click listener stays on the view.
    target.mTitleTextView = null;
    target.mDateTextView = null;
    target.mTextView = null;
  }
}
