/*
 * Lets the user pick one date inside a bounded range and returns it to the caller. newIntent
 * stores the excluded dates and optional slots as JSON and the other dates as Serializable extras.
 * onCreate reads them back, and initUi sets up the CalendarPickerView with a custom day view, a
 * selectability filter, slot decorators and the range. The filter rejects any day that shares year
 * and day-of-year with an excluded date. The done action returns mSelectedDate under
 * SELECTED_DATE_EXTRA with RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.adapters.CustomDayViewAdapter;
import com.ixberio.klikinapp.views.custom.CustomDayDecorator;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarActivity extends BaseActivity implements CalendarPickerView.OnDateSelectedListener {

    private static final String EXCEPTION_EXTRA = "extras.exception";
    private static final String INIT_DATE_EXTRA = "extras.init_date";
    private static final String END_DATE_EXTRA = "extras.end_date";
    private static final String SLOTS_EXTRA = "extras.slot";
    public static final String SELECTED_DATE_EXTRA = "com.ixberio.args.selected_date";

    private List<Date> mExceptionDates;
    @Bind(R.id.calendar) CalendarPickerView mCalendar;
    private Date mInitDate, mEndDate, mSelectedDate;
    private List<SlotDTO> mSlots;

    /**
     * Excluded dates are sent as a Gson JSON string rather than a Serializable list; onCreate
     * parses them back with a TypeToken for ArrayList<Date>.
     */
    public static Intent newIntent(Context context, List<Date> exception, Date selectedDate, Date initDate, Date endDate) {
        Intent i = new Intent(context, CalendarActivity.class);
        i.putExtra(EXCEPTION_EXTRA, new Gson().toJson(exception));
        i.putExtra(SELECTED_DATE_EXTRA, selectedDate);
        i.putExtra(INIT_DATE_EXTRA, initDate);
        i.putExtra(END_DATE_EXTRA, endDate);
        return i;
    }

    /**
     * Adds the slot list as JSON to the shorter overload's Intent; without it the slot extra is
     * absent, Gson returns null for the null string, and mSlots stays null.
     */
    public static Intent newIntent(Context context, List<Date> exception, Date selectedDate, Date initDate, Date endDate, List<SlotDTO> slotList) {
        Intent i = newIntent(context, exception, selectedDate, initDate, endDate);
        i.putExtra(SLOTS_EXTRA, new Gson().toJson(slotList));
        return i;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Type listType = new TypeToken<ArrayList<Date>>() { }.getType();
        mExceptionDates = new Gson().fromJson(getIntent().getStringExtra(EXCEPTION_EXTRA), listType);
        mInitDate = (Date) getIntent().getSerializableExtra(INIT_DATE_EXTRA);
        mEndDate = (Date) getIntent().getSerializableExtra(END_DATE_EXTRA);

        Type mSlotsListType = new TypeToken<ArrayList<SlotDTO>>() { }.getType();
        mSlots = new Gson().fromJson(getIntent().getStringExtra(SLOTS_EXTRA), mSlotsListType);

        // If init and end dates are equal, move the end date one minute later
        if (mInitDate.getTime() == mEndDate.getTime()) {
            // For a 10:00 to 10:00 range the end becomes 10:01, so the range has a nonzero length
            // before initUi adds a day.
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(mEndDate);
            endCalendar.add(Calendar.MINUTE, 1);
            mEndDate = endCalendar.getTime();
        }

        // The extras are parsed first, so mInitDate, mEndDate, mExceptionDates and mSlots are
        // already set when the base onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    void initInjector() {

    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The picker's end is one day past mEndDate; for example, an end of 10:01 on the 5th
        // becomes 10:01 on the 6th.
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(mEndDate);
        // Extend the calendar range by one day
        endCalendar.add(Calendar.DATE, 1);

        mCalendar.setCustomDayView(new CustomDayViewAdapter());
        mCalendar.setDateSelectableFilter(this::isSelectable);
        // Dates the picker refuses, such as those rejected by isSelectable, show this toast
        // instead of being selected.
        mCalendar.setOnInvalidDateSelectedListener(date -> Toast.makeText(this, getString(R.string.unselectable_date), Toast.LENGTH_SHORT).show());
        List<CalendarCellDecorator> decorators = new ArrayList<>();
        decorators.add(new CustomDayDecorator(mSlots));
        mCalendar.setDecorators(decorators);

        // If init rejects the range, the end is pushed one more day and init is retried once; a
        // second failure is not caught.
        try {
            mCalendar.init(mInitDate, endCalendar.getTime());
        } catch (Exception e) {
            endCalendar.add(Calendar.DATE, 1);
            mCalendar.init(mInitDate, endCalendar.getTime());
        }
        mSelectedDate = (Date) getIntent().getSerializableExtra(SELECTED_DATE_EXTRA);

        // A missing selected date, or one before the range start, falls back to mInitDate; dates
        // after mEndDate are not checked here.
        if (mSelectedDate == null || mSelectedDate.getTime() < mInitDate.getTime()) {
            mSelectedDate = mInitDate;
        }
        mCalendar.selectDate(mSelectedDate);
    }

    /**
     * Compares by year and day-of-year in the default time zone, so any time on an excluded day
     * blocks the whole day; an empty exception list makes every date selectable. A date that
     * passes is also stored as mSelectedDate.
     */
    private boolean isSelectable(Date date) {
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(date);
        for (Date reference : mExceptionDates) {
            Calendar refCalendar = Calendar.getInstance();
            refCalendar.setTime(reference);
            if (refCalendar.get(Calendar.YEAR) == calendarDate.get(Calendar.YEAR) &&
                    refCalendar.get(Calendar.DAY_OF_YEAR) == calendarDate.get(Calendar.DAY_OF_YEAR)) {
                return false;
            }
        }
        mSelectedDate = date;
        return true;
    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    @Override void initPresenter() { }

    @Override
    public void onDateSelected(Date date) {
        mSelectedDate = date;
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Done returns mSelectedDate with RESULT_OK; the up button above only finishes, so the
        // caller gets no date. Every item returns true.
        if (item.getItemId() == R.id.action_done) {
            Intent resultData = new Intent();
            resultData.putExtra(SELECTED_DATE_EXTRA, mSelectedDate);
            setResult(RESULT_OK, resultData);
            finish();
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }
}
