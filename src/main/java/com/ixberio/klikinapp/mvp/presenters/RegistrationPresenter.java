/*
 * Drives the email sign-up screen: onCreate asks for franchise public info to choose setDoubleLopd
 * or setSingleLopd on the view, and createAccount validates the input, registers through the use
 * case, stores the returned id and token, then counts the franchise's commerces to pick the next
 * screen. attachView must run before onCreate and createAccount, because every branch and callback
 * of both writes to mView. The progress indicator is shown before registration and hidden only by
 * the registration error path or by checkWhiteLabelGroup, so on success it spans both requests.
 * onPause cancels the franchise and commerces requests so their callbacks no longer reach the
 * view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.error.ErrorDTO;
import com.ixberio.klikinapp.mvp.views.RegistrationView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class RegistrationPresenter extends BasePresenter {

    /**
     * Set only by attachView and null until then.
     */
    private RegistrationView mView;
    private final RegistrationUsecase mRegistrationUsecase;
    private final GetFranchisePublicInfoUsecase mGetFranchisePublicInfoUsecase;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    /**
     * Receives the id, token and email after a successful registration so they outlive the
     * in-memory session.
     */
    private CredentialsPreference mCredentialsPreference;
    /**
     * Kept so onPause can cancel the franchise request.
     */
    private Subscription mFranchiseSubscription;
    /**
     * Replaced after each successful registration and kept so onPause can cancel the commerces
     * request.
     */
    private Subscription mCommercesSubscription;

    @Inject
    public RegistrationPresenter(RegistrationUsecase registrationUsecase,
                                 GetFranchisePublicInfoUsecase getFranchisePublicInfoUsecase,
                                 CredentialsPreference credentialsPreference,
                                 GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase) {
        mRegistrationUsecase = registrationUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetFranchisePublicInfoUsecase = getFranchisePublicInfoUsecase;
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks cover onPause running before onCreate has started the franchise request
        // or before any registration has succeeded.
        if (mFranchiseSubscription != null)
            mFranchiseSubscription.unsubscribe();
        if (mCommercesSubscription != null)
            mCommercesSubscription.unsubscribe();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getFranchiseInfo();
    }

    private void getFranchiseInfo() {
        // The same franchise id is passed to the commerces request in checkWhiteLabelGroup.
        String franchiseId = "584ac9717fd1b400013e16a0";
        if (!franchiseId.equals("")) {
            mFranchiseSubscription = mGetFranchisePublicInfoUsecase.execute(franchiseId)
                    .subscribe(franchisePublicInfoDTO -> {
                        // A null result, a false isDoubleLopd or an error all fall back to
                        // setSingleLopd; only the double case passes a second id and the franchise
                        // name to the view.
                        if (franchisePublicInfoDTO != null && franchisePublicInfoDTO.isDoubleLopd())
                            mView.setDoubleLopd("584ac756c24c05000132c3b5", franchisePublicInfoDTO.getName());
                        else
                            mView.setSingleLopd();

                    }, error -> {
                        mView.setSingleLopd();
                    });
        } else {
            // Without an id no request is made and the single form is shown at once.
            mView.setSingleLopd();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (RegistrationView) view;
    }

    /**
     * Reports only the first problem found, with the terms checkbox checked before the fields, and
     * sends nothing unless every check passes.
     */
    public void createAccount(String username, String password, String passwordRepeated, boolean termsChecked) {
        if (!termsChecked) {
            mView.showTermsErrorMessage();
        } else {
            // Earlier error states are cleared first so only the current problem stays on screen.
            mView.hidePasswordError();
            mView.hideEmailError();
            mView.hideRepeatPasswordError();
            if (validateRegistrationData(username, password, passwordRepeated)) {
                mView.showProgress();
                EmailRegistrationDTO emailRegistrationDTO = new EmailRegistrationDTO(username, password);

                mSubscription = mRegistrationUsecase.executeByEmail(emailRegistrationDTO)
                        .subscribe(securityDTO -> {
                            // The session singleton and the stored preferences get the same id,
                            // token and email; the email comes from the submitted DTO, not from
                            // the response.
                            IxberioSession.getInstance().setId(securityDTO.getId());
                            IxberioSession.getInstance().setToken(securityDTO.getToken());
                            IxberioSession.getInstance().setEmail(emailRegistrationDTO.getUsername());
                            mCredentialsPreference.setToken(securityDTO.getToken());
                            mCredentialsPreference.setId(securityDTO.getId());
                            mCredentialsPreference.setEmail(emailRegistrationDTO.getUsername());
                            // createSuccessAnswerEvent swallows its own exceptions, so
                            // checkWhiteLabelGroup still runs after it.
                            createSuccessAnswerEvent();
                            checkWhiteLabelGroup();
                        }, error -> {
                            mView.hideProgress();
                            // HTTP 412 gets a specific message. Any other failure shows the
                            // generic dialog and logs a failed sign-up.
                            if (error instanceof HttpException) {
                                if (((HttpException) error).code() == 412) {
                                    try {
                                        // A missing error body, unparseable JSON or a null
                                        // franchise name throws here or on isEmpty and lands in
                                        // the catch, which shows the plain same-email message.
                                        String response = ((HttpException) error).response().errorBody().string();
                                        ErrorDTO errorDTO = new Gson().fromJson(response, ErrorDTO.class);
                                        if (errorDTO.getLastLoginFranchiseName().isEmpty()) {
                                            mView.showErrorDialog(R.string.error_same_email);
                                        } else {
                                            // The franchise name from the error body is formatted
                                            // into the error_same_email_use_your_account string.
                                            mView.showErrorDialog(String.format(IxberioApplication.getContext().getString(R.string.error_same_email_use_your_account), errorDTO.getLastLoginFranchiseName()));
                                        }
                                    } catch (Exception e) {
                                        mView.showErrorDialog(R.string.error_same_email);
                                    }
                                } else {
                                    createErrorAnswerEvent();
                                    mView.showErrorDialog("");
                                }
                            } else {
                                // Non-HTTP failures, such as network errors, are also logged as
                                // failed sign-ups.
                                createErrorAnswerEvent();
                                mView.showErrorDialog("");
                            }
                        });
            }
        }
    }

    /**
     * Chooses the screen shown after registration. More than one commerce leads to
     * favourite-commerce selection. Zero or one leads to account confirmation. On error, progress
     * is hidden and account confirmation is shown.
     */
    private void checkWhiteLabelGroup() {
        mCommercesSubscription = mGetCommercesByFranchiseUsecase.execute("584ac9717fd1b400013e16a0", "")
                .subscribe(commerceDTOs -> {
                    // This is the hideProgress that ends the indicator shown in createAccount,
                    // since the registration success path never hides it.
                    mView.hideProgress();
                    if (commerceDTOs.size() > 1)
                        mView.showFavouriteCommerceScreen();
                    else
                        mView.showConfirmationAccountScreen();
                }, error -> {
                    mView.hideProgress();
                    // The error is only logged at debug level; the user still goes on to
                    // confirmation because registration has already succeeded.
                    Logger.d(error.getMessage());
                    mView.showConfirmationAccountScreen();
                });
    }

    /**
     * Checks in order a valid email, a non-empty password and a matching repeat, stopping at the
     * first failure and showing its error. Example: a bad email with mismatched passwords shows
     * only the email error and returns false.
     */
    private boolean validateRegistrationData(String username, String password, String passwordRepeated) {
        boolean isValidData = false;
        if (!ValidationUtils.isValidEmail(username)) {
            mView.showEmailError();
        } else if (ValidationUtils.isEmpty(password)) {
            mView.showPasswordError();
        } else if (!password.equals(passwordRepeated)) {
            mView.showMatchPasswordsError();
        } else {
            isValidData = true;
        }
        return isValidData;
    }

    /**
     * Logs a successful email sign-up to Answers; any exception is printed and swallowed so
     * analytics cannot break the success callback.
     */
    private void createSuccessAnswerEvent() {
        try {
            Answers.getInstance().logSignUp(new SignUpEvent()
                    .putSuccess(true)
                    .putMethod("email"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failure counterpart, called for non-HTTP errors and HTTP codes other than 412.
     */
    private void createErrorAnswerEvent() {
        try {
            Answers.getInstance().logSignUp(new SignUpEvent()
                    .putSuccess(false)
                    .putMethod("email"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
