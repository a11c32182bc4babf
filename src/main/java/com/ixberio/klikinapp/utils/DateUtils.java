/*
 * Formats dates with patterns taken from string resources, and converts between the
 * "yyyy-MM-dd'T'HH:mm" slot text and Date. Its Context comes from injection.
 */
package com.ixberio.klikinapp.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class DateUtils {
    private Context mContext;

    @Inject
    public DateUtils(@Activity Context context) {
        mContext = context;
    }

    public String getFormattedDate(Date date) {
        // Reading the pattern from a resource lets each locale supply its own date layout.
        String format = mContext.getString(R.string.format_date);
        return DateFormat.format(format, date).toString();
    }

    public String getFormattedDateTime(Date date) {
        String formating = mContext.getString( R.string.format_date_time );
        CharSequence formated = DateFormat.format(formating, date);
        return formated.toString();
    }

    public Date timeSlotToDate(String timeSlot) {
        // A new SimpleDateFormat is built on each call and parses in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        Date result;
        try {
            result = sdf.parse(timeSlot);
        } catch (ParseException e) {
            e.printStackTrace();
            result = new Date();
        }
        return result;
    }

    public String dateSlotToTimeString(Date date) {
        // Keeps only the hour and minute in 24-hour form and drops the date part.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date d = new Date();
        return sdf.format(date);
    }
}
