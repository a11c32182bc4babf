/*
 * After a booking, shows a success screen with the kliks it earned, if any, and offers to copy the
 * booking into the device calendar. newIntent serialises the booking with Gson into an extra;
 * initUi parses it back and fills the texts, and the two buttons call addToCalendar and close. The
 * screen has no presenter, so BaseActivity forwards no lifecycle calls.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.IxberioBackground;

/**
 * Confirmation of a booking made in the app, with the kliks it earned and a button that adds the
 * booking to the device calendar. Closing it in any way reports RESULT_OK, which closes the
 * booking flow behind it.
 */
public class BookingSuccessActivity extends BaseActivity {

    /**
     * Extra keys written by newIntent and read back in initUi.
     */
    private static final String EXTRA_KLIKS = "extra.kliks";
    private static final String EXTRA_BOOKING = "extra.booking";

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.message)
    TextView mMessage;
    @Bind(R.id.success_booking_kliks_text_view)
    TextView mKliksTextView;
    @Bind(R.id.delivery_time_text_view)
    TextView mDeliveryTimeTextView;

    private BookingDTO mBooking;

    public static Intent newIntent(Context context, int earnedKliks, BookingDTO booking) {
        Intent intent = new Intent(context, BookingSuccessActivity.class);
        intent.putExtra(EXTRA_KLIKS, earnedKliks);
        // A JSON string travels as a plain String extra; initUi turns it back with the same Gson
        // mapping.
        intent.putExtra(EXTRA_BOOKING, new Gson().toJson(booking));
        return intent;
    }

    @Override
    void initUi() {
        // The background goes on the window before the layout is inflated on top of it.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        setContentView(R.layout.activity_booking_success);
        ButterKnife.bind(this);

        // Gson returns null for a missing extra, and addToCalendar checks for that.
        mBooking = new Gson().fromJson(getIntent().getStringExtra(EXTRA_BOOKING), BookingDTO.class);

        mTitle.setText(R.string.booking_success_title);
        mDeliveryTimeTextView.setVisibility(View.GONE);

        // The kliks line and its message are only shown when the booking earned kliks.
        int kliks = getIntent().getIntExtra(EXTRA_KLIKS, 0);
        // A missing extra reads as 0, and a negative count does the same: both views stay hidden.
        // With 25, the booking_success_points text gets 25 in its placeholder.
        if (kliks > 0) {
            mKliksTextView.setText(String.format(getString(R.string.booking_success_points), kliks));
            mKliksTextView.setVisibility(View.VISIBLE);
            mMessage.setVisibility(View.VISIBLE);
        } else {
            mKliksTextView.setVisibility(View.GONE);
            mMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing to inject: this screen has no presenter.
     */
    @Override
    void initInjector() {

    }

    @Override
    void initPresenter() {

    }

    @Override
    Presenter getPresenter() {
        // Returning null makes BaseActivity skip every lifecycle forward.
        return null;
    }

    /**
     * Opens the calendar app on a new event at the booking's date, named after the commerce and
     * placed at its address. Nothing happens when no app can add events.
     */
    @OnClick(R.id.add_to_calendar_button)
    void addToCalendar() {
        // Without a booking or a date there is no start time for the event, so the click is
        // ignored.
        if (mBooking == null || mBooking.getDate() == null) {
            return;
        }
        // The begin time is the date in epoch milliseconds, as Date.getTime gives it; no end time
        // is set.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, mBooking.getDate().getTime());
        CommerceRequestDTO commerce = mBooking.getCommerce();
        if (commerce != null) {
            intent.putExtra(CalendarContract.Events.TITLE, commerce.getName());
            if (commerce.getAddress() != null) {
                // The location has the form street, space, dash, space, city.
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION,
                        commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity());
            }
        }
        // resolveActivity returns null when no installed app handles the insert, which keeps
        // startActivity from throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @OnClick(R.id.success_booking_button)
    void close() {
        // The result is set before finish so that the caller receives it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through close, so it reports RESULT_OK instead of the default RESULT_CANCELED.
        close();
    }
}
