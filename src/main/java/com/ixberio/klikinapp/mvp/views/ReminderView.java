/*
 * Contract a presenter uses to mark or clear the email field error and then switch to the
 * confirmation screen.
 */
package com.ixberio.klikinapp.mvp.views;

/**
 * Password reminder form.
 */
public interface ReminderView extends View {
    void showEmailError();
    void hideEmailError();
    void showConfirmationScreen();
}
