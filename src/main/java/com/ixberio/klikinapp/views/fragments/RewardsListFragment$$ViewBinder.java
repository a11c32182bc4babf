/*
 * Binds the rewards list fragment's recycler view, empty-state text, kliks counter and how-to
 * button from its layout. Clicks on the button go to showHowToGetKliksScreen, and unbind nulls all
 * four fields.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class RewardsListFragment$$ViewBinder<T extends com.ixberio.klikinapp.views.fragments.RewardsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // all four ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.generic_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.generic_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.generic_no_item_text_view, "field 'mNoItemsTextView'");
    target.mNoItemsTextView = finder.castView(view, R.id.generic_no_item_text_view, "field 'mNoItemsTextView'");
    view = finder.findRequiredView(source, R.id.promotions_kliks_counter, "field 'mKliksTextView'");
    target.mKliksTextView = finder.castView(view, R.id.promotions_kliks_counter, "field 'mKliksTextView'");
    view = finder.findRequiredView(source, R.id.promotions_how_to_button, "field 'mHowToButton' and method 'showHowToGetKliksScreen'");
    target.mHowToButton = finder.castView(view, R.id.promotions_how_to_button, "field 'mHowToButton'");
    // The debouncing listener ignores clicks until its re-enable runnable, posted on the view, has
    // run, which cuts down on duplicate launches from a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showHowToGetKliksScreen();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mNoItemsTextView = null;
    target.mKliksTextView = null;
    target.mHowToButton = null;
  }
}
