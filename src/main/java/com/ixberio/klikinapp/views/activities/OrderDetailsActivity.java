/*
 * Shows one order. newIntent turns the order into a Gson JSON string, createFragment passes that
 * string to OrderDetailsFragment, and onCreate applies the shared blurred background.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.OrderDetailsFragment;

/**
 * Hosts the details of one order.
 */
public class OrderDetailsActivity extends SingleFragmentActivity {

    /**
     * Key shared by newIntent and createFragment; without the extra, the fragment receives null.
     */
    private static final String EXTRA_ORDER = "extra.order";

    public static Intent newIntent(Context context, OrderDTO order) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        // Only this JSON text crosses to the new screen, so the caller's OrderDTO object itself is
        // never shared with it.
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return OrderDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_ORDER));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
