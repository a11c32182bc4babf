/*
 * Connects MyAccountFragment to its layout. Fourteen text views are looked up and assigned to the
 * fragment's fields, and two buttons get click listeners that call its edit and remove handlers.
 * unbind clears the fields but leaves the listeners on the views.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class MyAccountFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.MyAccountFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent from source, and each castView throws if the
   * view is not of the field's type. A layout change that drops or retypes any of these ids
   * therefore fails here at bind time, not later on a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_name_label_text_view, "field 'mNameLabelTextView'");
    target.mNameLabelTextView = finder.castView(view, R.id.account_name_label_text_view, "field 'mNameLabelTextView'");
    view = finder.findRequiredView(source, R.id.account_name_text_view, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.account_name_text_view, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.account_email_label_text_view, "field 'mEmailLabelTextView'");
    target.mEmailLabelTextView = finder.castView(view, R.id.account_email_label_text_view, "field 'mEmailLabelTextView'");
    view = finder.findRequiredView(source, R.id.account_email_text_view, "field 'mEmailTextView'");
    target.mEmailTextView = finder.castView(view, R.id.account_email_text_view, "field 'mEmailTextView'");
    view = finder.findRequiredView(source, R.id.account_phone_label_text_view, "field 'mPhoneLabelTextView'");
    target.mPhoneLabelTextView = finder.castView(view, R.id.account_phone_label_text_view, "field 'mPhoneLabelTextView'");
    view = finder.findRequiredView(source, R.id.account_phone_text_view, "field 'mPhoneTextView'");
    target.mPhoneTextView = finder.castView(view, R.id.account_phone_text_view, "field 'mPhoneTextView'");
    view = finder.findRequiredView(source, R.id.account_birthdate_label_text_view, "field 'mBirthDateLabelTextView'");
    target.mBirthDateLabelTextView = finder.castView(view, R.id.account_birthdate_label_text_view, "field 'mBirthDateLabelTextView'");
    view = finder.findRequiredView(source, R.id.account_birthdate_text_view, "field 'mBirthDateTextView'");
    target.mBirthDateTextView = finder.castView(view, R.id.account_birthdate_text_view, "field 'mBirthDateTextView'");
    view = finder.findRequiredView(source, R.id.account_gender_label_text_view, "field 'mGenderLabelTextView'");
    target.mGenderLabelTextView = finder.castView(view, R.id.account_gender_label_text_view, "field 'mGenderLabelTextView'");
    view = finder.findRequiredView(source, R.id.account_gender_text_view, "field 'mGenderTextView'");
    target.mGenderTextView = finder.castView(view, R.id.account_gender_text_view, "field 'mGenderTextView'");
    // The no-data header, the message and the two prompt texts form the group that
    // showCompleteYourDataMessages and hideCompleteYourDataMessages toggle together.
    view = finder.findRequiredView(source, R.id.account_no_data_header, "field 'mNoDataTextView'");
    target.mNoDataTextView = finder.castView(view, R.id.account_no_data_header, "field 'mNoDataTextView'");
    view = finder.findRequiredView(source, R.id.account_no_data_message, "field 'mNoDataMessageTextView'");
    target.mNoDataMessageTextView = finder.castView(view, R.id.account_no_data_message, "field 'mNoDataMessageTextView'");
    view = finder.findRequiredView(source, R.id.account_complete_profile, "field 'mCompleteProfileTextView'");
    target.mCompleteProfileTextView = finder.castView(view, R.id.account_complete_profile, "field 'mCompleteProfileTextView'");
    view = finder.findRequiredView(source, R.id.account_help_us, "field 'mHelpUsTextView'");
    target.mHelpUsTextView = finder.castView(view, R.id.account_help_us, "field 'mHelpUsTextView'");
    // The buttons are looked up only to attach listeners, and no field holds them, which is why
    // unbind never touches them.
    view = finder.findRequiredView(source, R.id.edit_account_button, "method 'onCompleteClicked'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one, so a quick double tap reaches onCompleteClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onCompleteClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.remove_account_button, "method 'onRemoveClicked'");
    // The remove button gets the same debouncing, and its handler only opens a confirmation
    // dialog, so the removal itself needs a second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onRemoveClicked();
      }
    });
  }

  /**
   * Nulling drops the fragment's references to the destroyed views. The show and hide methods must
   * not run after this, since each one dereferences these fields.
   */
  @Override public void unbind(T target) {
    target.mNameLabelTextView = null;
    target.mNameTextView = null;
    target.mEmailLabelTextView = null;
    target.mEmailTextView = null;
    target.mPhoneLabelTextView = null;
    target.mPhoneTextView = null;
    target.mBirthDateLabelTextView = null;
    target.mBirthDateTextView = null;
    target.mGenderLabelTextView = null;
    target.mGenderTextView = null;
    target.mNoDataTextView = null;
    target.mNoDataMessageTextView = null;
    target.mCompleteProfileTextView = null;
    target.mHelpUsTextView = null;
  }
}
