/*
 * Contract for a confirmation screen with a date field, date picker and home navigation.
 */
package com.ixberio.klikinapp.mvp.views;

public interface RegistrationConfirmationView extends View {
    void updateDate(String dateText);
    void showDatePickerDialog();
    void showHomeScreen();
}
