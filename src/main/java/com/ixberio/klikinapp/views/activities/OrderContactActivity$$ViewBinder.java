/*
 * Connects OrderContactActivity's annotated fields and its continue handler to views of the
 * inflated layout for ButterKnife. bind looks up each id in source through the Finder and converts
 * the view to the field's type with castView. The continue button gets a
 * DebouncingOnClickListener, which ignores rapid repeat taps so onContinueClicked is not run twice
 * for one gesture. unbind clears the view fields so the activity stops referring to the views.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

/**
 * Generic over subclasses of OrderContactActivity, so the same binder serves them.
 */
public class OrderContactActivity$$ViewBinder<T extends OrderContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field is required: findRequiredView throws if the layout lacks the id, naming the
    // field from this description.
    view = finder.findRequiredView(source, R.id.name_layout, "field 'mNameLayout'");
    // castView does the cast to TextInputLayout here and to EditText for the text fields; a view
    // of the wrong type fails with the same description.
    target.mNameLayout = finder.castView(view, R.id.name_layout, "field 'mNameLayout'");
    view = finder.findRequiredView(source, R.id.name_edit_text, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.name_edit_text, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.email_layout, "field 'mEmailLayout'");
    target.mEmailLayout = finder.castView(view, R.id.email_layout, "field 'mEmailLayout'");
    view = finder.findRequiredView(source, R.id.email_edit_text, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.email_edit_text, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.phone_layout, "field 'mPhoneLayout'");
    target.mPhoneLayout = finder.castView(view, R.id.phone_layout, "field 'mPhoneLayout'");
    view = finder.findRequiredView(source, R.id.phone_edit_text, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.phone_edit_text, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'mAddressLayout'");
    target.mAddressLayout = finder.castView(view, R.id.address_layout, "field 'mAddressLayout'");
    view = finder.findRequiredView(source, R.id.address_edit_text, "field 'mAddressEditText'");
    target.mAddressEditText = finder.castView(view, R.id.address_edit_text, "field 'mAddressEditText'");
    view = finder.findRequiredView(source, R.id.city_layout, "field 'mCityLayout'");
    target.mCityLayout = finder.castView(view, R.id.city_layout, "field 'mCityLayout'");
    view = finder.findRequiredView(source, R.id.city_edit_text, "field 'mCityEditText'");
    target.mCityEditText = finder.castView(view, R.id.city_edit_text, "field 'mCityEditText'");
    view = finder.findRequiredView(source, R.id.zip_layout, "field 'mZipLayout'");
    target.mZipLayout = finder.castView(view, R.id.zip_layout, "field 'mZipLayout'");
    view = finder.findRequiredView(source, R.id.zip_edit_text, "field 'mZipEditText'");
    target.mZipEditText = finder.castView(view, R.id.zip_edit_text, "field 'mZipEditText'");
    view = finder.findRequiredView(source, R.id.comments_edit_text, "field 'mCommentsEditText'");
    target.mCommentsEditText = finder.castView(view, R.id.comments_edit_text, "field 'mCommentsEditText'");
    // The button is wired only to the click method, so no field holds it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.order_contact_button, "method 'onContinueClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.mNameLayout = null;
    target.mNameEditText = null;
    target.mEmailLayout = null;
    target.mEmailEditText = null;
    target.mPhoneLayout = null;
    target.mPhoneEditText = null;
    target.mAddressLayout = null;
    target.mAddressEditText = null;
    target.mCityLayout = null;
    target.mCityEditText = null;
    target.mZipLayout = null;
    target.mZipEditText = null;
    target.mCommentsEditText = null;
  }
}
