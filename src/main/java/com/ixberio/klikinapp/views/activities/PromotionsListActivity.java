/*
 * Starts the promotions list of one commerce. createIntent packs the list as a JSON array string
 * plus the commerce id and logo URL, and createFragment unpacks them in the order
 * PromotionsListFragment.newInstance expects.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.PromotionsListFragment;

import java.util.List;

/**
 * Hosts the promotions of a commerce. The fragment closes this screen with RESULT_OK after a
 * redemption, which the caller reads on request code 3.
 */
public class PromotionsListActivity extends SingleFragmentActivity {

    private static final String EXTRA_PROMOTIONS = "extra.promotions";
    private static final String EXTRA_COMMERCE_ID = "extra.commerce_id";
    private static final String EXTRA_LOGO = "extra.logo";

    public static Intent createIntent(Context context, List<PromotionDTO> promotions, String commerceId, String logoUrl) {
        Intent intent = new Intent(context, PromotionsListActivity.class);
        // Gson writes the list as one JSON array; for example, two promotions give "[{...},{...}]"
        // and an empty list gives "[]".
        intent.putExtra(EXTRA_PROMOTIONS, new Gson().toJson(promotions));
        // The commerce id passes through unchanged as a string, and a null stays null when read
        // back.
        intent.putExtra(EXTRA_COMMERCE_ID, commerceId);
        intent.putExtra(EXTRA_LOGO, logoUrl);
        return intent;
    }

    /**
     * The five arguments are positional, with the nulls in the second and fourth slots, and they
     * must line up with newInstance's parameter order.
     */
    @Override
    protected Fragment createFragment() {
        // Promotions need no balance or currency, so both are left out.
        return PromotionsListFragment.newInstance(getIntent().getStringExtra(EXTRA_PROMOTIONS), null,
                getIntent().getStringExtra(EXTRA_COMMERCE_ID), null, getIntent().getStringExtra(EXTRA_LOGO));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
