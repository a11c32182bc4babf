package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.MessageDetailsFragment;

/**
 * Hosts one message.
 */
public class MessageDetailsActivity extends SingleFragmentActivity {

    private static final String EXTRA_MESSAGE = "extra.message";

    public static Intent newIntent(Context context, MessageDTO message) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra(EXTRA_MESSAGE, new Gson().toJson(message));
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return MessageDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_MESSAGE));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window background after super.onCreate, once the window has been set up.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }
}
