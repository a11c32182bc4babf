/*
 * Connects a CommerceHolder to its row view: bind looks up six views by id, each of which must
 * exist and match its field's type, and stores them in the holder; unbind clears those six fields.
 * The favorite icon is not handled here, because the holder looks it up itself and only for the
 * footbar layout.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class CommerceAdapter$CommerceHolder$$ViewBinder<T extends CommerceAdapter.CommerceHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both the footbar and the list layout go through this binder, so each layout must contain all
   * six ids or row creation fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commerce_title_text_view, "field 'mCommerceTitleTextView'");
    target.mCommerceTitleTextView = finder.castView(view, R.id.commerce_title_text_view, "field 'mCommerceTitleTextView'");
    view = finder.findRequiredView(source, R.id.commerce_description_text_view, "field 'mCommerceDescriptionTextView'");
    target.mCommerceDescriptionTextView = finder.castView(view, R.id.commerce_description_text_view, "field 'mCommerceDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.kliks_text_view, "field 'mKliksTextView'");
    target.mKliksTextView = finder.castView(view, R.id.kliks_text_view, "field 'mKliksTextView'");
    view = finder.findRequiredView(source, R.id.rewards_text_view, "field 'mRewardsTextView'");
    target.mRewardsTextView = finder.castView(view, R.id.rewards_text_view, "field 'mRewardsTextView'");
    view = finder.findRequiredView(source, R.id.promotions_text_view, "field 'mPromotionsTextView'");
    target.mPromotionsTextView = finder.castView(view, R.id.promotions_text_view, "field 'mPromotionsTextView'");
  }

  @Override public void unbind(T target) {
    target.mCommerceTitleTextView = null;
    target.mCommerceDescriptionTextView = null;
    target.mImage = null;
    target.mKliksTextView = null;
    target.mRewardsTextView = null;
    target.mPromotionsTextView = null;
  }
}
