/*
 * Fills the message holder's three text view fields from its row layout. It also loads the two
 * colors the holder uses for read and unread headers from the row's resources.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class MessagesListAdapter$MessageHolder$$ViewBinder<T extends MessagesListAdapter.MessageHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.message_header_text_view, "field 'mHeaderTextView'");
        target.mHeaderTextView = finder.castView(view, R.id.message_header_text_view, "field 'mHeaderTextView'");
        view = (View) finder.findRequiredView(source, R.id.message_date_text_view, "field 'mDateTextView'");
        target.mDateTextView = finder.castView(view, R.id.message_date_text_view, "field 'mDateTextView'");
        view = (View) finder.findRequiredView(source, R.id.message_text_view, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.message_text_view, "field 'mTextView'");
        // Colors are resolved through the source view's context, so both ints are ready once the
        // holder's constructor has bound it, before bindMessage runs.
        Resources res = finder.getContext(source).getResources();
        target.black = res.getColor(R.color.colorPrimaryDark);
        target.accent = res.getColor(R.color.colorAccent);
    }

    @Override
    public void unbind(T target) {
        // The color ints stay set on unbind since they hold no view reference.
        target.mHeaderTextView = null;
        target.mDateTextView = null;
        target.mTextView = null;
    }
}
