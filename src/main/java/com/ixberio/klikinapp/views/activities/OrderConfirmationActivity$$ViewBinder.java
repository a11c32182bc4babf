/*
 * Wires OrderConfirmationActivity's five text views to the inflated layout by id and attaches the
 * confirm button's tap to endProcess. Every lookup is required, so a layout lacking any of these
 * ids fails at bind time. The failure carries the description string naming the field or method.
 * unbind clears the same five fields.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class OrderConfirmationActivity$$ViewBinder<T extends OrderConfirmationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.confirmation_title_text_view, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.confirmation_title_text_view, "field 'mTitleTextView'");
        view = finder.findRequiredView(source, R.id.confirmation_subtitle_text_view, "field 'mSubtitleTextView'");
        target.mSubtitleTextView = finder.castView(view, R.id.confirmation_subtitle_text_view, "field 'mSubtitleTextView'");
        view = finder.findRequiredView(source, R.id.confirmation_message_text_view, "field 'mMessageTextView'");
        target.mMessageTextView = finder.castView(view, R.id.confirmation_message_text_view, "field 'mMessageTextView'");
        view = finder.findRequiredView(source, R.id.confirmation_kliks, "field 'mKliksTextView'");
        target.mKliksTextView = finder.castView(view, R.id.confirmation_kliks, "field 'mKliksTextView'");
        view = finder.findRequiredView(source, R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'");
        target.mDeliveryTimeTextView = finder.castView(view, R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'");
        // The confirm button is looked up only to attach the listener. It has no field, which is
        // why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.confirmation_button, "method 'endProcess'");
        // Debouncing drops a quick second tap instead of calling endProcess twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.endProcess();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTitleTextView = null;
        target.mSubtitleTextView = null;
        target.mMessageTextView = null;
        target.mKliksTextView = null;
        target.mDeliveryTimeTextView = null;
    }
}
