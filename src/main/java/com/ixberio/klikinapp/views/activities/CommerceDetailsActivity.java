/*
 * Screen for one commerce: newIntent stores the commerce in the intent twice, as JSON and as its
 * id, and createFragment passes both strings to CommerceDetailsFragment.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment;

/**
 * Hosts the full details of a commerce. The fragment sets the action bar title and adds its map to
 * this activity's fragment manager.
 */
public class CommerceDetailsActivity extends SingleFragmentActivity {

    /**
     * Keys of the two extras that createFragment reads back.
     */
    private static final String EXTRA_COMMERCE = "extra.commerce";
    private static final String EXTRA_COMMERCE_ID = "extra.commerce_id";

    /**
     * The commerce travels as Gson JSON together with its id, so the fragment can fall back to
     * the id alone.
     */
    public static Intent newIntent(Context context, CommerceDTO commerce) {
        Intent intent = new Intent(context, CommerceDetailsActivity.class);
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        // The commerce must not be null, since getId is called on it.
        intent.putExtra(EXTRA_COMMERCE_ID, commerce.getId());
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Both extras are passed on as raw strings; decoding the JSON is left to the fragment.
        return CommerceDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_COMMERCE),
                getIntent().getStringExtra(EXTRA_COMMERCE_ID));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
