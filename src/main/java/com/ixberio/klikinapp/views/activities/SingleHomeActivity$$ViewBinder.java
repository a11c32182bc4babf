/*
 * Connects a SingleHomeActivity to the views of its layout and wires their click handlers. bind
 * looks up each required view by id, casts it to the field's type and stores it directly in the
 * target's package-visible fields. For clickable views it also attaches a debouncing listener that
 * calls the matching method on the target. It loads one drawable from the resources of the
 * source's context as well. unbind clears the view fields that bind set, so those fields must not
 * be used again until the target is bound once more.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class SingleHomeActivity$$ViewBinder<T extends SingleHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes bind
   * throw, with the quoted field or method text in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_button, "field 'mInfoButton' and method 'showCommerceInfo'");
    target.mInfoButton = finder.castView(view, R.id.info_button, "field 'mInfoButton'");
    // Further clicks are dropped until the main thread has run the reset posted by the first one,
    // so a fast double tap reaches showCommerceInfo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showCommerceInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.bookings_button, "field 'mBookButton' and method 'showBookings'");
    target.mBookButton = finder.castView(view, R.id.bookings_button, "field 'mBookButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showBookings();
      }
    });
    view = finder.findRequiredView(source, R.id.order_button, "field 'mOrderButton' and method 'startOrdering'");
    target.mOrderButton = finder.castView(view, R.id.order_button, "field 'mOrderButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startOrdering();
      }
    });
    view = finder.findRequiredView(source, R.id.payments_button, "field 'mPayButton' and method 'startPaymentFlow'");
    target.mPayButton = finder.castView(view, R.id.payments_button, "field 'mPayButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startPaymentFlow();
      }
    });
    // This view is not clickable, so only its field is bound.
    view = finder.findRequiredView(source, R.id.kliks_text_view, "field 'mKliksTextView'");
    target.mKliksTextView = finder.castView(view, R.id.kliks_text_view, "field 'mKliksTextView'");
    view = finder.findRequiredView(source, R.id.promotions_button, "field 'mPromotionsButton' and method 'viewPromotions'");
    target.mPromotionsButton = finder.castView(view, R.id.promotions_button, "field 'mPromotionsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewPromotions();
      }
    });
    view = finder.findRequiredView(source, R.id.rewards_button, "field 'mRewardsButton' and method 'viewRewards'");
    target.mRewardsButton = finder.castView(view, R.id.rewards_button, "field 'mRewardsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewRewards();
      }
    });
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridLayout'");
    target.mGridLayout = finder.castView(view, R.id.grid_view, "field 'mGridLayout'");
    view = finder.findRequiredView(source, R.id.textViewCheckinPromotion, "field 'mTextViewCheckinPromotion'");
    target.mTextViewCheckinPromotion = finder.castView(view, R.id.textViewCheckinPromotion, "field 'mTextViewCheckinPromotion'");
    view = finder.findRequiredView(source, R.id.contentCheckinPromotion, "field 'mContentCheckinPromotion'");
    // The field is declared as a plain View, so no cast step is needed.
    target.mContentCheckinPromotion = view;
    view = finder.findRequiredView(source, R.id.imageViewCheckinPromotion, "field 'mImageViewCheckinPromotion'");
    target.mImageViewCheckinPromotion = finder.castView(view, R.id.imageViewCheckinPromotion, "field 'mImageViewCheckinPromotion'");
    view = finder.findRequiredView(source, R.id.button_not_now, "field 'mNotNowButton' and method 'closeCheckin'");
    target.mNotNowButton = finder.castView(view, R.id.button_not_now, "field 'mNotNowButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeCheckin();
      }
    });
    // This view has no field on the target; only its click is bound, to onCheckinClicked.
    view = finder.findRequiredView(source, R.id.buttonGetCheckinPromotion, "method 'onCheckinClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckinClicked();
      }
    });
    // The drawable is resolved through the Context found for source, not through any view, so it
    // needs no view id.
    target.mHandDrawable = finder.getContext(source).getResources().getDrawable(R.drawable.ic_touch_app_white_48dp);
  }

  /**
   * Nulls each of the twelve view fields that bind assigned; the listeners set in bind stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mInfoButton = null;
    target.mBookButton = null;
    target.mOrderButton = null;
    target.mPayButton = null;
    target.mKliksTextView = null;
    target.mPromotionsButton = null;
    target.mRewardsButton = null;
    target.mGridLayout = null;
    target.mTextViewCheckinPromotion = null;
    target.mContentCheckinPromotion = null;
    target.mImageViewCheckinPromotion = null;
    target.mNotNowButton = null;
  }
}
