/*
 * Connects a BookingHolder to its row view: bind looks up each view by resource id in the source,
 * stores it in the holder's package-visible fields, and then reads three colors and two drawables
 * from the resources of the source's context. ButterKnife.bind, called from the holder's
 * constructor, runs this binder, so the fields are filled before bindOrder uses them. unbind
 * clears the fourteen view fields again and leaves the colors and drawables in place.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class BookingsListAdapter$BookingHolder$$ViewBinder<T extends BookingsListAdapter.BookingHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted field when the id is not in the row
   * layout, and castView converts the found view to the field's declared type. A layout that lacks
   * one of these ids, or uses a different widget type for it, therefore fails when the row is
   * created rather than when it is first filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.booking_commerce, "field 'mCommerceTextView'");
    target.mCommerceTextView = finder.castView(view, R.id.booking_commerce, "field 'mCommerceTextView'");
    view = finder.findRequiredView(source, R.id.booking_treatment, "field 'mTreatmentTextView'");
    target.mTreatmentTextView = finder.castView(view, R.id.booking_treatment, "field 'mTreatmentTextView'");
    view = finder.findRequiredView(source, R.id.booking_date, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.booking_date, "field 'mDateTextView'");
    view = finder.findRequiredView(source, R.id.booking_time, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.booking_time, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.booking_people, "field 'mPeopleTextView'");
    target.mPeopleTextView = finder.castView(view, R.id.booking_people, "field 'mPeopleTextView'");
    view = finder.findRequiredView(source, R.id.booking_price, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.booking_price, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.booking_professional, "field 'mProfessionalTextView'");
    target.mProfessionalTextView = finder.castView(view, R.id.booking_professional, "field 'mProfessionalTextView'");
    view = finder.findRequiredView(source, R.id.booking_discount, "field 'mBookingDiscountTextView'");
    target.mBookingDiscountTextView = finder.castView(view, R.id.booking_discount, "field 'mBookingDiscountTextView'");
    view = finder.findRequiredView(source, R.id.booking_discount_conditions, "field 'mBookingConditionsTextView'");
    target.mBookingConditionsTextView = finder.castView(view, R.id.booking_discount_conditions, "field 'mBookingConditionsTextView'");
    view = finder.findRequiredView(source, R.id.booking_comments, "field 'mCommentsTextView'");
    target.mCommentsTextView = finder.castView(view, R.id.booking_comments, "field 'mCommentsTextView'");
    view = finder.findRequiredView(source, R.id.booking_status, "field 'mStatusTextView'");
    target.mStatusTextView = finder.castView(view, R.id.booking_status, "field 'mStatusTextView'");
    view = finder.findRequiredView(source, R.id.booking_modify_button, "field 'mModifyButton'");
    target.mModifyButton = finder.castView(view, R.id.booking_modify_button, "field 'mModifyButton'");
    view = finder.findRequiredView(source, R.id.booking_cancel_button, "field 'mCancelButton'");
    target.mCancelButton = finder.castView(view, R.id.booking_cancel_button, "field 'mCancelButton'");
    // The pending layout field is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.pending_bookings_layout, "field 'mPendingLayout'");
    target.mPendingLayout = view;
    // Colors and drawables come from the context of the bound view, so they follow that context's
    // resources. colorPending reads the light accent color rather than a color of its own.
    Resources res = finder.getContext(source).getResources();
    target.colorConfirmed = res.getColor(R.color.colorConfirmed);
    target.colorCancelled = res.getColor(R.color.colorCancelled);
    target.colorPending = res.getColor(R.color.colorAccentLight);
    target.icConfirmed = res.getDrawable(R.drawable.ic_booking_confirmed);
    target.icCancelled = res.getDrawable(R.drawable.ic_booking_cancelled);
  }

  /**
   * Only view references are released here; calling bind again looks the views up afresh.
   */
  @Override public void unbind(T target) {
    target.mCommerceTextView = null;
    target.mTreatmentTextView = null;
    target.mDateTextView = null;
    target.mTimeTextView = null;
    target.mPeopleTextView = null;
    target.mPriceTextView = null;
    target.mProfessionalTextView = null;
    target.mBookingDiscountTextView = null;
    target.mBookingConditionsTextView = null;
    target.mCommentsTextView = null;
    target.mStatusTextView = null;
    target.mModifyButton = null;
    target.mCancelButton = null;
    target.mPendingLayout = null;
  }
}
