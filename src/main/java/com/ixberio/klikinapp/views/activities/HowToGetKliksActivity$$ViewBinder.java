/*
 * Binds seven fields of HowToGetKliksActivity by id: the title, booking title, progress view,
 * policy layout, policy type, policy content and booking separator. Clicks on the close button go
 * to onCloseButtonClicked through a debouncing listener, and unbind clears those seven fields.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class HowToGetKliksActivity$$ViewBinder<T extends HowToGetKliksActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if an id is missing from the inflated
    // layout, and castView checks that the view matches the field's type.
    view = finder.findRequiredView(source, R.id.title, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.title, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.bookingTitle, "field 'mBookingTextView'");
    target.mBookingTextView = finder.castView(view, R.id.bookingTitle, "field 'mBookingTextView'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    // mProgressView, mPoliciyLayout and mSeparatorBooking are plain View fields, so they are
    // assigned without a cast.
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.policy_layout, "field 'mPoliciyLayout'");
    target.mPoliciyLayout = view;
    view = finder.findRequiredView(source, R.id.policy_type, "field 'mPolicyType'");
    target.mPolicyType = finder.castView(view, R.id.policy_type, "field 'mPolicyType'");
    view = finder.findRequiredView(source, R.id.policy_content, "field 'mPolicyContent'");
    target.mPolicyContent = finder.castView(view, R.id.policy_content, "field 'mPolicyContent'");
    view = finder.findRequiredView(source, R.id.separatorBooking, "field 'mSeparatorBooking'");
    target.mSeparatorBooking = view;
    // The close button is not stored; only its click listener is set.
    view = finder.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTextView = null;
    target.mBookingTextView = null;
    target.mProgressView = null;
    target.mPoliciyLayout = null;
    target.mPolicyType = null;
    target.mPolicyContent = null;
    target.mSeparatorBooking = null;
  }
}
