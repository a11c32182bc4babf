/*
 * Connects CheckBookingFragment to its layout. bind fills the seven booking-summary text fields by
 * id and attaches a click handler to the confirm button that calls createBooking. unbind nulls
 * those seven fields.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class CheckBookingFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.CheckBookingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description string if the id is absent from the inflated layout,
    // naming the field that could not be bound.
    view = finder.findRequiredView(source, R.id.book_date_text_view, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.book_date_text_view, "field 'mDateTextView'");
    view = finder.findRequiredView(source, R.id.book_time_text_view, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.book_time_text_view, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.name_text_view, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.pax_text_view, "field 'mPaxTextView'");
    target.mPaxTextView = finder.castView(view, R.id.pax_text_view, "field 'mPaxTextView'");
    view = finder.findRequiredView(source, R.id.phone_text_view, "field 'mPhoneTextView'");
    target.mPhoneTextView = finder.castView(view, R.id.phone_text_view, "field 'mPhoneTextView'");
    view = finder.findRequiredView(source, R.id.email_text_view, "field 'mEmailTextView'");
    target.mEmailTextView = finder.castView(view, R.id.email_text_view, "field 'mEmailTextView'");
    view = finder.findRequiredView(source, R.id.comments_text_view, "field 'mCommentsTextView'");
    target.mCommentsTextView = finder.castView(view, R.id.comments_text_view, "field 'mCommentsTextView'");
    // The button is looked up only to attach the listener, and no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.check_booking_button, "method 'createBooking'");
    // DebouncingOnClickListener drops a second tap that arrives in quick succession, so a double
    // tap does not ask the presenter to create the booking twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.createBooking();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mDateTextView = null;
    target.mTimeTextView = null;
    target.mNameTextView = null;
    target.mPaxTextView = null;
    target.mPhoneTextView = null;
    target.mEmailTextView = null;
    target.mCommentsTextView = null;
  }
}
