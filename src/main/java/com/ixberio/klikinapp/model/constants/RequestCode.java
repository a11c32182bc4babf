/*
 * Integer identifiers for app flows and screens. The values are distinct, so a code compared
 * against them selects exactly one flow, and a new entry must not reuse an existing number.
 */
package com.ixberio.klikinapp.model.constants;

public class RequestCode {

    public static final int BOOKING_FLOW = 0;
    public static final int ORDER_FLOW = 1;
    public static final int PAYMENT_FLOW = 2;
    public static final int REWARDS_FLOW = 3;
    public static final int LOGIN_FLOW = 4;
    public static final int REQUEST_DATE = 5;
    public static final int SERVICES_FLOW = 6;
    public static final int TUTORIAL_FLOW = 7;
    public static final int EDIT_ACCOUNT_FLOW = 8;
    public static final int PRODUCT_DETAILS = 11;
    public static final int CHANGE_TYPE = 12;


    public static final int PASSWORD_REMINDER = 41;

}
