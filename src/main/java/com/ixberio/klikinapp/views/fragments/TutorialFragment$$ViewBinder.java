/*
 * Binds the tutorial page's header, subtext, image and button fields from an inflated layout and
 * sends button clicks to closeTutorial. unbind nulls those four fields.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class TutorialFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.TutorialFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'mHeaderTextView'");
    target.mHeaderTextView = finder.castView(view, R.id.header, "field 'mHeaderTextView'");
    view = finder.findRequiredView(source, R.id.subtext, "field 'mSubTextView'");
    target.mSubTextView = finder.castView(view, R.id.subtext, "field 'mSubTextView'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image, "field 'mImageView'");
    // A missing id or wrong view type throws with this description. The debounced listener calls
    // closeTutorial on the captured target.
    view = finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'closeTutorial'");
    target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.closeTutorial();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listener stays on the button.
   */
  @Override
  public void unbind(T target) {
    target.mHeaderTextView = null;
    target.mSubTextView = null;
    target.mImageView = null;
    target.mButton = null;
  }
}
