/*
 * Shows MyCodeFragment, supplied through createFragment, inside a single-fragment host, and
 * replaces the window background with the shared blurred main background once the base onCreate
 * has run.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.MyCodeFragment;

public class MyCodeActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context) {
        Intent i = new Intent(context, MyCodeActivity.class);
        return i;
    }

    @Override
    protected Fragment createFragment() {
        return MyCodeFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
