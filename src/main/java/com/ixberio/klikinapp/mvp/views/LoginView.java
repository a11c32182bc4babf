/*
 * Contract for the login screen: navigation to registration, reminder and home, the lopd and
 * conditions dialogs, and show/hide pairs for the email and password errors.
 */
package com.ixberio.klikinapp.mvp.views;

import android.text.Spanned;

public interface LoginView extends View {
    void showRegistrationScreen();
    void showReminderScreen();
    void showHomeScreen();
    void showLopdDialog(String lopdText, String termsText);
    void showEmailError();
    void hideEmailError();
    void showPasswordError();
    void hidePasswordError();
    void showConditionsDialog(Spanned text);
}
