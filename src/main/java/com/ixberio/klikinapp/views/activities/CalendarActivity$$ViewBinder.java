/*
 * Looks up the required calendar view, casts it to CalendarPickerView and stores it in mCalendar;
 * unbind sets that field back to null.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.squareup.timessquare.CalendarPickerView;

public class CalendarActivity$$ViewBinder<T extends CalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when no view with this id exists.
    view = finder.findRequiredView(source, R.id.calendar, "field 'mCalendar'");
    target.mCalendar = finder.<CalendarPickerView>castView(view, R.id.calendar, "field 'mCalendar'");
  }

  @Override
  public void unbind(T target) {
    target.mCalendar = null;
  }
}
