/*
 * Contract for the registration form: a single or double lopd layout, show/hide pairs for email,
 * both password, mismatch and terms errors, the submit button state, and the two follow-up
 * screens.
 */
package com.ixberio.klikinapp.mvp.views;

public interface RegistrationView extends View {
    void setSingleLopd();
    void setDoubleLopd(String lopdText, String termsText);
    void showEmailError();
    void hideEmailError();
    void showPasswordError();
    void hidePasswordError();
    void hideRepeatPasswordError();
    void showRepeatPasswordError();
    void showMatchPasswordsError();
    void hideMatchPasswordsError();
    void showTermsErrorMessage();
    void showFavouriteCommerceScreen();
    void showConfirmationAccountScreen();
    void setButtonEnabled(boolean enabled);
}
