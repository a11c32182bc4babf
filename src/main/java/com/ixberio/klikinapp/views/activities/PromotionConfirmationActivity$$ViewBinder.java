/*
 * Fills the confirmation screen's view fields from the inflated layout and hooks up its close
 * button, for use by ButterKnife.bind. Each field is looked up by its resource id and then cast to
 * the field's declared type. Unbinding clears those fields again.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.ProgressView;

public class PromotionConfirmationActivity$$ViewBinder<T extends PromotionConfirmationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id under source and assigns it to target. findRequiredView fails with the quoted
   * field description if the layout lacks the id, so every id listed here must exist in the
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessageTextView'");
    target.mMessageTextView = finder.castView(view, R.id.message, "field 'mMessageTextView'");
    view = finder.findRequiredView(source, R.id.promo_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.promo_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.promo_id, "field 'mPromoIdTextView'");
    target.mPromoIdTextView = finder.castView(view, R.id.promo_id, "field 'mPromoIdTextView'");
    view = finder.findRequiredView(source, R.id.image_logo, "field 'mImageLogo'");
    target.mImageLogo = finder.castView(view, R.id.image_logo, "field 'mImageLogo'");
    view = finder.findRequiredView(source, R.id.logo, "field 'mProgressView'");
    target.mProgressView = finder.castView(view, R.id.logo, "field 'mProgressView'");
    view = finder.findRequiredView(source, R.id.qr, "field 'mQrImageView'");
    target.mQrImageView = finder.castView(view, R.id.qr, "field 'mQrImageView'");
    // mNoQrLayout is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.no_qr_layout, "field 'mNoQrLayout'");
    target.mNoQrLayout = view;
    view = finder.findRequiredView(source, R.id.qr_text, "field 'mQrText'");
    target.mQrText = finder.castView(view, R.id.qr_text, "field 'mQrText'");
    view = finder.findRequiredView(source, R.id.timer_text_view, "field 'mTimer'");
    target.mTimer = finder.castView(view, R.id.timer_text_view, "field 'mTimer'");
    // The close button is not kept in a field. Only its listener holds a reference, and the
    // listener calls target.close().
    view = finder.findRequiredView(source, R.id.close_button, "method 'close'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call close
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.close();
      }
    });
  }

  /**
   * Nulls only the view fields. The close button's listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mMessageTextView = null;
    target.mNameTextView = null;
    target.mPromoIdTextView = null;
    target.mImageLogo = null;
    target.mProgressView = null;
    target.mQrImageView = null;
    target.mNoQrLayout = null;
    target.mQrText = null;
    target.mTimer = null;
  }
}
