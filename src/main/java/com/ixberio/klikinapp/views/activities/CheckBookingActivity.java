/*
 * Opens a booking check screen by placing a CheckBookingFragment inside SingleFragmentActivity and
 * giving it the booking and booking config. newIntent stores both as Gson JSON. createFragment
 * passes those strings on as they are. onCreate sets a blurred window background after the base
 * setup.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.CheckBookingFragment;

public class CheckBookingActivity extends SingleFragmentActivity {

    private static final String BOOKING_EXTRA = "extra.booking";
    private static final String CONFIG_EXTRA = "extra.config";

    @Override
    protected Fragment createFragment() {
        String bookingJson = getIntent().getStringExtra(BOOKING_EXTRA);
        String config = getIntent().getStringExtra(CONFIG_EXTRA);
        return CheckBookingFragment.newInstance(bookingJson, config);
    }

    public static Intent newIntent(Context context, BookingDTO booking, BookingConfigDTO config) {
        Intent intent = new Intent(context, CheckBookingActivity.class);

        intent.putExtra(BOOKING_EXTRA, new Gson().toJson(booking));
        intent.putExtra(CONFIG_EXTRA, new Gson().toJson(config));

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the background is set once the base activity setup is
        // done.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }

}
