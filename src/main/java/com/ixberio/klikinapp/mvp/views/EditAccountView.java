/*
 * Prefills each profile field as text, including birth date and gender, and shows a confirmation
 * dialog before returning to the home screen.
 */
package com.ixberio.klikinapp.mvp.views;

/**
 * Form to edit the customer's profile.
 */
public interface EditAccountView extends View {
    void setName(String name);
    void setLastName(String lastName);
    void setEmail(String email);
    void setPhone(String phone);
    void setBirthDate(String birthDate);
    void setGender(String gender);
    void showConfirmationDialog();
    void closeConfirmationDialog();
    void showHomeScreen();
}
