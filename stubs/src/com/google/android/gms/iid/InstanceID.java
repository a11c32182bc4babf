// Stand-in for Google Play services' InstanceID (play-services-iid is not served by any registry
// reachable here): hands out a push token for this app on this device. The token is derived from
// the app id (package name), the device's ANDROID_ID, the authorized entity and the scope, so it
// is stable for one app install on one device and differs between devices.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class InstanceID {

    private final Context mContext;

    private InstanceID(Context context) {
        mContext = context;
    }

    public static InstanceID getInstance(Context context) {
        Context application = context.getApplicationContext();
        return new InstanceID(application != null ? application : context);
    }

    /**
     * A token "&lt;instance id&gt;:&lt;digest&gt;"; fails with SERVICE_NOT_AVAILABLE when the
     * device has no ANDROID_ID.
     */
    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        // Made locally, extras ignored; the real getToken asks Google's servers and blocks until
        // they reply.
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty()) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String appId = mContext.getPackageName();
        // Real instance ids are random per install; this one survives a reinstall.
        String instanceId = digest(appId + "|" + androidId).substring(0, 11);
        return instanceId + ":" + digest(instanceId + "|" + appId + "|" + authorizedEntity + "|" + scope);
    }

    private static String digest(String text) throws IOException {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
