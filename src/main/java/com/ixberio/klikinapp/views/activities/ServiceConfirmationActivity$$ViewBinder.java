/*
 * Binds ServiceConfirmationActivity's layout to its fields. Each required view is looked up by id
 * in the source, cast to the field's type and assigned, and the confirm button gets a click
 * listener that calls onConfirmClicked. unbind clears the same fields, so the activity stops
 * holding the views.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class ServiceConfirmationActivity$$ViewBinder<T extends ServiceConfirmationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted text names the
    // field in that error; castView fails the same way when the view's class does not match the
    // field's type.
    view = finder.findRequiredView(source, R.id.service_confirmation_service, "field 'mServiceTextView'");
    target.mServiceTextView = finder.castView(view, R.id.service_confirmation_service, "field 'mServiceTextView'");
    view = finder.findRequiredView(source, R.id.service_confirmation_professional, "field 'mProfessionalTextView'");
    target.mProfessionalTextView = finder.castView(view, R.id.service_confirmation_professional, "field 'mProfessionalTextView'");
    view = finder.findRequiredView(source, R.id.service_confirmation_date, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.service_confirmation_date, "field 'mDateTextView'");
    view = finder.findRequiredView(source, R.id.service_confirmation_time, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.service_confirmation_time, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.service_confirmation_price, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.service_confirmation_price, "field 'mPriceTextView'");
    // The layout fields hold the text input wrappers that show the name and phone errors; the edit
    // texts inside them are bound separately.
    view = finder.findRequiredView(source, R.id.name_layout, "field 'mNameLayout'");
    target.mNameLayout = finder.castView(view, R.id.name_layout, "field 'mNameLayout'");
    view = finder.findRequiredView(source, R.id.name_edit_text, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.name_edit_text, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.phone_layout, "field 'mPhoneLayout'");
    target.mPhoneLayout = finder.castView(view, R.id.phone_layout, "field 'mPhoneLayout'");
    view = finder.findRequiredView(source, R.id.phone_edit_text, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.phone_edit_text, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.comments_edit_text, "field 'mCommentsEditText'");
    target.mCommentsEditText = finder.castView(view, R.id.comments_edit_text, "field 'mCommentsEditText'");
    view = finder.findRequiredView(source, R.id.service_confirmation_button, "method 'onConfirmClicked'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after the first one, so a quick double tap calls onConfirmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  /**
   * Sets the ten bound fields to null; a view method called on the activity after this would find
   * a null field.
   */
  @Override public void unbind(T target) {
    target.mServiceTextView = null;
    target.mProfessionalTextView = null;
    target.mDateTextView = null;
    target.mTimeTextView = null;
    target.mPriceTextView = null;
    target.mNameLayout = null;
    target.mNameEditText = null;
    target.mPhoneLayout = null;
    target.mPhoneEditText = null;
    target.mCommentsEditText = null;
  }
}
