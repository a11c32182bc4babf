/*
 * Single access point for the main window background; the full-screen activities call
 * getInstance().getMainBlurBackground(this) during setup and set the result on their window.
 */
package com.ixberio.klikinapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.ixberio.klikinapp.R;

/**
 * The blurred main background that the full-screen activities set on their window.
 */
public class IxberioBackground {

    private static IxberioBackground instance;

    private IxberioBackground() {
    }

    /**
     * Created lazily on the first call; the object holds no state, so every caller gets the same
     * behaviour from it.
     */
    public static IxberioBackground getInstance() {
        if (instance == null) {
            instance = new IxberioBackground();
        }
        return instance;
    }

    /**
     * A new drawable each call, since a drawable set on one window must not be shared with
     * another.
     */
    public Drawable getMainBlurBackground(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.main_background);
    }
}
