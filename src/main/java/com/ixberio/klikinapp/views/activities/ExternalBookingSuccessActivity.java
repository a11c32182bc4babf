/*
 * Shows a success screen with the external booking message, reusing the booking success layout
 * with its calendar button and kliks text hidden. The booking is passed in the Intent as Gson
 * JSON. Closing by button and closing by back press both return RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.IxberioBackground;

public class ExternalBookingSuccessActivity extends BaseActivity {

    private static final String EXTRA_BOOKING = "extra.booking";

    private BookingDTO mBooking;

    @Bind(R.id.success_booking_kliks_text_view)
    TextView mKliksTextView;
    @Bind(R.id.message)
    TextView mMessageTextView;
    @Bind(R.id.add_to_calendar_button)
    Button mCalendarButton;

    public static Intent newIntent(Context context, BookingDTO booking) {
        Intent i = new Intent(context, ExternalBookingSuccessActivity.class);
        i.putExtra(EXTRA_BOOKING, new Gson().toJson(booking));
        return i;
    }

    @Override
    void initInjector() {

    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    @Override
    void initUi() {
        // Here the window background is set before the content view; the calendar button and kliks
        // count are hidden so that only the message is filled.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        setContentView(R.layout.activity_booking_success);
        ButterKnife.bind(this);
        mCalendarButton.setVisibility(View.GONE);
        mKliksTextView.setVisibility(View.GONE);
        mMessageTextView.setText(R.string.external_booking_message);
    }

    @Override
    void initPresenter() {

    }

    @OnClick(R.id.success_booking_button)
    void close() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Back is routed to close(), so the calling screen sees RESULT_OK either way.
     */
    @Override
    public void onBackPressed() {
        close();
    }

}
