/*
 * Keeps the login token, the user id, the customer, the email, the device id and the push token in
 * one SharedPreferences. Each setter writes one key with apply(), which updates memory at once and
 * saves to disk in the background. Each getter reads its key back and returns the shared default
 * when the key is absent. The customer is stored as Gson JSON, and the device id is created on the
 * first read.
 */
package com.ixberio.klikinapp.utils;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CustomerDTO;

import java.util.UUID;

import javax.inject.Inject;

public class CredentialsPreference {
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ID = "userId";
    private static final String KEY_CUSTOMER = "customer";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_DEVICE_ID = "device";
    private static final String KEY_PUSH_TOKEN = "push";
    /**
     * Getters return this default when a key is absent; getDeviceId treats reading it back as
     * meaning no id is stored yet.
     */
    private static final String DEFAULT_VALUE = "";

    private final SharedPreferences preferences;

    @Inject
    public CredentialsPreference(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Nullable
    public String getToken() {
        return preferences.getString(KEY_TOKEN, DEFAULT_VALUE);
    }

    /**
     * On Android, putString with a null value removes the key, so a later getToken returns the
     * default.
     */
    public void setToken(@Nullable String value) {
        preferences.edit().putString(KEY_TOKEN, value).apply();
    }

    @Nullable
    public String getId() {
        return preferences.getString(KEY_ID, DEFAULT_VALUE);
    }

    public void setId(@Nullable String value) {
        preferences.edit().putString(KEY_ID, value).apply();
    }

    /**
     * If the stored JSON cannot be parsed, the exception is caught and a fresh CustomerDTO is
     * returned that carries only the stored user id.
     */
    @Nullable
    public CustomerDTO getCustomer() {
        CustomerDTO customer;
        try {
            customer = new Gson().fromJson(preferences.getString(KEY_CUSTOMER, DEFAULT_VALUE), CustomerDTO.class);
        } catch (Exception e) {
            e.printStackTrace();
            customer = new CustomerDTO();
            customer.setUserId(getId());
        }
        return customer;
    }

    public void setCustomer(CustomerDTO value) {
        preferences.edit().putString(KEY_CUSTOMER, new Gson().toJson(value)).apply();
    }

    public String getEmail() {
        return preferences.getString(KEY_EMAIL, DEFAULT_VALUE);
    }

    public void setEmail(String email) {
        preferences.edit().putString(KEY_EMAIL, email).apply();
    }

    public void setDeviceId(String deviceId) {
        preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    /**
     * Creates a random UUID only when no id is stored and saves it, so every later call returns
     * that same id until it is overwritten.
     */
    public String getDeviceId() {
        String deviceId = preferences.getString(KEY_DEVICE_ID, DEFAULT_VALUE);
        if (deviceId.equals(DEFAULT_VALUE)) {
            deviceId = UUID.randomUUID().toString();
            setDeviceId(deviceId);
        }

        return deviceId;
    }

    public String getPushToken() {
        return preferences.getString(KEY_PUSH_TOKEN, DEFAULT_VALUE);
    }

    public void setPushToken(String token) {
        preferences.edit().putString(KEY_PUSH_TOKEN, token).apply();
    }
}
