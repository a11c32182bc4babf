/*
 * Fills an OrderHolder's view fields and its status colours and icons from an inflated order row,
 * and clears the view fields again. bind looks up each view by resource id in the source, casts it
 * to the field's declared type and assigns it, then reads two colours and two drawables from the
 * source's resources. unbind resets only the eleven view references. The id-to-field pairs match
 * the @Bind, @BindColor and @BindDrawable annotations on OrderHolder, so a change to one side has
 * to be made on the other as well.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class OrdersListAdapter$OrderHolder$$ViewBinder<T extends OrdersListAdapter.OrderHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * The quoted text names the field for the error raised when a lookup or cast fails. Every id
     * listed here must therefore exist in the row layout.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pending_order_commerce, "field 'mCommerceTextView'");
        // castView converts the found view to the type of mCommerceTextView. A layout widget of
        // another type fails here rather than later when the field is used.
        target.mCommerceTextView = finder.castView(view, R.id.pending_order_commerce, "field 'mCommerceTextView'");
        view = finder.findRequiredView(source, R.id.pending_order_type, "field 'mTypeTextView'");
        target.mTypeTextView = finder.castView(view, R.id.pending_order_type, "field 'mTypeTextView'");
        view = finder.findRequiredView(source, R.id.pending_order_date, "field 'mDateTextView'");
        target.mDateTextView = finder.castView(view, R.id.pending_order_date, "field 'mDateTextView'");
        view = finder.findRequiredView(source, R.id.pending_order_delivery_time, "field 'mDeliveryTimeTextView'");
        target.mDeliveryTimeTextView = finder.castView(view, R.id.pending_order_delivery_time, "field 'mDeliveryTimeTextView'");
        view = finder.findRequiredView(source, R.id.pending_order_reference, "field 'mReferenceTextView'");
        target.mReferenceTextView = finder.castView(view, R.id.pending_order_reference, "field 'mReferenceTextView'");
        view = finder.findRequiredView(source, R.id.pending_order_price, "field 'mPriceTextView'");
        target.mPriceTextView = finder.castView(view, R.id.pending_order_price, "field 'mPriceTextView'");
        view = finder.findRequiredView(source, R.id.pending_order_pickup_time, "field 'mPickupTimeTextView'");
        target.mPickupTimeTextView = finder.castView(view, R.id.pending_order_pickup_time, "field 'mPickupTimeTextView'");
        view = finder.findRequiredView(source, R.id.delivery_price_text_view, "field 'mDeliveryPriceTextView'");
        target.mDeliveryPriceTextView = finder.castView(view, R.id.delivery_price_text_view, "field 'mDeliveryPriceTextView'");
        view = finder.findRequiredView(source, R.id.order_status_text_view, "field 'mStatusTextView'");
        target.mStatusTextView = finder.castView(view, R.id.order_status_text_view, "field 'mStatusTextView'");
        view = finder.findRequiredView(source, R.id.order_payment_method, "field 'mPaymentMethodTextView'");
        target.mPaymentMethodTextView = finder.castView(view, R.id.order_payment_method, "field 'mPaymentMethodTextView'");
        // The details entry must be a Button in the layout, because the field is declared as
        // Button.
        view = finder.findRequiredView(source, R.id.adapter_order_details_button, "field 'mDetailsButton'");
        target.mDetailsButton = finder.castView(view, R.id.adapter_order_details_button, "field 'mDetailsButton'");

        // Colours and drawables come from the resources of the source's context, and each bind
        // call reads them again.
        Resources res = finder.getContext(source).getResources();
        target.colorConfirmed = res.getColor(R.color.colorConfirmed);
        target.colorCancelled = res.getColor(R.color.colorCancelled);
        // getDrawable is called without a theme, so theme attributes inside the drawable are not
        // resolved.
        target.icConfirmed = res.getDrawable(R.drawable.ic_booking_confirmed);
        target.icCancelled = res.getDrawable(R.drawable.ic_booking_cancelled);
    }

    /**
     * Only view references are reset. The two colour ints and two drawables stay on the target.
     */
    @Override
    public void unbind(T target) {
        target.mCommerceTextView = null;
        target.mTypeTextView = null;
        target.mDateTextView = null;
        target.mDeliveryTimeTextView = null;
        target.mReferenceTextView = null;
        target.mPriceTextView = null;
        target.mPickupTimeTextView = null;
        target.mDeliveryPriceTextView = null;
        target.mStatusTextView = null;
        target.mPaymentMethodTextView = null;
        target.mDetailsButton = null;
    }
}
