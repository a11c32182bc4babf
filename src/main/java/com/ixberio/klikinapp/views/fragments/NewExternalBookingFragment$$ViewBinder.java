/*
 * Connects the external booking form's views to NewExternalBookingFragment. It works the same way
 * as the binder for NewBookingFragment, but binds eight fields and no additional-info view. bind
 * finds each id in source, casts it to the field's type and stores it, and routes clicks on the
 * date field, the time field and the booking button to the fragment. unbind nulls the eight fields
 * and leaves the listeners attached.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.NumberPicker;

public class NewExternalBookingFragment$$ViewBinder<T extends NewExternalBookingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the layout, and castView fails when the view
   * does not fit the field's type; the quoted text names the binding in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_edit_text, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.name_edit_text, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.book_date_edit_text, "field 'mDateEditText' and method 'onShowCalendarClicked'");
    target.mDateEditText = finder.castView(view, R.id.book_date_edit_text, "field 'mDateEditText'");
    // The debounced listener drops a repeat tap that arrives before the main thread re-enables
    // clicks, so the calendar opens once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShowCalendarClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.book_time_edit_text, "field 'mTimeEditText' and method 'onShowTimesClicked'");
    target.mTimeEditText = finder.castView(view, R.id.book_time_edit_text, "field 'mTimeEditText'");
    // The time field is bound both as a field and to onShowTimesClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShowTimesClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.phone_edit_text, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.phone_edit_text, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.comments_edit_text, "field 'mCommentsEditText'");
    target.mCommentsEditText = finder.castView(view, R.id.comments_edit_text, "field 'mCommentsEditText'");
    view = finder.findRequiredView(source, R.id.name_layout, "field 'mNameLayout'");
    target.mNameLayout = finder.castView(view, R.id.name_layout, "field 'mNameLayout'");
    view = finder.findRequiredView(source, R.id.phone_layout, "field 'mPhoneLayout'");
    target.mPhoneLayout = finder.castView(view, R.id.phone_layout, "field 'mPhoneLayout'");
    view = finder.findRequiredView(source, R.id.pax_picker, "field 'mPaxPicker'");
    target.mPaxPicker = finder.castView(view, R.id.pax_picker, "field 'mPaxPicker'");
    // Bound to a method only, so there is no field for unbind to clear.
    view = finder.findRequiredView(source, R.id.new_booking_button, "method 'reserve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reserve();
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mNameEditText = null;
    target.mDateEditText = null;
    target.mTimeEditText = null;
    target.mPhoneEditText = null;
    target.mCommentsEditText = null;
    target.mNameLayout = null;
    target.mPhoneLayout = null;
    target.mPaxPicker = null;
  }
}
