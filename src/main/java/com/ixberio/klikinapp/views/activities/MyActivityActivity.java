package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.MyActivityFragment;

/**
 * Hosts the menu of the customer's bookings, orders and payments. The category of the commerce picks
 * the wording of the bookings button.
 */
public class MyActivityActivity extends SingleFragmentActivity {

    private static final String EXTRA_CATEGORY = "extra.category";

    public static Intent newIntent(Context context, String category) {
        Intent intent = new Intent(context, MyActivityActivity.class);
        intent.putExtra(EXTRA_CATEGORY, category);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return MyActivityFragment.newInstance(getIntent().getStringExtra(EXTRA_CATEGORY));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
