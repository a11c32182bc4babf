/*
 * Binds the seven views of the reward details fragment from its layout and sends redeem button
 * clicks to showConfirmationDialog. unbind nulls the same seven fields.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class RewardDetailsFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.RewardDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description if the layout lacks that id, so
    // every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.promotion_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.promotion_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.promotion_description, "field 'mDetailsTextView'");
    target.mDetailsTextView = finder.castView(view, R.id.promotion_description, "field 'mDetailsTextView'");
    view = finder.findRequiredView(source, R.id.promotion_kliks_text_view, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.promotion_kliks_text_view, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.promotions_kliks_counter, "field 'mKliksTextView'");
    target.mKliksTextView = finder.castView(view, R.id.promotions_kliks_counter, "field 'mKliksTextView'");
    view = finder.findRequiredView(source, R.id.redeem_button, "field 'mRedeemButton' and method 'showConfirmationDialog'");
    target.mRedeemButton = finder.castView(view, R.id.redeem_button, "field 'mRedeemButton'");
    // The listener goes on the same view that was just cast into mRedeemButton.
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runnable, posted
    // to the view, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showConfirmationDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_image, "field 'mPromotionImageView'");
    target.mPromotionImageView = finder.castView(view, R.id.promotion_image, "field 'mPromotionImageView'");
    view = finder.findRequiredView(source, R.id.promotion_conditions, "field 'mConditionsTextView'");
    target.mConditionsTextView = finder.castView(view, R.id.promotion_conditions, "field 'mConditionsTextView'");
  }

  /**
   * Nulls every field set in bind, so the fragment keeps no reference to any of the bound views.
   */
  @Override public void unbind(T target) {
    target.mNameTextView = null;
    target.mDetailsTextView = null;
    target.mPriceTextView = null;
    target.mKliksTextView = null;
    target.mRedeemButton = null;
    target.mPromotionImageView = null;
    target.mConditionsTextView = null;
  }
}
