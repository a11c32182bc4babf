/*
 * Wires the five view fields of a coupon row holder (commerce, title, description, end date and
 * image) to the views in the row layout. It clears all five on unbind so that the holder keeps no
 * view references.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class MyCouponsListAdapter$CouponHolder$$ViewBinder<T extends MyCouponsListAdapter.CouponHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call fails with an error naming its field if the row layout lacks
        // that id, and castView then checks the view against the field's type.
        view = (View) finder.findRequiredView(source, R.id.coupon_commerce_text_view, "field 'mCommerceTextView'");
        target.mCommerceTextView = finder.castView(view, R.id.coupon_commerce_text_view, "field 'mCommerceTextView'");
        view = (View) finder.findRequiredView(source, R.id.coupon_title_text_view, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.coupon_title_text_view, "field 'mTitleTextView'");
        view = (View) finder.findRequiredView(source, R.id.coupon_description_text_view, "field 'mDescriptionTextView'");
        target.mDescriptionTextView = finder.castView(view, R.id.coupon_description_text_view, "field 'mDescriptionTextView'");
        view = (View) finder.findRequiredView(source, R.id.coupon_date_end_text_view, "field 'mDateEndTextView'");
        target.mDateEndTextView = finder.castView(view, R.id.coupon_date_end_text_view, "field 'mDateEndTextView'");
        view = (View) finder.findRequiredView(source, R.id.coupon_image_view, "field 'mImageImageView'");
        target.mImageImageView = finder.castView(view, R.id.coupon_image_view, "field 'mImageImageView'");
    }

    @Override
    public void unbind(T target) {
        // Every view field is nulled, matching the five lookups made in bind.
        target.mCommerceTextView = null;
        target.mTitleTextView = null;
        target.mDescriptionTextView = null;
        target.mDateEndTextView = null;
        target.mImageImageView = null;
    }
}
