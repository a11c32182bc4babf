/*
 * Wraps CouponDetailsFragment: newIntent packs the coupon as Gson JSON, and createFragment hands
 * that string to the fragment, which does the decoding.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment;

/**
 * Hosts one coupon of the wallet. The fragment closes this screen with RESULT_OK once the coupon is
 * used.
 */
public class CouponDetailsActivity extends SingleFragmentActivity {

    /**
     * The key shared by newIntent and createFragment.
     */
    private static final String EXTRA_COUPON = "extra.coupon";

    /**
     * The coupon travels as a String extra, so CouponDTO needs no Parcelable support.
     */
    public static Intent newIntent(Context context, CouponDTO coupon) {
        Intent intent = new Intent(context, CouponDetailsActivity.class);
        intent.putExtra(EXTRA_COUPON, new Gson().toJson(coupon));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // The JSON string is passed through unchanged; this activity never decodes the coupon
        // itself.
        return CouponDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_COUPON));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
