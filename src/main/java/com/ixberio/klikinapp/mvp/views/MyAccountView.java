/*
 * Each optional profile field has a show/hide pair, but email has only a show method. The
 * complete-your-data message receives the remaining fields as one string.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CustomerDTO;

/**
 * The customer's profile; hide methods are used for fields with no value.
 */
public interface MyAccountView extends View {
    void showName(String name);
    void hideName();
    void showEmail(String email);
    void showPhone(String phone);
    void hidePhone();
    void showBirthDate(String birthDate);
    void hideBirthDate();
    void showGender(String gender);
    void hideGender();
    void showCompleteYourDataMessages(String remainingFields);
    void hideCompleteYourDataMessages();
    void showEditProfileScreen(CustomerDTO customer);
    void showLoginScreen();
}
