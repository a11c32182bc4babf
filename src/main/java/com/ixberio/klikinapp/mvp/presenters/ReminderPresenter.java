/*
 * Handles the password reminder screen: sendEmail clears the email error, rejects a null or
 * invalid address by showing that error without sending a request, and otherwise shows progress
 * and calls the remember-password use case, which ends in the confirmation screen on success or an
 * error dialog on failure. attachView must be called first because sendEmail always uses mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase;
import com.ixberio.klikinapp.mvp.views.ReminderView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

public class ReminderPresenter extends BasePresenter {

    private ReminderView mView;

    private RememberPasswordUsecase mRememberPasswordUsecase;

    @Inject
    public ReminderPresenter(RememberPasswordUsecase rememberPasswordUsecase) {
        mRememberPasswordUsecase = rememberPasswordUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (ReminderView) view;
    }

    public void sendEmail(String email) {
        mView.hideEmailError();
        // The null check comes first, so ValidationUtils.isValidEmail is never given null.
        if (email != null && ValidationUtils.isValidEmail(email)) {
            mView.showProgress();
            mSubscription = mRememberPasswordUsecase.execute(email)
                    .subscribe(s -> {
                        mView.hideProgress();
                        mView.showConfirmationScreen();
                    }, error -> {
                        mView.hideProgress();
                        mView.showErrorDialog("");
                    });
        } else {
            mView.showEmailError();
        }
    }
}
