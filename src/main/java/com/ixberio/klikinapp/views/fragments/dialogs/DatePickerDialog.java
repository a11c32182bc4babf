/*
 * newInstance packs the type and date into the fragment's arguments, and onCreateDialog reads them
 * back to build the framework picker. The picker's callback turns the chosen year, month and day
 * into a Date. sendResult then casts the receiver that mType selects to DatePickedListener and
 * hands it that Date.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker that starts on the given date. The picked date, at the start of that day, goes to
 * the activity (type PARENT_TYPE_ACTIVITY) or else to the target fragment, which must implement
 * DatePickedListener.
 */
public class DatePickerDialog extends DialogFragment {

    /**
     * Any other type value sends the result to the target fragment, so a caller using such a type
     * must have set one with setTargetFragment.
     */
    public static final int PARENT_TYPE_ACTIVITY = 0;
    private static final String ARG_TYPE = "type";
    private static final String ARG_DATE = "date";

    private int mType;

    public static DatePickerDialog newInstance(int type, Date date) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putSerializable(ARG_DATE, date);

        DatePickerDialog fragment = new DatePickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The type is read here rather than kept from newInstance, because a recreated fragment
        // gets only its arguments back; sendResult reads mType later, from the picker's callback.
        mType = getArguments().getInt(ARG_TYPE);
        Date date = (Date) getArguments().getSerializable(ARG_DATE);

        Calendar calendar = Calendar.getInstance();
        // With no date in the arguments, the picker opens on today, the time getInstance gives.
        if (date != null) {
            calendar.setTime(date);
        }

        return new android.app.DatePickerDialog(getActivity(),
                (view, year, month, dayOfMonth) -> {
                    Calendar picked = Calendar.getInstance();
                    // Without clear, the new Calendar keeps the current time of day; cleared,
                    // picking 5 March yields 00:00:00.000 of that day in the default time zone.
                    picked.clear();
                    picked.set(year, month, dayOfMonth);
                    sendResult(picked.getTime());
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void sendResult(Date date) {
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((DatePickedListener) getActivity()).onDateSelected(date);
        } else {
            ((DatePickedListener) getTargetFragment()).onDateSelected(date);
        }
    }

    public interface DatePickedListener {
        void onDateSelected(Date date);
    }
}
