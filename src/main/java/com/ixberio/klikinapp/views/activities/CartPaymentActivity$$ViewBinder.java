/*
 * Binds the payment screen's layout views onto the activity's fields through ButterKnife and wires
 * its three click actions, pay, promotions and change payment method, to the activity's methods.
 * bind must run after the activity's content view is set, because every lookup searches the
 * inflated hierarchy passed in as source. It writes 17 fields and attaches 3 listeners. unbind
 * later nulls those same 17 fields so the activity no longer holds its views. The quoted
 * description strings are used only in ButterKnife's error messages, when a view is missing or has
 * the wrong type.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.NumberPicker;

/**
 * Typed on T so one binder also serves subclasses of CartPaymentActivity; the fields and methods
 * it touches are package-visible, which is why it lives in the same package.
 */
public class CartPaymentActivity$$ViewBinder<T extends CartPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and the bare View it ends up holding is the one that
    // gets the click listener.
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain every one of these ids; the three layout containers are stored without castView
    // because their fields are plain View.
    view = finder.findRequiredView(source, R.id.kliks_layout, "field 'mKliksLayout'");
    target.mKliksLayout = view;
    view = finder.findRequiredView(source, R.id.cart_details_kliks_title_text_view, "field 'mKliksTitleTextView'");
    // castView converts the found View to the field's declared type, here TextView, and reports
    // the field description if the cast does not fit.
    target.mKliksTitleTextView = finder.castView(view, R.id.cart_details_kliks_title_text_view, "field 'mKliksTitleTextView'");
    view = finder.findRequiredView(source, R.id.cart_details_kliks_text_view, "field 'mSelectedKliksTextView'");
    target.mSelectedKliksTextView = finder.castView(view, R.id.cart_details_kliks_text_view, "field 'mSelectedKliksTextView'");
    view = finder.findRequiredView(source, R.id.cart_details_seekbar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.cart_details_seekbar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.cart_details_tip_picker, "field 'mTipPicker'");
    target.mTipPicker = finder.castView(view, R.id.cart_details_tip_picker, "field 'mTipPicker'");
    view = finder.findRequiredView(source, R.id.cart_details_kliks_value_text_view, "field 'mKliksValueTextView'");
    target.mKliksValueTextView = finder.castView(view, R.id.cart_details_kliks_value_text_view, "field 'mKliksValueTextView'");
    view = finder.findRequiredView(source, R.id.cart_details_tip_value_text_view, "field 'mTipValueTextView'");
    target.mTipValueTextView = finder.castView(view, R.id.cart_details_tip_value_text_view, "field 'mTipValueTextView'");
    view = finder.findRequiredView(source, R.id.cart_details_delivery_text_view, "field 'mDeliveryTextView'");
    target.mDeliveryTextView = finder.castView(view, R.id.cart_details_delivery_text_view, "field 'mDeliveryTextView'");
    view = finder.findRequiredView(source, R.id.delivery_label, "field 'mDeliveryLabel'");
    target.mDeliveryLabel = finder.castView(view, R.id.delivery_label, "field 'mDeliveryLabel'");
    view = finder.findRequiredView(source, R.id.cart_details_total_text_view, "field 'mTotalTextView'");
    target.mTotalTextView = finder.castView(view, R.id.cart_details_total_text_view, "field 'mTotalTextView'");
    view = finder.findRequiredView(source, R.id.cart_details_subtotal_text_view, "field 'mSubtotalTextView'");
    target.mSubtotalTextView = finder.castView(view, R.id.cart_details_subtotal_text_view, "field 'mSubtotalTextView'");
    view = finder.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
    target.mTipLayout = view;
    // The description covers both the field and the click method because this one view feeds both.
    view = finder.findRequiredView(source, R.id.pay_button, "field 'mPayButton' and method 'pay'");
    target.mPayButton = finder.castView(view, R.id.pay_button, "field 'mPayButton'");
    // DebouncingOnClickListener drops rapid repeated clicks, so one burst of taps leads to one pay
    // call; target is final so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = finder.findRequiredView(source, R.id.payment_method_text_view, "field 'mPaymentMethod'");
    target.mPaymentMethod = finder.castView(view, R.id.payment_method_text_view, "field 'mPaymentMethod'");
    view = finder.findRequiredView(source, R.id.discount_layout, "field 'mDiscountLayout'");
    target.mDiscountLayout = view;
    view = finder.findRequiredView(source, R.id.discount_total, "field 'mDiscountTotalText'");
    target.mDiscountTotalText = finder.castView(view, R.id.discount_total, "field 'mDiscountTotalText'");
    view = finder.findRequiredView(source, R.id.promotions_button, "field 'mPromotionsButton' and method 'onPromotionsButtonPressed'");
    target.mPromotionsButton = finder.castView(view, R.id.promotions_button, "field 'mPromotionsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionsButtonPressed();
      }
    });
    // This button has no field on the activity; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.change_payment_method_button, "method 'changePaymentMehtod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePaymentMehtod();
      }
    });
  }

  /**
   * Clears only the 17 view fields set in bind, so the activity stops holding references to its
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mKliksLayout = null;
    target.mKliksTitleTextView = null;
    target.mSelectedKliksTextView = null;
    target.mSeekBar = null;
    target.mTipPicker = null;
    target.mKliksValueTextView = null;
    target.mTipValueTextView = null;
    target.mDeliveryTextView = null;
    target.mDeliveryLabel = null;
    target.mTotalTextView = null;
    target.mSubtotalTextView = null;
    target.mTipLayout = null;
    target.mPayButton = null;
    target.mPaymentMethod = null;
    target.mDiscountLayout = null;
    target.mDiscountTotalText = null;
    target.mPromotionsButton = null;
  }
}
