/*
 * Binds the code text view and the QR image view of MyCodeFragment by id in bind and clears both
 * fields in unbind. Both lookups are required, so a layout that lacks either id fails at bind
 * time.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class MyCodeFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.MyCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qr_text, "field 'mCodeTextView'");
    target.mCodeTextView = finder.castView(view, R.id.qr_text, "field 'mCodeTextView'");
    view = finder.findRequiredView(source, R.id.qr_image, "field 'mCodeImageView'");
    // castView checks that the found view fits the ImageView field it is stored in.
    target.mCodeImageView = finder.castView(view, R.id.qr_image, "field 'mCodeImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mCodeTextView = null;
    target.mCodeImageView = null;
  }
}
