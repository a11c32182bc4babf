/*
 * Base contract every view shares: a progress indicator and error dialogs.
 */
package com.ixberio.klikinapp.mvp.views;

public interface View {
    void showProgress();

    void hideProgress();

    /**
     * Takes a string resource id, while the overload below takes a message that has already been
     * built.
     */
    void showErrorDialog(int resId);

    void showErrorDialog(String message);
}
