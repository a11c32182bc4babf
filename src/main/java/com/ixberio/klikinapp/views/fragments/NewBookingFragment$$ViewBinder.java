/*
 * Connects the booking form's views to NewBookingFragment. bind looks up each id in source through
 * the finder, casts it to the field's type and stores it on the target. It also hooks click
 * listeners on the date field, the time field and the booking button to the fragment's handlers.
 * unbind clears the nine view fields so the fragment stops holding them; the listeners stay on the
 * views themselves. bind needs an inflated layout, because findRequiredView fails on any id it
 * cannot find.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.NumberPicker;

public class NewBookingFragment$$ViewBinder<T extends NewBookingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView locates the view, then castView checks that it
   * fits the field's type. The quoted text names the field or method in the error raised when
   * either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_edit_text, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.name_edit_text, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.book_date_edit_text, "field 'mDateEditText' and method 'onShowCalendarClicked'");
    target.mDateEditText = finder.castView(view, R.id.book_date_edit_text, "field 'mDateEditText'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking after the previous debounced click, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShowCalendarClicked();
      }
    });
    // The time field gets both a field binding and a click handler, the same way as the date field
    // above.
    view = finder.findRequiredView(source, R.id.book_time_edit_text, "field 'mTimeEditText' and method 'onShowTimesClicked'");
    target.mTimeEditText = finder.castView(view, R.id.book_time_edit_text, "field 'mTimeEditText'");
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
    view = finder.findRequiredView(source, R.id.additional_info_text_view, "field 'mAdditionalInfoTextView'");
    target.mAdditionalInfoTextView = finder.castView(view, R.id.additional_info_text_view, "field 'mAdditionalInfoTextView'");
    // The booking button has a method binding but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.new_booking_button, "method 'reserve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reserve();
      }
    });
  }

  /**
   * Only field references are cleared here; the click listeners set in bind remain attached to
   * their views.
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
    target.mAdditionalInfoTextView = null;
  }
}
