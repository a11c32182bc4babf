/*
 * Wraps a promotion type string and maps PROMOTION or REWARD to its localized label. Any other
 * code falls back to the unknown-value string.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

public class PromotionType {

    public static final String PROMOTION = "PROMOTION";
    public static final String REWARD = "REWARD";

    private String value;

    public PromotionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        int id;
        // A null value makes this String switch throw NullPointerException rather than reach the
        // default branch.
        switch (value) {
            case PROMOTION:
                id = R.string.promotion_type_promotion;
                break;
            case REWARD:
                id = R.string.promotion_type_reward;
                break;
            default:
                id = R.string.unknown_value;
                break;
        }
        return context.getString(id);
    }

}
