/*
 * Butter Knife binder for BookingSuccessActivity. bind looks up each view by id in the source,
 * casts it into the matching field and wires the two buttons to their methods; unbind drops the
 * field references again.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class BookingSuccessActivity$$ViewBinder<T extends BookingSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, citing the quoted field, when the layout lacks the id, so a renamed
    // id must be changed here and in the layout together.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.success_booking_kliks_text_view, "field 'mKliksTextView'");
    target.mKliksTextView = finder.castView(view, R.id.success_booking_kliks_text_view, "field 'mKliksTextView'");
    view = finder.findRequiredView(source, R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'");
    target.mDeliveryTimeTextView = finder.castView(view, R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'");
    view = finder.findRequiredView(source, R.id.add_to_calendar_button, "method 'addToCalendar'");
    // A DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // triggers addToCalendar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addToCalendar();
      }
    });
    view = finder.findRequiredView(source, R.id.success_booking_button, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mMessage = null;
    target.mKliksTextView = null;
    target.mDeliveryTimeTextView = null;
  }
}
