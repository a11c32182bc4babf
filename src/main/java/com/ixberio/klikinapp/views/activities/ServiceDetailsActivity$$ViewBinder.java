/*
 * Wires ServiceDetailsActivity to its layout. bind looks up each required view in the source,
 * stores seven text views into the target's fields, and attaches click listeners that forward to
 * the activity's handlers. Professional, day and time each have three trigger views: a header, a
 * message text and a picker. So a tap anywhere on one of those rows calls the same handler, while
 * cancel and continue get one view each. unbind clears only the fields and leaves the listeners on
 * the views.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class ServiceDetailsActivity$$ViewBinder<T extends ServiceDetailsActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from the layout, so a renamed or removed view
   * fails here rather than leaving a null field. castView then casts to the field's declared type,
   * and the description string is what the error message shows.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_details_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.service_details_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.service_details_duration, "field 'mDurationTextView'");
    target.mDurationTextView = finder.castView(view, R.id.service_details_duration, "field 'mDurationTextView'");
    view = finder.findRequiredView(source, R.id.service_details_description, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.service_details_description, "field 'mDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.service_details_price, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.service_details_price, "field 'mPriceTextView'");
    // This view is both a field and a click target, so one lookup serves both uses, and the
    // description names both for the error text.
    view = finder.findRequiredView(source, R.id.services_details_professional_message, "field 'mProfessionalTextView' and method 'onShowProfessionalClicked'");
    target.mProfessionalTextView = finder.castView(view, R.id.services_details_professional_message, "field 'mProfessionalTextView'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not open two pickers. The View argument is ignored because the handlers take no
    // parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShowProfessionalClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.service_details_day_message, "field 'mDayTextView' and method 'onShowCalendarClicked'");
    target.mDayTextView = finder.castView(view, R.id.service_details_day_message, "field 'mDayTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShowCalendarClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.service_details_time_message, "field 'mTimeTextView' and method 'onShowTimeClicked'");
    target.mTimeTextView = finder.castView(view, R.id.service_details_time_message, "field 'mTimeTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShowTimeClicked();
      }
    });
    // The header and picker views are not kept in fields; they only get listeners that call the
    // same handler as the message text bound above.
    view = finder.findRequiredView(source, R.id.services_details_professional_header, "method 'onShowProfessionalClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShowProfessionalClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.services_details_professional_picker, "method 'onShowProfessionalClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShowProfessionalClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.services_details_day_header, "method 'onShowCalendarClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShowCalendarClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.services_details_day_picker, "method 'onShowCalendarClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShowCalendarClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.services_details_time_header, "method 'onShowTimeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShowTimeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.services_details_time_picker, "method 'onShowTimeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShowTimeClicked();
      }
    });
    // Cancel and continue, below, are click-only views with no matching field.
    view = finder.findRequiredView(source, R.id.service_details_cancel_button, "method 'onCancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCancelClicked();
      }
    });
    // The continue button is bound to createBooking.
    view = finder.findRequiredView(source, R.id.service_details_continue_button, "method 'createBooking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.createBooking();
      }
    });
  }

  /**
   * Only the seven fields are nulled, dropping the activity's references to its views; the click
   * listeners still hold target and are not removed here.
   */
  @Override public void unbind(T target) {
    target.mNameTextView = null;
    target.mDurationTextView = null;
    target.mDescriptionTextView = null;
    target.mPriceTextView = null;
    target.mProfessionalTextView = null;
    target.mDayTextView = null;
    target.mTimeTextView = null;
  }
}
