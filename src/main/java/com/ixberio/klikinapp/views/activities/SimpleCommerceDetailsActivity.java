/*
 * Both newIntent overloads always set the id extra, and the CommerceDTO overload adds the whole
 * commerce as Gson JSON on top. As a result, createFragment always has the id and has the JSON
 * only in the second case, and it hands both to the fragment as plain strings.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;

/**
 * Hosts the short details of a commerce, opened either with the whole commerce or with only its id
 * (the fragment then builds a commerce holding just the id).
 */
public class SimpleCommerceDetailsActivity extends SingleFragmentActivity {

    private static final String EXTRA_COMMERCE = "extra.commerce";
    private static final String EXTRA_COMMERCE_ID = "extra.commerce_id";

    /**
     * The id is stored as given; a null id leaves the extra null for the fragment.
     */
    public static Intent newIntent(Context context, String commerceId) {
        Intent intent = new Intent(context, SimpleCommerceDetailsActivity.class);
        intent.putExtra(EXTRA_COMMERCE_ID, commerceId);
        return intent;
    }

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        // Reuses the id-only overload so the id extra is set the same way in both cases; commerce
        // must not be null, since getId is called on it.
        Intent intent = newIntent(context, commerce.getId());
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // The commerce extra is absent when only the id was given; the fragment treats null as
        // "no serialized commerce".
        return SimpleCommerceDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_COMMERCE),
                getIntent().getStringExtra(EXTRA_COMMERCE_ID));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
