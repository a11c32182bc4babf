/*
 * Opens the customer's payments. createFragment supplies a new MyPaymentsFragment for the
 * SingleFragmentActivity base to host, and onCreate then applies the shared blurred window
 * background.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.MyPaymentsFragment;

/**
 * Hosts the customer's payments.
 */
public class MyPaymentsActivity extends SingleFragmentActivity {

    /**
     * The intent carries no extras, so the fragment is built without arguments.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MyPaymentsActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return MyPaymentsFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
