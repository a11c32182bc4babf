/*
 * Opens the table booking form for one commerce. newIntent serialises the commerce and the booking
 * configuration to JSON strings with Gson. createFragment passes those strings unchanged to
 * NewBookingFragment, and onCreate then applies the shared blurred background.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.NewBookingFragment;

/**
 * Hosts the table booking form. The fragment closes this screen with RESULT_OK once the booking is
 * made, which the caller reads on request code 0.
 */
public class NewBookingActivity extends SingleFragmentActivity {

    /**
     * Keys shared by newIntent and createFragment; if they differ, the fragment receives null
     * strings.
     */
    private static final String EXTRA_COMMERCE = "extra.commerce";
    private static final String EXTRA_CONFIG = "extra.config";

    public static Intent newIntent(Context context, CommerceDTO commerce, BookingConfigDTO config) {
        Intent intent = new Intent(context, NewBookingActivity.class);
        // The DTOs travel as JSON text, so they need no Parcelable or Serializable support; a null
        // commerce becomes the text "null".
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return NewBookingFragment.newInstance(getIntent().getStringExtra(EXTRA_COMMERCE),
                getIntent().getStringExtra(EXTRA_CONFIG));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
