/*
 * Packs a commerce's reward list, the customer's balance, the commerce id, the currency and the
 * logo URL into the launch intent. The activity then hands the same five strings to
 * RewardsListFragment when it builds its fragment. The list and the balance are stored as Gson
 * JSON, so the fragment is the one that turns them back into objects.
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
import com.ixberio.klikinapp.views.fragments.RewardsListFragment;

import java.util.List;

/**
 * Hosts the rewards of a commerce with the customer's kliks balance. The fragment closes this screen
 * with RESULT_OK after a redemption.
 */
public class RewardsListActivity extends SingleFragmentActivity {

    /**
     * A key written under one name and read under another yields null, so createIntent and
     * createFragment must use the same constants.
     */
    private static final String EXTRA_REWARDS = "extra.rewards";
    private static final String EXTRA_BALANCE = "extra.balance";
    private static final String EXTRA_COMMERCE_ID = "extra.commerce_id";
    private static final String EXTRA_CURRENCY = "extra.currency";
    private static final String EXTRA_LOGO = "extra.logo";

    public static Intent createIntent(Context context, List<PromotionDTO> rewards, BalanceDTO balance, String commerceId,
                                      String currency, String logoUrl) {
        Intent intent = new Intent(context, RewardsListActivity.class);
        // The list becomes a JSON array whose element type is not kept in the text, so the reader
        // must supply it when parsing.
        intent.putExtra(EXTRA_REWARDS, new Gson().toJson(rewards));
        intent.putExtra(EXTRA_BALANCE, new Gson().toJson(balance));
        intent.putExtra(EXTRA_COMMERCE_ID, commerceId);
        intent.putExtra(EXTRA_CURRENCY, currency);
        intent.putExtra(EXTRA_LOGO, logoUrl);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // All five arguments are strings, so they must follow the parameter order of
        // RewardsListFragment.newInstance exactly; a swapped pair would still compile.
        return RewardsListFragment.newInstance(getIntent().getStringExtra(EXTRA_REWARDS),
                getIntent().getStringExtra(EXTRA_BALANCE), getIntent().getStringExtra(EXTRA_COMMERCE_ID),
                getIntent().getStringExtra(EXTRA_CURRENCY), getIntent().getStringExtra(EXTRA_LOGO));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
