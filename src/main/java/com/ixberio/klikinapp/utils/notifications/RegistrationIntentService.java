/*
 * Asks the Instance ID service for a push token for the app's sender id and stores it in the
 * session. IntentService runs onHandleIntent on a worker thread, so the blocking getToken call
 * stays off the main thread. Each start of the service fetches the token once, and the service
 * stops itself when the work is done.
 */
package com.ixberio.klikinapp.utils.notifications;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import java.io.IOException;

/**
 * Gets this device's push notification token in the background and keeps it in the session, from
 * where it goes to the server with the device (e.g. when unregistering it on logout).
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegistrationService";

    public RegistrationIntentService() {
        // The tag given to the superclass also names the worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // getToken makes a blocking network call, which is why it runs here and not on the
            // main thread.
            String token = InstanceID.getInstance(this)
                    .getToken(getString(R.string.gcm_sender_id), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            // The session's token is overwritten only after a successful fetch; when the fetch
            // fails, the previous value stays.
            IxberioSession.getInstance().setPushToken(token);
        } catch (IOException e) {
            // Without a token the app works as before; push notifications just do not arrive.
            Log.e(TAG, "Push token not available", e);
        }
    }
}
