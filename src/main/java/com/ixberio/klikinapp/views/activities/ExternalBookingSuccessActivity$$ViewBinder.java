/*
 * Binds ExternalBookingSuccessActivity's kliks text, message text and calendar button by id,
 * casting each to its field type. It routes clicks on the success button to target.close() through
 * a debouncing listener, and unbind clears the three fields.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class ExternalBookingSuccessActivity$$ViewBinder<T extends ExternalBookingSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.success_booking_kliks_text_view, "field 'mKliksTextView'");
    target.mKliksTextView = finder.castView(view, R.id.success_booking_kliks_text_view, "field 'mKliksTextView'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessageTextView'");
    target.mMessageTextView = finder.castView(view, R.id.message, "field 'mMessageTextView'");
    view = finder.findRequiredView(source, R.id.add_to_calendar_button, "field 'mCalendarButton'");
    target.mCalendarButton = finder.castView(view, R.id.add_to_calendar_button, "field 'mCalendarButton'");
    // The success button has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.success_booking_button, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mKliksTextView = null;
    target.mMessageTextView = null;
    target.mCalendarButton = null;
  }
}
