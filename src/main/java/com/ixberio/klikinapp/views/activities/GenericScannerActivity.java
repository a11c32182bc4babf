package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;

/**
 * Hosts the QR scanner. In single mode a scanned commerce opens its short details, otherwise its
 * full details.
 */
public class GenericScannerActivity extends SingleFragmentActivity {

    private static final String EXTRA_SINGLE_MODE = "extra.single_mode";

    public static Intent newIntent(Context context, boolean singleMode) {
        Intent intent = new Intent(context, GenericScannerActivity.class);
        intent.putExtra(EXTRA_SINGLE_MODE, singleMode);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return GenericScannerFragment.newInstance(getIntent().getBooleanExtra(EXTRA_SINGLE_MODE, false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
