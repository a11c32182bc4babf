package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment;

/**
 * Hosts the profile form. The fragment closes this screen with RESULT_OK once the profile is saved.
 */
public class EditAccountActivity extends SingleFragmentActivity {

    private static final String EXTRA_CUSTOMER = "extra.customer";

    public static Intent newIntent(Context context, CustomerDTO customer) {
        Intent intent = new Intent(context, EditAccountActivity.class);
        intent.putExtra(EXTRA_CUSTOMER, new Gson().toJson(customer));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return EditAccountFragment.newInstance(getIntent().getStringExtra(EXTRA_CUSTOMER));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
