/*
 * Attaches an EditAccountFragment to its layout. bind finds each required view by id and casts it
 * into the matching field. It also sets click listeners, so tapping the birth date field opens the
 * date picker and tapping edit_account_button submits the form. unbind nulls the six view fields.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class EditAccountFragment$$ViewBinder<T extends EditAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_edit_text, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.name_edit_text, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.last_name_edit_text, "field 'mLastNameEditText'");
    target.mLastNameEditText = finder.castView(view, R.id.last_name_edit_text, "field 'mLastNameEditText'");
    view = finder.findRequiredView(source, R.id.phone_edit_text, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.phone_edit_text, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.email_edit_text, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.email_edit_text, "field 'mEmailEditText'");
    // The birth date field is both a bound EditText and a click target, so the layout must keep it
    // under this id for both roles.
    view = finder.findRequiredView(source, R.id.birth_date_edit_text, "field 'mBirthDateEditText' and method 'showDatePickerDialog'");
    target.mBirthDateEditText = finder.castView(view, R.id.birth_date_edit_text, "field 'mBirthDateEditText'");
    // Taps that arrive before the debouncing listener re-enables itself do not open another picker
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showDatePickerDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.gender_spinner, "field 'mGenderSpinner'");
    target.mGenderSpinner = finder.castView(view, R.id.gender_spinner, "field 'mGenderSpinner'");
    // edit_account_button has a click listener but no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.edit_account_button, "method 'onEditClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onEditClick();
      }
    });
  }

  /**
   * Only field references are cleared; both click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mNameEditText = null;
    target.mLastNameEditText = null;
    target.mPhoneEditText = null;
    target.mEmailEditText = null;
    target.mBirthDateEditText = null;
    target.mGenderSpinner = null;
  }
}
