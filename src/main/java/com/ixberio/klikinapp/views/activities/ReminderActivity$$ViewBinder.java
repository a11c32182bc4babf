/*
 * Binds the email input layout and its edit text to the target's fields and wires the send button
 * to sendEmail. unbind clears the two fields and leaves the send button listener in place.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class ReminderActivity$$ViewBinder<T extends ReminderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email_layout, "field 'mEmailLayout'");
    target.mEmailLayout = finder.castView(view, R.id.email_layout, "field 'mEmailLayout'");
    view = finder.findRequiredView(source, R.id.email_edit_text, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.email_edit_text, "field 'mEmailEditText'");
    // The button is looked up but not stored, and the quoted description names the handler method
    // in any missing-view error.
    view = finder.findRequiredView(source, R.id.send_button, "method 'sendEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendEmail();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEmailLayout = null;
    target.mEmailEditText = null;
  }
}
