/*
 * Binds an ExternalCommerceDetailsFragment to its layout. bind looks up every view by id, stores
 * it on the target, and routes booking_button clicks to onBookingClicked. unbind later nulls all
 * eleven view fields.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class ExternalCommerceDetailsFragment$$ViewBinder<T extends ExternalCommerceDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the field if the layout lacks the id, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.type, "field 'mTypeTextView'");
    target.mTypeTextView = finder.castView(view, R.id.type, "field 'mTypeTextView'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.price, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.address, "field 'mAddressTextView'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhoneTextView'");
    target.mPhoneTextView = finder.castView(view, R.id.phone, "field 'mPhoneTextView'");
    view = finder.findRequiredView(source, R.id.email, "field 'mEmailTextView'");
    target.mEmailTextView = finder.castView(view, R.id.email, "field 'mEmailTextView'");
    view = finder.findRequiredView(source, R.id.web, "field 'mWebTextView'");
    target.mWebTextView = finder.castView(view, R.id.web, "field 'mWebTextView'");
    view = finder.findRequiredView(source, R.id.booking_button, "field 'mBookingButton' and method 'onBookingClicked'");
    // The booking button, the two layouts and the separator are declared as plain View fields.
    // They are assigned without castView, so any widget type under these ids is accepted.
    target.mBookingButton = view;
    // Taps that arrive before the debouncing listener re-enables itself do not call
    // onBookingClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBookingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.type_layout, "field 'mTypeLayout'");
    target.mTypeLayout = view;
    view = finder.findRequiredView(source, R.id.price_layout, "field 'mPriceLayout'");
    target.mPriceLayout = view;
    view = finder.findRequiredView(source, R.id.main_separator, "field 'mMainSeparator'");
    target.mMainSeparator = view;
  }

  /**
   * Only fields are cleared; the booking button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.mNameTextView = null;
    target.mTypeTextView = null;
    target.mPriceTextView = null;
    target.mAddressTextView = null;
    target.mPhoneTextView = null;
    target.mEmailTextView = null;
    target.mWebTextView = null;
    target.mBookingButton = null;
    target.mTypeLayout = null;
    target.mPriceLayout = null;
    target.mMainSeparator = null;
  }
}
