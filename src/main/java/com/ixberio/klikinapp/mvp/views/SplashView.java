/*
 * Contract through which the start screen's presenter sends the user to login, a given commerce's
 * home, or the general home.
 */
package com.ixberio.klikinapp.mvp.views;

/**
 * Start screen that routes to login, the single-commerce home or the general home.
 */
public interface SplashView extends View {
    void showLoginScreen();
    void showSingleHomeScreen(String commerceId);
    void showHomeScreen();
}
