/*
 * Fills the view fields and resource fields of an OrderDetailsFragment from its inflated layout.
 * bind first looks up every required view by id and casts it to the field's declared type. It then
 * reads two colours and two drawables from the resources of the context behind the source. unbind
 * clears only the view fields. The colour and drawable values stay on the fragment after
 * unbinding.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class OrderDetailsFragment$$ViewBinder<T extends OrderDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up one view by id and stores it. The quoted field description is what the
    // finder reports when the layout lacks that id, so a missing view stops binding at that field.
    view = finder.findRequiredView(source, R.id.pending_order_commerce, "field 'mCommerceTextView'");
    target.mCommerceTextView = finder.castView(view, R.id.pending_order_commerce, "field 'mCommerceTextView'");
    view = finder.findRequiredView(source, R.id.pending_order_type, "field 'mTypeTextView'");
    target.mTypeTextView = finder.castView(view, R.id.pending_order_type, "field 'mTypeTextView'");
    view = finder.findRequiredView(source, R.id.pending_order_date, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.pending_order_date, "field 'mDateTextView'");
    view = finder.findRequiredView(source, R.id.pending_order_delivery_time, "field 'mDeliveryTimeTextView'");
    target.mDeliveryTimeTextView = finder.castView(view, R.id.pending_order_delivery_time, "field 'mDeliveryTimeTextView'");
    view = finder.findRequiredView(source, R.id.pending_order_pickup_time, "field 'mPickupTimeTextView'");
    target.mPickupTimeTextView = finder.castView(view, R.id.pending_order_pickup_time, "field 'mPickupTimeTextView'");
    view = finder.findRequiredView(source, R.id.pending_order_reference, "field 'mReferenceTextView'");
    target.mReferenceTextView = finder.castView(view, R.id.pending_order_reference, "field 'mReferenceTextView'");
    view = finder.findRequiredView(source, R.id.pending_order_price, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.pending_order_price, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.payment_details_bill_recycler_view, "field 'mBillRecyclerView'");
    target.mBillRecyclerView = finder.castView(view, R.id.payment_details_bill_recycler_view, "field 'mBillRecyclerView'");
    view = finder.findRequiredView(source, R.id.order_repeat_button, "field 'mRepeatOrderButton'");
    target.mRepeatOrderButton = finder.castView(view, R.id.order_repeat_button, "field 'mRepeatOrderButton'");
    view = finder.findRequiredView(source, R.id.order_payment_method, "field 'mPaymentMethodTextView'");
    target.mPaymentMethodTextView = finder.castView(view, R.id.order_payment_method, "field 'mPaymentMethodTextView'");
    view = finder.findRequiredView(source, R.id.order_status_text_view, "field 'mOrderStatusTextView'");
    target.mOrderStatusTextView = finder.castView(view, R.id.order_status_text_view, "field 'mOrderStatusTextView'");
    // The payments layout is held as a plain View because the fragment only toggles its
    // visibility, so no cast is made.
    view = finder.findRequiredView(source, R.id.payments_layout, "field 'mPaymentLayout'");
    target.mPaymentLayout = view;
    view = finder.findRequiredView(source, R.id.payment_tip_text_view, "field 'mTipTextView'");
    target.mTipTextView = finder.castView(view, R.id.payment_tip_text_view, "field 'mTipTextView'");
    view = finder.findRequiredView(source, R.id.payment_used_kliks_text_view, "field 'mKliksTextView'");
    target.mKliksTextView = finder.castView(view, R.id.payment_used_kliks_text_view, "field 'mKliksTextView'");
    view = finder.findRequiredView(source, R.id.payment_price_text_view, "field 'mTotalPaidTextView'");
    target.mTotalPaidTextView = finder.castView(view, R.id.payment_price_text_view, "field 'mTotalPaidTextView'");
    view = finder.findRequiredView(source, R.id.payment_delivery_text_view, "field 'mDeliveryPriceTextView'");
    target.mDeliveryPriceTextView = finder.castView(view, R.id.payment_delivery_text_view, "field 'mDeliveryPriceTextView'");

    // Resources come from the context the finder derives from the source. The colours and
    // drawables therefore match that context's theme and configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // These colours are plain ints that setStatus applies as text colours for confirmed and
    // cancelled orders.
    target.colorConfirmed = res.getColor(R.color.colorConfirmed);
    target.colorCancelled = res.getColor(R.color.colorCancelled);
    // The two drawables become the left icon of the status text in setStatus.
    target.icConfirmed = res.getDrawable(R.drawable.ic_booking_confirmed);
    target.icCancelled = res.getDrawable(R.drawable.ic_booking_cancelled);
  }

  /**
   * Only the view fields are nulled. colorConfirmed, colorCancelled, icConfirmed and icCancelled
   * are left set, since they hold resource values rather than views.
   */
  @Override
  public void unbind(T target) {
    target.mCommerceTextView = null;
    target.mTypeTextView = null;
    target.mDateTextView = null;
    target.mDeliveryTimeTextView = null;
    target.mPickupTimeTextView = null;
    target.mReferenceTextView = null;
    target.mPriceTextView = null;
    target.mBillRecyclerView = null;
    target.mRepeatOrderButton = null;
    target.mPaymentMethodTextView = null;
    target.mOrderStatusTextView = null;
    target.mPaymentLayout = null;
    target.mTipTextView = null;
    target.mKliksTextView = null;
    target.mTotalPaidTextView = null;
    target.mDeliveryPriceTextView = null;
  }
}
