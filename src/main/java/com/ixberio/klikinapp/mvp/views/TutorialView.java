/*
 * Contract a presenter uses to fill one tutorial page from string and drawable resource ids and to
 * reveal its button.
 */
package com.ixberio.klikinapp.mvp.views;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * One page of the tutorial.
 */
public interface TutorialView extends View {
    void setTitle(@StringRes int resId);
    void setText(@StringRes int resId);
    void setImage(@DrawableRes int resId);
    void showButton();
}
