/*
 * Binds the commerce details fragment's fields to views in an inflated layout and sends seven
 * buttons' clicks to its handler methods. bind looks up each id through the finder in source,
 * casts the view to the field's type and stores it on the target. For each button it also sets a
 * debouncing click listener that calls the matching method on that same target. unbind undoes only
 * the field half by nulling every field, so bind must run before the fields are used.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class SimpleCommerceDetailsFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn. findRequiredView throws with the given field
    // description when the id is absent, so every id here must exist in the layout passed as
    // source. castView likewise fails when the view is not of the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.header_image_view, "field 'mHeaderImageView'");
    target.mHeaderImageView = finder.castView(view, R.id.header_image_view, "field 'mHeaderImageView'");
    view = finder.findRequiredView(source, R.id.header_slider_layout, "field 'mSliderLayout'");
    target.mSliderLayout = finder.castView(view, R.id.header_slider_layout, "field 'mSliderLayout'");
    view = finder.findRequiredView(source, R.id.details_name, "field 'mCommerceNameTextView'");
    target.mCommerceNameTextView = finder.castView(view, R.id.details_name, "field 'mCommerceNameTextView'");
    view = finder.findRequiredView(source, R.id.details_description, "field 'mCommerceDescriptionTextView'");
    target.mCommerceDescriptionTextView = finder.castView(view, R.id.details_description, "field 'mCommerceDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.details_phone, "field 'mPhoneTextView'");
    target.mPhoneTextView = finder.castView(view, R.id.details_phone, "field 'mPhoneTextView'");
    view = finder.findRequiredView(source, R.id.details_time_table, "field 'mTimeTableTextView'");
    target.mTimeTableTextView = finder.castView(view, R.id.details_time_table, "field 'mTimeTableTextView'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    // The progress field is declared as a plain View, so it is stored without a cast.
    target.mProgressView = view;
    // The description names both the field and the click method, so a missing view reports both
    // users of the id.
    view = finder.findRequiredView(source, R.id.mail_button, "field 'mMailButton' and method 'sendEmail'");
    target.mMailButton = finder.castView(view, R.id.mail_button, "field 'mMailButton'");
    // The listener captures the final target, so a click reaches sendEmail on the same fragment
    // that was bound. DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, which keeps a fast double tap from firing the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.sendEmail();
        }
      });
    view = finder.findRequiredView(source, R.id.web_button, "field 'mWebButton' and method 'showWebSite'");
    target.mWebButton = finder.castView(view, R.id.web_button, "field 'mWebButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showWebSite();
        }
      });
    view = finder.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'showFacebookSite'");
    target.mFacebookButton = finder.castView(view, R.id.facebook_button, "field 'mFacebookButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showFacebookSite();
        }
      });
    view = finder.findRequiredView(source, R.id.twitter_button, "field 'mTwitterButton' and method 'showTwitterSite'");
    target.mTwitterButton = finder.castView(view, R.id.twitter_button, "field 'mTwitterButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showTwitterSite();
        }
      });
    view = finder.findRequiredView(source, R.id.tripadvisor_button, "field 'mTripadvisorButton' and method 'showTripadvisorPage'");
    target.mTripadvisorButton = finder.castView(view, R.id.tripadvisor_button, "field 'mTripadvisorButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showTripadvisorPage();
        }
      });
    view = finder.findRequiredView(source, R.id.instagram_button, "field 'mInstagramButton' and method 'showInstagramPage'");
    target.mInstagramButton = finder.castView(view, R.id.instagram_button, "field 'mInstagramButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showInstagramPage();
        }
      });
    // The catalogue button follows the same lookup, cast and listener pattern as the image buttons
    // above, calling showCatalogue.
    view = finder.findRequiredView(source, R.id.catalogue_button, "field 'mCatalogueButton' and method 'showCatalogue'");
    target.mCatalogueButton = finder.castView(view, R.id.catalogue_button, "field 'mCatalogueButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showCatalogue();
        }
      });
  }

  /**
   * Nulls the same fourteen fields that bind set. The click listeners stay on the views and still
   * reference the target until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.mHeaderImageView = null;
    target.mSliderLayout = null;
    target.mCommerceNameTextView = null;
    target.mCommerceDescriptionTextView = null;
    target.mPhoneTextView = null;
    target.mTimeTableTextView = null;
    target.mProgressView = null;
    target.mMailButton = null;
    target.mWebButton = null;
    target.mFacebookButton = null;
    target.mTwitterButton = null;
    target.mTripadvisorButton = null;
    target.mInstagramButton = null;
    target.mCatalogueButton = null;
  }
}
