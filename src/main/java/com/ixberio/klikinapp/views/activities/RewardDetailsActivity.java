/*
 * Builds the launch intent for the reward details screen and, when the activity runs, turns its
 * extras back into the arguments of RewardDetailsFragment. The reward and balance travel as Gson
 * JSON text and the logo URL as plain text, so the fragment receives three strings and parses them
 * itself.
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
import com.ixberio.klikinapp.views.fragments.RewardDetailsFragment;

/**
 * Hosts one reward with the customer's kliks balance. RESULT_OK set by the fragment after a
 * redemption is passed to the caller.
 */
public class RewardDetailsActivity extends SingleFragmentActivity {

    /**
     * createIntent and createFragment share these keys; changing one side alone leaves the
     * fragment with a null argument.
     */
    private static final String EXTRA_REWARD = "extra.reward";
    private static final String EXTRA_BALANCE = "extra.balance";
    private static final String EXTRA_LOGO = "extra.logo";

    public static Intent createIntent(Context context, PromotionDTO reward, BalanceDTO balance, String logoUrl) {
        Intent intent = new Intent(context, RewardDetailsActivity.class);
        // A new Gson is made per call, and a null reward or balance is written as the JSON text
        // null rather than skipped.
        intent.putExtra(EXTRA_REWARD, new Gson().toJson(reward));
        intent.putExtra(EXTRA_BALANCE, new Gson().toJson(balance));
        intent.putExtra(EXTRA_LOGO, logoUrl);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return RewardDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_REWARD),
                getIntent().getStringExtra(EXTRA_BALANCE), getIntent().getStringExtra(EXTRA_LOGO));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
