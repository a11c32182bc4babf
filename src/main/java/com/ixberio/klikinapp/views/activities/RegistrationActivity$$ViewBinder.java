/*
 * Binds the registration form to RegistrationActivity, for use by ButterKnife.bind. It looks up
 * and casts the email and password fields, their layouts, the register button and both checkboxes.
 * It attaches the register click handler and loads three error strings from resources. Unbinding
 * clears the view fields but leaves the strings in place.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.res.Resources;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class RegistrationActivity$$ViewBinder<T extends RegistrationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. A missing id stops binding with the quoted description, so layout and
   * field names must stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email_edit_text, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.email_edit_text, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.email_layout, "field 'mEmailLayout'");
    target.mEmailLayout = finder.castView(view, R.id.email_layout, "field 'mEmailLayout'");
    view = finder.findRequiredView(source, R.id.password_edit_text, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.password_edit_text, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.pass_layout, "field 'mPassLayout'");
    target.mPassLayout = finder.castView(view, R.id.pass_layout, "field 'mPassLayout'");
    view = finder.findRequiredView(source, R.id.repeat_password_edit_text, "field 'mRepeatPasswordEditText'");
    target.mRepeatPasswordEditText = finder.castView(view, R.id.repeat_password_edit_text, "field 'mRepeatPasswordEditText'");
    view = finder.findRequiredView(source, R.id.pass_confirmation_layout, "field 'mPassConfirmationLayout'");
    target.mPassConfirmationLayout = finder.castView(view, R.id.pass_confirmation_layout, "field 'mPassConfirmationLayout'");
    // The same view serves as both the mRegisterButton field and the click target, so the
    // description names both.
    view = finder.findRequiredView(source, R.id.register_button, "field 'mRegisterButton' and method 'onRegisterButtonClicked'");
    target.mRegisterButton = finder.castView(view, R.id.register_button, "field 'mRegisterButton'");
    // The debounced listener ignores quick repeat taps, so createAccount is not fired twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onRegisterButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.terms_checkbox, "field 'mTermsCheckBox'");
    target.mTermsCheckBox = finder.castView(view, R.id.terms_checkbox, "field 'mTermsCheckBox'");
    view = finder.findRequiredView(source, R.id.media_checkbox, "field 'mMediaCheckBox'");
    target.mMediaCheckBox = finder.castView(view, R.id.media_checkbox, "field 'mMediaCheckBox'");
    // The error messages are resolved once, from the context of source, during bind. They do not
    // follow a later locale change until the next bind.
    Resources res = finder.getContext(source).getResources();
    target.mWrongEmailFormat = res.getString(R.string.error_email_format);
    target.mEmptyField = res.getString(R.string.error_empty_field);
    target.mMatchError = res.getString(R.string.error_password_match);
  }

  /**
   * The three strings set in bind are not cleared here. Only views are released.
   */
  @Override public void unbind(T target) {
    target.mEmailEditText = null;
    target.mEmailLayout = null;
    target.mPasswordEditText = null;
    target.mPassLayout = null;
    target.mRepeatPasswordEditText = null;
    target.mPassConfirmationLayout = null;
    target.mRegisterButton = null;
    target.mTermsCheckBox = null;
    target.mMediaCheckBox = null;
  }
}
