/*
 * Matching is by weekday only. On every decorate call the whole slot list is scanned, each slot's
 * day strings are turned into Calendar weekday values through Day, and the label appears only on
 * days of the month on display.
 */
package com.ixberio.klikinapp.views.custom;

import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Day;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Marks the calendar days on which a booking slot gives a discount with the best such discount,
 * e.g. "-20%". Without slots no day is marked.
 */
public class CustomDayDecorator implements CalendarCellDecorator {

    private final List<SlotDTO> mSlots;

    public CustomDayDecorator(List<SlotDTO> slots) {
        mSlots = slots;
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        TextView discountView = (TextView) cellView.findViewById(R.id.calendar_day_discount_text_view);
        // Cells without the discount view are left as they are.
        if (discountView == null) {
            return;
        }
        // Cells are reused from month to month, so the label is always set or cleared.
        int discount = getDiscount(date);
        // Days of neighbouring months that fill the grid get no label, even when their weekday
        // matches.
        if (discount > 0 && cellView.isCurrentMonth()) {
            discountView.setText("-" + discount + "%");
            discountView.setVisibility(View.VISIBLE);
        } else {
            discountView.setText(null);
            discountView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the largest discount among slots whose days include the date's weekday, or 0. For
     * example, a 10 slot for Monday and a 20 slot for Monday and Tuesday give 20 for both days. A
     * slot not above the best so far is skipped before its days are read.
     */
    private int getDiscount(Date date) {
        int discount = 0;
        if (mSlots == null) {
            return discount;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        for (SlotDTO slot : mSlots) {
            if (slot.getDiscount() > discount && slot.getDaysOfWeek() != null) {
                for (String day : slot.getDaysOfWeek()) {
                    if (new Day(day).getDayValue() == dayOfWeek) {
                        discount = slot.getDiscount();
                        break;
                    }
                }
            }
        }
        return discount;
    }
}
