/*
 * Base presenter giving empty lifecycle hooks for subclasses to override, plus one shared
 * subscription field that onPause cancels. Subclasses must implement attachView and store any
 * running request in mSubscription so that pausing stops it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.View;

import rx.Subscription;

public abstract class BasePresenter implements Presenter {

    /**
     * Holds one subscription at a time; onPause cancels only whichever one was assigned last.
     */
    Subscription mSubscription;

    @Override
    public void onCreate() {
        // Empty body
    }

    @Override
    public void onStart() {
        // Empty body
    }

    @Override
    public void onPause() {
        // Null until a subclass starts a request, so pausing before that does nothing.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onStop() {
        // Empty body
    }

    @Override
    public void onResume() {
        // Empty body
    }

    @Override
    public void onDestroy() {
        // Empty body
    }


    @Override
    public abstract void attachView(View view);

}
