/*
 * Fills a PaymentHolder's eight view fields and two colours from an inflated payment row, and
 * resets the views on unbind. Each view is found by id in the source, cast to the field's declared
 * type and assigned. The two colours are read from the source context's resources. The ids and
 * fields match the @Bind and @BindColor annotations on PaymentHolder, so the two must change
 * together.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class PaymentsListAdapter$PaymentHolder$$ViewBinder<T extends PaymentsListAdapter.PaymentHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name appears in the error raised when the id is missing from the row
        // layout.
        view = finder.findRequiredView(source, R.id.adapter_payments_header_text_view, "field 'mHeaderTextView'");
        target.mHeaderTextView = finder.castView(view, R.id.adapter_payments_header_text_view, "field 'mHeaderTextView'");
        view = finder.findRequiredView(source, R.id.adapter_payments_date_text_view, "field 'mDateTextView'");
        target.mDateTextView = finder.castView(view, R.id.adapter_payments_date_text_view, "field 'mDateTextView'");
        view = finder.findRequiredView(source, R.id.adapter_payments_price_text_view, "field 'mPriceTextView'");
        target.mPriceTextView = finder.castView(view, R.id.adapter_payments_price_text_view, "field 'mPriceTextView'");
        view = finder.findRequiredView(source, R.id.adapter_payments_tip_text_view, "field 'mTipTextView'");
        target.mTipTextView = finder.castView(view, R.id.adapter_payments_tip_text_view, "field 'mTipTextView'");
        view = finder.findRequiredView(source, R.id.adapter_payments_kliks_text_view, "field 'mKliksTextView'");
        target.mKliksTextView = finder.castView(view, R.id.adapter_payments_kliks_text_view, "field 'mKliksTextView'");
        view = finder.findRequiredView(source, R.id.adapter_payments_used_kliks_text_view, "field 'mUsedKliksTextView'");
        target.mUsedKliksTextView = finder.castView(view, R.id.adapter_payments_used_kliks_text_view, "field 'mUsedKliksTextView'");
        view = finder.findRequiredView(source, R.id.adapter_payments_reference_text_view, "field 'mReferenceTextView'");
        target.mReferenceTextView = finder.castView(view, R.id.adapter_payments_reference_text_view, "field 'mReferenceTextView'");
        // The payment_layout view has to be a LinearLayout, matching the field's declared type.
        view = finder.findRequiredView(source, R.id.payment_layout, "field 'mPaymentLayout'");
        target.mPaymentLayout = finder.castView(view, R.id.payment_layout, "field 'mPaymentLayout'");

        Resources res = finder.getContext(source).getResources();
        // The field gray is filled from colorPrimaryLight.
        target.white = res.getColor(R.color.white);
        target.gray = res.getColor(R.color.colorPrimaryLight);
    }

    /**
     * Only the eight view references are reset. The white and gray ints remain on the target.
     */
    @Override
    public void unbind(T target) {
        target.mHeaderTextView = null;
        target.mDateTextView = null;
        target.mPriceTextView = null;
        target.mTipTextView = null;
        target.mKliksTextView = null;
        target.mUsedKliksTextView = null;
        target.mReferenceTextView = null;
        target.mPaymentLayout = null;
    }
}
