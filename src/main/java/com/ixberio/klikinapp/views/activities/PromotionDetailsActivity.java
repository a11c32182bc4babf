/*
 * Builds the launch intent for a single-promotion screen, and when the screen starts, reads the
 * same extras back to create its fragment. The promotion crosses the intent as a Gson JSON string
 * and the logo as a plain URL string, and the fragment receives both as strings.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.PromotionDetailsFragment;

/**
 * Hosts one promotion. RESULT_OK set by the fragment after a redemption is passed to the caller.
 */
public class PromotionDetailsActivity extends SingleFragmentActivity {

    private static final String EXTRA_PROMOTION = "extra.promotion";
    private static final String EXTRA_LOGO = "extra.logo";

    /**
     * A promotion costs no kliks, so the balance is not passed on to the fragment.
     */
    public static Intent createIntent(Context context, PromotionDTO promotion, BalanceDTO balance, String logoUrl) {
        Intent intent = new Intent(context, PromotionDetailsActivity.class);
        // Serialized with a new Gson so the DTO can travel as a String extra.
        intent.putExtra(EXTRA_PROMOTION, new Gson().toJson(promotion));
        intent.putExtra(EXTRA_LOGO, logoUrl);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // getStringExtra gives null for a missing key, so an intent not built by createIntent
        // hands nulls to the fragment.
        return PromotionDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_PROMOTION),
                getIntent().getStringExtra(EXTRA_LOGO));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
