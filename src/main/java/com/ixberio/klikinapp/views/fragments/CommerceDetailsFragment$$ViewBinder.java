/*
 * Connects CommerceDetailsFragment's annotated fields and click handlers to the views of an
 * inflated layout, and disconnects them again. bind looks up each required view in the source by
 * resource id, casts it to the field's type and stores it on the target. For buttons it also
 * installs a listener that forwards to a fragment method, so clicks reach the fragment, which
 * passes most of them on to its presenter. It ends by loading two drawables from the source's
 * resources. unbind clears the view fields so the fragment stops holding views once the layout is
 * gone.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

/**
 * The type parameter T lets the same binder serve CommerceDetailsFragment and any subclass of it,
 * since every assignment touches only fields declared on that fragment.
 */
public class CommerceDetailsFragment$$ViewBinder<T extends CommerceDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through the finder, so source can be any object the finder knows how to
   * search, and the single view local is reused for every id. A missing view makes
   * findRequiredView throw, with the quoted description naming the field and any method that
   * needed it. A layout change that drops one of these ids therefore fails here at bind time
   * rather than later inside the fragment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the declared field type, here ImageView, and is given
    // the id and description so a mismatch can be reported with them.
    view = finder.findRequiredView(source, R.id.header_image_view, "field 'mHeaderImageView'");
    target.mHeaderImageView = finder.castView(view, R.id.header_image_view, "field 'mHeaderImageView'");
    view = finder.findRequiredView(source, R.id.header_slider_layout, "field 'mSliderLayout'");
    target.mSliderLayout = finder.castView(view, R.id.header_slider_layout, "field 'mSliderLayout'");
    view = finder.findRequiredView(source, R.id.kliks_text_view, "field 'mKliksTextView'");
    target.mKliksTextView = finder.castView(view, R.id.kliks_text_view, "field 'mKliksTextView'");
    // The description names both the field and onRewardsClick because this one view serves both,
    // so a lookup failure reports everything it breaks.
    view = finder.findRequiredView(source, R.id.rewards_button, "field 'mRewardsButton' and method 'onRewardsClick'");
    target.mRewardsButton = finder.castView(view, R.id.rewards_button, "field 'mRewardsButton'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap calls onRewardsClick once. The listener goes on the found
    // view, which is the same object just stored in mRewardsButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRewardsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.promotions_button, "field 'mPromotionsButton' and method 'onPromotionsClick'");
    target.mPromotionsButton = finder.castView(view, R.id.promotions_button, "field 'mPromotionsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPromotionsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.details_name, "field 'mCommerceNameTextView'");
    target.mCommerceNameTextView = finder.castView(view, R.id.details_name, "field 'mCommerceNameTextView'");
    view = finder.findRequiredView(source, R.id.catalogue_button, "field 'mCatalogueButton' and method 'showCatalogue'");
    target.mCatalogueButton = finder.castView(view, R.id.catalogue_button, "field 'mCatalogueButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showCatalogue();
      }
    });
    view = finder.findRequiredView(source, R.id.details_description, "field 'mCommerceDescriptionTextView'");
    target.mCommerceDescriptionTextView = finder.castView(view, R.id.details_description, "field 'mCommerceDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.details_phone, "field 'mPhoneTextView'");
    target.mPhoneTextView = finder.castView(view, R.id.details_phone, "field 'mPhoneTextView'");
    view = finder.findRequiredView(source, R.id.details_time_table, "field 'mTimeTableTextView'");
    target.mTimeTableTextView = finder.castView(view, R.id.details_time_table, "field 'mTimeTableTextView'");
    view = finder.findRequiredView(source, R.id.book_button, "field 'mBookButton' and method 'onBookingClicked'");
    target.mBookButton = finder.castView(view, R.id.book_button, "field 'mBookButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBookingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.order_button, "field 'mOrderButton' and method 'startOrderFlow'");
    target.mOrderButton = finder.castView(view, R.id.order_button, "field 'mOrderButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startOrderFlow();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_button, "field 'mPayButton' and method 'startPaymentFlow'");
    target.mPayButton = finder.castView(view, R.id.pay_button, "field 'mPayButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startPaymentFlow();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    // mProgressView is declared as a plain View, so the found view is stored without a cast; the
    // same holds for mContentCheckinPromotion below.
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.contentCheckinPromotion, "field 'mContentCheckinPromotion'");
    target.mContentCheckinPromotion = view;
    view = finder.findRequiredView(source, R.id.buttonGetCheckinPromotion, "field 'mButtonGetCheckinPromotion' and method 'onCheckinClicked'");
    target.mButtonGetCheckinPromotion = finder.castView(view, R.id.buttonGetCheckinPromotion, "field 'mButtonGetCheckinPromotion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckinClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewCheckinPromotion, "field 'mImageViewCheckinPromotion'");
    target.mImageViewCheckinPromotion = finder.castView(view, R.id.imageViewCheckinPromotion, "field 'mImageViewCheckinPromotion'");
    view = finder.findRequiredView(source, R.id.textViewCheckinPromotion, "field 'mTextViewCheckinPromotion'");
    target.mTextViewCheckinPromotion = finder.castView(view, R.id.textViewCheckinPromotion, "field 'mTextViewCheckinPromotion'");
    view = finder.findRequiredView(source, R.id.mail_button, "field 'mMailButton' and method 'sendEmail'");
    target.mMailButton = finder.castView(view, R.id.mail_button, "field 'mMailButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.web_button, "field 'mWebButton' and method 'showWebSite'");
    target.mWebButton = finder.castView(view, R.id.web_button, "field 'mWebButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showWebSite();
      }
    });
    view = finder.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'showFacebookSite'");
    target.mFacebookButton = finder.castView(view, R.id.facebook_button, "field 'mFacebookButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showFacebookSite();
      }
    });
    view = finder.findRequiredView(source, R.id.twitter_button, "field 'mTwitterButton' and method 'showTwitterSite'");
    target.mTwitterButton = finder.castView(view, R.id.twitter_button, "field 'mTwitterButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showTwitterSite();
      }
    });
    view = finder.findRequiredView(source, R.id.tripadvisor_button, "field 'mTripadvisorButton' and method 'showTripadvisorPage'");
    target.mTripadvisorButton = finder.castView(view, R.id.tripadvisor_button, "field 'mTripadvisorButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showTripadvisorPage();
      }
    });
    view = finder.findRequiredView(source, R.id.instagram_button, "field 'mInstagramButton' and method 'showInstagramPage'");
    target.mInstagramButton = finder.castView(view, R.id.instagram_button, "field 'mInstagramButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showInstagramPage();
      }
    });
    view = finder.findRequiredView(source, R.id.features_recycler_view, "field 'mFeaturesRecyclerView'");
    target.mFeaturesRecyclerView = finder.castView(view, R.id.features_recycler_view, "field 'mFeaturesRecyclerView'");
    // Drawables are resolved through the context the finder gets from source, after all views are
    // bound; they are resources rather than views, so no id lookup is involved.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // The calendar icon is used for the booking button and the order icon for the order button,
    // both only when the fragment styles those buttons by category.
    target.mCalendarDrawable = res.getDrawable(R.drawable.ic_booking_calendar);
    target.mHandDrawable = res.getDrawable(R.drawable.ic_order);
  }

  /**
   * Nulls the twenty-five view fields in the same order bind set them, so the views can be
   * released once the fragment's layout is gone. The two drawable fields and the click listeners
   * on the views are left as they are.
   */
  @Override public void unbind(T target) {
    target.mHeaderImageView = null;
    target.mSliderLayout = null;
    target.mKliksTextView = null;
    target.mRewardsButton = null;
    target.mPromotionsButton = null;
    target.mCommerceNameTextView = null;
    target.mCatalogueButton = null;
    target.mCommerceDescriptionTextView = null;
    target.mPhoneTextView = null;
    target.mTimeTableTextView = null;
    target.mBookButton = null;
    target.mOrderButton = null;
    target.mPayButton = null;
    target.mProgressView = null;
    target.mContentCheckinPromotion = null;
    target.mButtonGetCheckinPromotion = null;
    target.mImageViewCheckinPromotion = null;
    target.mTextViewCheckinPromotion = null;
    target.mMailButton = null;
    target.mWebButton = null;
    target.mFacebookButton = null;
    target.mTwitterButton = null;
    target.mTripadvisorButton = null;
    target.mInstagramButton = null;
    target.mFeaturesRecyclerView = null;
  }
}
