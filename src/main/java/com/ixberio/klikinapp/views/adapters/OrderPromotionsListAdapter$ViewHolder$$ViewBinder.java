/*
 * Looks up the card, radio button and three text views of a promotion row by id and casts each to
 * its holder field's type, failing if any is missing, while unbind clears all five fields.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixberio.klikinapp.R;

public class OrderPromotionsListAdapter$ViewHolder$$ViewBinder<T extends OrderPromotionsListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The description string quotes the field name in the error raised for a missing or
        // mistyped view.
        view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
        view = finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'");
        target.radioButton = finder.castView(view, R.id.radioButton, "field 'radioButton'");
        view = finder.findRequiredView(source, R.id.titleText, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.titleText, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.descriptionText, "field 'descriptionText'");
        target.descriptionText = finder.castView(view, R.id.descriptionText, "field 'descriptionText'");
        view = finder.findRequiredView(source, R.id.minAmountText, "field 'minAmountText'");
        target.minAmountText = finder.castView(view, R.id.minAmountText, "field 'minAmountText'");
    }

    @Override public void unbind(T target) {
        target.cardView = null;
        target.radioButton = null;
        target.titleText = null;
        target.descriptionText = null;
        target.minAmountText = null;
    }
}
