/*
 * Binds a group row's views into the holder by id: the name, min and max TextViews, the free-text
 * TextView, and the LinearLayout that bindGroup fills with one inflated view per item. Each lookup
 * is required, so the group layout must contain all five ids. Unbind sets every one of those
 * fields back to null.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class ProductDetailsAdapter$ItemViewHolder$$ViewBinder<T extends ProductDetailsAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupName'");
    target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
    view = finder.findRequiredView(source, R.id.group_min, "field 'groupMin'");
    target.groupMin = finder.castView(view, R.id.group_min, "field 'groupMin'");
    view = finder.findRequiredView(source, R.id.group_max, "field 'groupMax'");
    target.groupMax = finder.castView(view, R.id.group_max, "field 'groupMax'");
    view = finder.findRequiredView(source, R.id.group_free_text, "field 'groupFreeText'");
    target.groupFreeText = finder.castView(view, R.id.group_free_text, "field 'groupFreeText'");
    view = finder.findRequiredView(source, R.id.group_items_layout, "field 'groupItemsList'");
    target.groupItemsList = finder.castView(view, R.id.group_items_layout, "field 'groupItemsList'");
  }

  @Override public void unbind(T target) {
    target.groupName = null;
    target.groupMin = null;
    target.groupMax = null;
    target.groupFreeText = null;
    target.groupItemsList = null;
  }
}
