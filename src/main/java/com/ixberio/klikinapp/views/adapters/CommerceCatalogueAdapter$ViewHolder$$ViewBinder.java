/*
 * Wires the catalogue row holder's two view fields to the views in its row layout, and clears both
 * references again on unbind.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class CommerceCatalogueAdapter$ViewHolder$$ViewBinder<T extends CommerceCatalogueAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the row has no view with that
        // id, and castView then types the view to the field's class.
        view = (View) finder.findRequiredView(source, R.id.headerText, "field 'headerText'");
        target.headerText = finder.castView(view, R.id.headerText, "field 'headerText'");
        view = (View) finder.findRequiredView(source, R.id.productsLayout, "field 'productsLayout'");
        target.productsLayout = finder.castView(view, R.id.productsLayout, "field 'productsLayout'");
    }

    @Override
    public void unbind(T target) {
        target.headerText = null;
        target.productsLayout = null;
    }
}
