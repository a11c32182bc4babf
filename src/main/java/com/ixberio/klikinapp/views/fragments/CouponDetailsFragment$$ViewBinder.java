/*
 * Connects a CouponDetailsFragment to its inflated layout. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target, and wires the redeem button's click to
 * redeemCoupon. unbind clears those field references. The description strings are only used in the
 * error message when a view is missing or has the wrong type.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class CouponDetailsFragment$$ViewBinder<T extends CouponDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field and method if the layout lacks
    // redeem_button, so the layout must keep this id.
    view = finder.findRequiredView(source, R.id.redeem_button, "field 'mRedeemButton' and method 'redeemCoupon'");
    target.mRedeemButton = finder.castView(view, R.id.redeem_button, "field 'mRedeemButton'");
    // Taps that arrive before the debouncing listener re-enables itself do not call redeemCoupon
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.redeemCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_image, "field 'mCouponImageImageView'");
    target.mCouponImageImageView = finder.castView(view, R.id.coupon_image, "field 'mCouponImageImageView'");
    view = finder.findRequiredView(source, R.id.coupon_name, "field 'mCouponNameTextView'");
    target.mCouponNameTextView = finder.castView(view, R.id.coupon_name, "field 'mCouponNameTextView'");
    view = finder.findRequiredView(source, R.id.coupon_commerce, "field 'mCouponCommerceTextView'");
    target.mCouponCommerceTextView = finder.castView(view, R.id.coupon_commerce, "field 'mCouponCommerceTextView'");
    view = finder.findRequiredView(source, R.id.coupon_description, "field 'mCouponDescriptionTextView'");
    target.mCouponDescriptionTextView = finder.castView(view, R.id.coupon_description, "field 'mCouponDescriptionTextView'");
  }

  /**
   * Only the field references are nulled; the click listener stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.mRedeemButton = null;
    target.mCouponImageImageView = null;
    target.mCouponNameTextView = null;
    target.mCouponCommerceTextView = null;
    target.mCouponDescriptionTextView = null;
  }
}
