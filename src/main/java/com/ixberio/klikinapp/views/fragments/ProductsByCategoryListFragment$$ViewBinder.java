/*
 * Looks up the three views the products-by-category fragment needs from the source and stores them
 * in its fields, then clears those fields again on unbind. Each lookup is required, so a layout
 * that lacks one of the ids fails at bind time with the quoted field name in the error message.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

@SuppressWarnings("ALL")
public class ProductsByCategoryListFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.ProductsByCategoryListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.generic_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.generic_recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.order_list_title, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.order_list_title, "field 'mTitleTextView'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
        // The progress bar field is declared as a plain View, so the found view is assigned
        // without a cast.
        target.mProgressBar = view;
    }

    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.mTitleTextView = null;
        target.mProgressBar = null;
    }
}
