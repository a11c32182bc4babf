/*
 * Process-wide singleton holding the signed-in user's id, token, email, customer profile and push
 * token, persisted in private SharedPreferences through CredentialsPreference. Getters return the
 * cached field and load it from preferences only while it is null. Setters write both the field
 * and the preferences, so values survive a restart.
 */
package com.ixberio.klikinapp.model.entities;

import android.content.Context;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.utils.CredentialsPreference;

public class IxberioSession {

    /**
     * Built lazily by getInstance. setInstance may replace it, and setting it to null makes the
     * next getInstance create a fresh session that reloads from preferences.
     */
    private static IxberioSession instance = null;

    private CredentialsPreference mCredentialsPreference;

    // Credentials
    private String id;
    private String token;
    private CustomerDTO customer;
    private String email;
    private String pushToken;

    private IxberioSession() {
        // Needs the application context, so it must not run before IxberioApplication has one.
        mCredentialsPreference = new CredentialsPreference(IxberioApplication.getContext().getSharedPreferences("IXBERIO_PREFERENCES", Context.MODE_PRIVATE));
    }

    public static IxberioSession getInstance() {
        if (instance == null) {
            instance = new IxberioSession();
        }
        return instance;
    }

    /**
     * A null read from preferences is not cached, so each call re-reads storage until an id is
     * set.
     */
    public String getId() {
        if (id == null) {
            id = mCredentialsPreference.getId();
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
        this.mCredentialsPreference.setId(id);
    }

    public String getToken() {
        if (token == null) {
            token = mCredentialsPreference.getToken();
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        this.mCredentialsPreference.setToken(token);
    }

    /**
     * Never returns null. When nothing is stored, an empty CustomerDTO is cached in memory only
     * and is not saved until setCustomer is called.
     */
    public CustomerDTO getCustomer() {
        if (customer == null) {
            customer = mCredentialsPreference.getCustomer();
        }
        if (customer == null) {
            customer = new CustomerDTO();
        }
        return customer;
    }

    public void setCustomer(CustomerDTO customer) {
        this.customer = customer;
        mCredentialsPreference.setCustomer(customer);
    }

    public static void setInstance(IxberioSession instance) {
        IxberioSession.instance = instance;
    }

    public String getEmail() {
        if (email == null) {
            email = mCredentialsPreference.getEmail();
        }
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        this.mCredentialsPreference.setEmail(email);
    }

    /**
     * Read through on every call; this class neither caches nor sets the device id.
     */
    public String getDeviceId() {
        return mCredentialsPreference.getDeviceId();
    }

    public String getPushToken() {
        if (pushToken == null) {
            pushToken = mCredentialsPreference.getPushToken();
        }
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
        this.mCredentialsPreference.setPushToken(pushToken);
    }

}
