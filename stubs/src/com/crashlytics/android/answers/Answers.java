// Stand-in for the Answers analytics SDK (not served by any registry here): it writes each logged
// event to android.util.Log and keeps the list of logged events readable in memory.
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Singleton the presenters send their analytics events to.
 */
public class Answers {

    private static final String TAG = "Answers";

    private static Answers sInstance;

    private final List<AnswersEvent<?>> mLoggedEvents = new ArrayList<>();

    /**
     * Made on first call here; real Answers comes from Fabric and needs Fabric set up first.
     */
    public static synchronized Answers getInstance() {
        if (sInstance == null) {
            sInstance = new Answers();
        }
        return sInstance;
    }

    public void logCustom(CustomEvent event) {
        record(event);
    }

    public void logSignUp(SignUpEvent event) {
        record(event);
    }

    public void logLogin(LoginEvent event) {
        record(event);
    }

    public void logPurchase(PurchaseEvent event) {
        record(event);
    }

    public void logAddToCart(AddToCartEvent event) {
        record(event);
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        record(event);
    }

    private void record(AnswersEvent<?> event) {
        if (event == null) {
            throw new NullPointerException("event must not be null");
        }
        synchronized (mLoggedEvents) {
            mLoggedEvents.add(event);
        }
        Log.i(TAG, event.toString());
    }

    /** Events logged so far, oldest first. */
    public List<AnswersEvent<?>> getLoggedEvents() {
        synchronized (mLoggedEvents) {
            return Collections.unmodifiableList(new ArrayList<>(mLoggedEvents));
        }
    }
}
