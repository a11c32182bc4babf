/*
 * Lifecycle contract for presenters: a view is attached, then create-to-destroy callbacks follow.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.View;

public interface Presenter {
    void attachView(View view);
    void onCreate();
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
}
