/*
 * Fills the reward row holder's two text views and three colour fields from its item view. bind
 * looks up each view by id, casts it to the field's type, and fails with a message naming the
 * field if the view is absent or of another type.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixberio.klikinapp.R;

public class RewardsListAdapter$RewardHolder$$ViewBinder<T extends RewardsListAdapter.RewardHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_reward_kliks_number_text_view, "field 'mKliksTextView'");
    target.mKliksTextView = finder.castView(view, R.id.adapter_reward_kliks_number_text_view, "field 'mKliksTextView'");
    view = finder.findRequiredView(source, R.id.adapter_reward_description, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.adapter_reward_description, "field 'mDescriptionTextView'");
    Resources res = finder.getContext(source).getResources();
    target.colorTitleActive = res.getColor(R.color.colorAccent);
    target.inactive = res.getColor(R.color.colorSemiTransparentDark);
    target.textActive = res.getColor(R.color.colorPrimaryDark);
  }

  @Override public void unbind(final T target) {
    // Only the view references are cleared; the int colour fields hold no view and are left as
    // they are.
    target.mKliksTextView = null;
    target.mDescriptionTextView = null;
  }
}
