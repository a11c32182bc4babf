/*
 * Connects NewOrderActivity's three cart views to the inflated layout and sends cart button taps
 * to showCart. unbind clears those references again. Each view is looked up by id and cast into
 * the target's field. For the button, a click listener is then attached to the same view.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class NewOrderActivity$$ViewBinder<T extends NewOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cart_counter_text_view, "field 'mCounterTextView'");
        target.mCounterTextView = finder.castView(view, R.id.cart_counter_text_view, "field 'mCounterTextView'");
        view = finder.findRequiredView(source, R.id.cart_price_text_view, "field 'mPriceTextView'");
        target.mPriceTextView = finder.castView(view, R.id.cart_price_text_view, "field 'mPriceTextView'");
        // The cart button view serves as both the field and the click source, so the description
        // string names both. If the view is missing, the lookup fails here, before any listener is
        // set.
        view = finder.findRequiredView(source, R.id.cart_button, "field 'mButton' and method 'showCart'");
        target.mButton = finder.castView(view, R.id.cart_button, "field 'mButton'");
        // The debouncing listener drops taps that arrive in quick succession, so a rapid double
        // tap opens the cart only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCart();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listener stays attached to the button view.
        target.mCounterTextView = null;
        target.mPriceTextView = null;
        target.mButton = null;
    }
}
