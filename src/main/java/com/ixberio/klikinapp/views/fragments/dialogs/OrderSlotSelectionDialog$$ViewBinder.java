package com.ixberio.klikinapp.views.fragments.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

/**
 * Looks up the list view with the generic recycler id in the source view and stores it in the
 * dialog's mRecyclerView, then clears that reference on unbind so the view can be released.
 */
public class OrderSlotSelectionDialog$$ViewBinder<T extends OrderSlotSelectionDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.generic_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.generic_recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
