/*
 * Turns a feature key into display text via string resources. The switch compares the stored key
 * against the eight constants with exact String equality, and a null or unknown key maps to
 * unknown_value, so a key added elsewhere without a case here still shows a label instead of
 * failing. The text follows the locale of the Context passed in, so one instance can give
 * different labels for different Contexts.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * Wraps a commerce feature key and gives its localized label.
 */
public class CommerceFeature {

    public static final String WIFI = "WIFI";
    public static final String PARKING = "PARKING";
    public static final String TERRACE = "TERRACE";
    public static final String CARD_PAYMENT = "CARD_PAYMENT";
    public static final String ACCESSIBLE = "ACCESSIBLE";
    public static final String PETS_ALLOWED = "PETS_ALLOWED";
    public static final String AIR_CONDITIONING = "AIR_CONDITIONING";
    public static final String KIDS_AREA = "KIDS_AREA";

    /**
     * Stored as given; the constructor accepts null or any unlisted key without complaint.
     */
    private String value;

    public CommerceFeature(String value) {
        this.value = value;
    }

    /**
     * Example: "PARKING" gives the commerce_feature_parking text, while "parking" or "VALET" give
     * unknown_value.
     */
    public String getLocaleValue(Context context) {
        int id;
        // A null or unlisted feature shows the unknown_value text.
        switch (value != null ? value : "") {
            case WIFI:
                id = R.string.commerce_feature_wifi;
                break;
            case PARKING:
                id = R.string.commerce_feature_parking;
                break;
            case TERRACE:
                id = R.string.commerce_feature_terrace;
                break;
            case CARD_PAYMENT:
                id = R.string.commerce_feature_card_payment;
                break;
            case ACCESSIBLE:
                id = R.string.commerce_feature_accessible;
                break;
            case PETS_ALLOWED:
                id = R.string.commerce_feature_pets_allowed;
                break;
            case AIR_CONDITIONING:
                id = R.string.commerce_feature_air_conditioning;
                break;
            case KIDS_AREA:
                id = R.string.commerce_feature_kids_area;
                break;
            default:
                id = R.string.unknown_value;
                break;
        }
        // getString is reached on every path because the default branch always sets an id.
        return context.getString(id);
    }

}
