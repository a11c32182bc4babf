/*
 * Wires the payment options screen's views into the fields of a PaymentOptionsActivity and clears
 * them again. bind finds each view by resource id in source through the finder, casts it to the
 * field's type, stores it on target, and ties the finish button to showPaymentScreen through a
 * debouncing click listener. unbind nulls the same fifteen fields. bind must run before the
 * activity reads any of these fields, and after unbind they are all null.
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

public class PaymentOptionsActivity$$ViewBinder<T extends PaymentOptionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mKliksTitleTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.payment_options_kliks_title_text_view, "field 'mKliksTitleTextView'"), R.id.payment_options_kliks_title_text_view, "field 'mKliksTitleTextView'");
    // Plain layout containers are stored as View, so they skip the castView step that the typed
    // widgets go through.
    target.mKliksLayout = (View) finder.findRequiredView(source, R.id.kliks_layout, "field 'mKliksLayout'");
    target.mKliksTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.payment_options_kliks_text_view, "field 'mKliksTextView'"), R.id.payment_options_kliks_text_view, "field 'mKliksTextView'");
    target.mKliksValueTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.payment_options_kliks_value_text_view, "field 'mKliksValueTextView'"), R.id.payment_options_kliks_value_text_view, "field 'mKliksValueTextView'");
    target.mSeekBar = (SeekBar) finder.castView(finder.findRequiredView(source, R.id.payment_options_seekbar, "field 'mSeekBar'"), R.id.payment_options_seekbar, "field 'mSeekBar'");
    target.mTipValue = (TextView) finder.castView(finder.findRequiredView(source, R.id.payment_options_tip_value_text_view, "field 'mTipValue'"), R.id.payment_options_tip_value_text_view, "field 'mTipValue'");
    target.mTipPicker = (NumberPicker) finder.castView(finder.findRequiredView(source, R.id.payment_options_tip_picker, "field 'mTipPicker'"), R.id.payment_options_tip_picker, "field 'mTipPicker'");
    target.mPeoplePicker = (NumberPicker) finder.castView(finder.findRequiredView(source, R.id.payment_options_people_picker, "field 'mPeoplePicker'"), R.id.payment_options_people_picker, "field 'mPeoplePicker'");
    target.mPartsPicker = (NumberPicker) finder.castView(finder.findRequiredView(source, R.id.payment_options_part_picker, "field 'mPartsPicker'"), R.id.payment_options_part_picker, "field 'mPartsPicker'");
    target.mSubtotalTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.payment_options_subtotal_text_view, "field 'mSubtotalTextView'"), R.id.payment_options_subtotal_text_view, "field 'mSubtotalTextView'");
    target.mTotalTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.payment_options_total_text_view, "field 'mTotalTextView'"), R.id.payment_options_total_text_view, "field 'mTotalTextView'");
    target.mDivideLayout = (View) finder.findRequiredView(source, R.id.divide_layout, "field 'mDivideLayout'");
    target.mDividePayLayout = (View) finder.findRequiredView(source, R.id.divide_pay_layout, "field 'mDividePayLayout'");
    target.mTipLayout = (View) finder.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
    // The button view is looked up once and used for both the field and the click listener, which
    // is why its description names the field and the method.
    View payButton = (View) finder.findRequiredView(source, R.id.payment_options_finish_button, "field 'mPayButton' and method 'showPaymentScreen'");
    target.mPayButton = (Button) finder.castView(payButton, R.id.payment_options_finish_button, "field 'mPayButton'");
    // The debouncing listener drops taps that come in quick succession, so a double tap does not
    // call showPaymentScreen twice.
    payButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPaymentScreen();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener set in bind stays on the button view
    // and still holds target.
    target.mKliksTitleTextView = null;
    target.mKliksLayout = null;
    target.mKliksTextView = null;
    target.mKliksValueTextView = null;
    target.mSeekBar = null;
    target.mTipValue = null;
    target.mTipPicker = null;
    target.mPeoplePicker = null;
    target.mPartsPicker = null;
    target.mSubtotalTextView = null;
    target.mTotalTextView = null;
    target.mDivideLayout = null;
    target.mDividePayLayout = null;
    target.mTipLayout = null;
    target.mPayButton = null;
  }
}
