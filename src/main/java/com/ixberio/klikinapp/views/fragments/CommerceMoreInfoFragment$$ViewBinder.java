/*
 * Wires the views of the commerce details screen into the fields of a CommerceMoreInfoFragment and
 * releases them again. bind looks up each required view by id in the source, casts it into the
 * matching field, and attaches debounced click listeners that forward web, Facebook and Twitter
 * taps to the fragment's handlers. unbind nulls the same six fields so the fragment stops holding
 * the views. bind has to run before any of those fields is read.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class CommerceMoreInfoFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed with each lookup names the field, and any method, the view serves, so a
    // missing or wrongly typed view is reported under that name.
    view = finder.findRequiredView(source, R.id.more_info_description_text_view, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.more_info_description_text_view, "field 'mDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.web_button, "field 'mWebButton' and method 'showWebSite'");
    target.mWebButton = finder.castView(view, R.id.web_button, "field 'mWebButton'");
    // The debouncing listener ignores a repeated tap until the main thread has moved on, so a
    // quick double tap opens the site only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showWebSite();
        }
      });
    // The phone button gets a field but no click listener here; the fragment makes its text
    // tappable through Linkify instead.
    view = finder.findRequiredView(source, R.id.phone_button, "field 'mPhoneButton'");
    target.mPhoneButton = finder.castView(view, R.id.phone_button, "field 'mPhoneButton'");
    view = finder.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'showFacebookSite'");
    target.mFacebookButton = finder.castView(view, R.id.facebook_button, "field 'mFacebookButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showFacebookSite();
        }
      });
    view = finder.findRequiredView(source, R.id.twitter_button, "field 'mTwitterButton' and method 'showTwitterSite'");
    target.mTwitterButton = finder.castView(view, R.id.twitter_button, "field 'mTwitterButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showTwitterSite();
        }
      });
    view = finder.findRequiredView(source, R.id.features_recycler_view, "field 'mFeaturesRecyclerView'");
    target.mFeaturesRecyclerView = finder.castView(view, R.id.features_recycler_view, "field 'mFeaturesRecyclerView'");
  }

  /**
   * Clears exactly the fields bind set, so the fragment keeps no reference to views of a layout
   * that no longer exists.
   */
  @Override public void unbind(T target) {
    target.mDescriptionTextView = null;
    target.mWebButton = null;
    target.mPhoneButton = null;
    target.mFacebookButton = null;
    target.mTwitterButton = null;
    target.mFeaturesRecyclerView = null;
  }
}
