package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.ExternalCommerceDetailsFragment;

/**
 * Hosts the details of a commerce that is not a member of the app, from which a booking can be
 * requested.
 */
public class ExternalCommerceDetailsActivity extends SingleFragmentActivity {

    private static final String EXTRA_COMMERCE = "extra.commerce";

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        Intent intent = new Intent(context, ExternalCommerceDetailsActivity.class);
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return ExternalCommerceDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_COMMERCE));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
