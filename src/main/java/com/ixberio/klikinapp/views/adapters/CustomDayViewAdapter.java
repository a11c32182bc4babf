/*
 * Fills each calendar cell with an inflated day layout and tells the cell which text view holds
 * the day number.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;

/**
 * Calendar day cell with the day number and, under it, a discount label that CustomDayDecorator
 * fills in.
 */
public class CustomDayViewAdapter implements DayViewAdapter {

    @Override
    public void makeCellView(CalendarCellView parent) {
        // attachToRoot is false, so the parent only supplies layout params; the explicit addView
        // below then attaches the layout once.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_calendar_day, parent, false);
        parent.addView(layout);
        // The calendar writes the day number and its state colours into this text view.
        parent.setDayOfMonthTextView((TextView) layout.findViewById(R.id.calendar_day_text_view));
    }
}
