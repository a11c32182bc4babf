/*
 * Binds the promotion row's title, description and image views to the holder's fields. It also
 * resolves three colour resources into the holder's int fields, using the context of the source
 * view. Unbind clears only the three view fields, so the colour ints keep their values.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

// Generated code from Butter Knife. Do not modify!
public class PromotionsListAdapter$PromotionHolder$$ViewBinder<T extends com.ixberio.klikinapp.views.adapters.PromotionsListAdapter.PromotionHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_promotion_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.<TextView>castView(view, R.id.adapter_promotion_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.adapter_promotion_description, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.adapter_promotion_description, "field 'mDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.adapter_promotion_image, "field 'mImageImageView'");
    // The image must be an ImageView, and any other view type under this id stops binding.
    target.mImageImageView = finder.<ImageView>castView(view, R.id.adapter_promotion_image, "field 'mImageImageView'");
    // The colours are looked up on each bind through the source view's context, so a holder gets
    // the values for that context's configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.colorTitleActive = res.getColor(R.color.colorAccent);
    target.inactive = res.getColor(R.color.colorSemiTransparentDark);
    target.textActive = res.getColor(R.color.colorPrimaryDark);
  }

  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
    target.mImageImageView = null;
  }
}
