/*
 * Connects the promotion details fragment to its layout. It finds the name, description, image,
 * redeem button and conditions views, casts each one to its field type and assigns it, and routes
 * a click on the redeem button to showConfirmationDialog. Every lookup is required, so a missing
 * id fails at bind time with the quoted description in the message. unbind nulls the five fields
 * but leaves the click listener on the view.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

@SuppressWarnings("ALL")
public class PromotionDetailsFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.PromotionDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.promotion_name, "field 'mNameTextView'");
        target.mNameTextView = finder.castView(view, R.id.promotion_name, "field 'mNameTextView'");
        view = finder.findRequiredView(source, R.id.promotion_description, "field 'mDetailsTextView'");
        target.mDetailsTextView = finder.castView(view, R.id.promotion_description, "field 'mDetailsTextView'");
        view = finder.findRequiredView(source, R.id.promotion_image, "field 'mPromotionImage'");
        target.mPromotionImage = finder.castView(view, R.id.promotion_image, "field 'mPromotionImage'");
        view = finder.findRequiredView(source, R.id.redeem_button, "field 'mRedeemButton' and method 'showConfirmationDialog'");
        target.mRedeemButton = finder.castView(view, R.id.redeem_button, "field 'mRedeemButton'");
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
        // handling the first one, so a quick double tap opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.showConfirmationDialog();
            }
        });
        view = finder.findRequiredView(source, R.id.promotion_conditions, "field 'mPromotionConditions'");
        target.mPromotionConditions = finder.castView(view, R.id.promotion_conditions, "field 'mPromotionConditions'");
    }

    @Override public void unbind(T target) {
        target.mNameTextView = null;
        target.mDetailsTextView = null;
        target.mPromotionImage = null;
        target.mRedeemButton = null;
        target.mPromotionConditions = null;
    }
}
