/*
 * Drives the login screen: it checks the email and password, signs the user in by email or
 * Facebook, and saves the returned id and token in both the in-memory session and the credentials
 * preference. onResume fetches the franchise's public info into mFranchisePublicInfoDTO. An email
 * login uses it when it says double LOPD: it checks whether the user's LOPD list holds the
 * franchise's contract id, then either logs in or stops to show the LOPD dialog. Each finished
 * login request is logged as an Answers event, and failures reach the view as error dialogs.
 * attachView must run first, since every path uses mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.security.GetLopdInfoUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.mvp.views.LoginView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class LoginPresenter extends BasePresenter {

    private final LoginUsecase mLoginUsecase;
    private final RegistrationUsecase mRegistrationUsecase;
    private final GetLopdInfoUsecase mGetLopdInfoUsecase;
    private final GetFranchisePublicInfoUsecase mGetFranchisePublicInfoUsecase;
    /**
     * Null until the request started in onResume succeeds, and set back to null if it fails; while
     * null, email login skips the LOPD check.
     */
    private FranchisePublicInfoDTO mFranchisePublicInfoDTO;
    private LoginView mView;
    /**
     * Saved by the last valid loginByEmail call so the later asynchronous LOPD and login steps can
     * read them.
     */
    private String mUser;
    private String mPass;
    private CredentialsPreference mCredentialsPreference;
    /**
     * Kept so onPause can cancel the franchise and LOPD requests; the login requests are stored in
     * the inherited mSubscription instead.
     */
    private Subscription mFranchiseSubscription;
    private Subscription mLopdSubscription;

    @Inject
    public LoginPresenter(LoginUsecase loginUsecase, RegistrationUsecase registrationUsecase,
                          GetFranchisePublicInfoUsecase getFranchisePublicInfoUsecase,
                          GetLopdInfoUsecase getLopdInfoUsecase,
                          CredentialsPreference credentialsPreference) {
        mLoginUsecase = loginUsecase;
        mRegistrationUsecase = registrationUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetFranchisePublicInfoUsecase = getFranchisePublicInfoUsecase;
        mGetLopdInfoUsecase = getLopdInfoUsecase;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on every resume; a login tapped before the reply arrives sees null and skips
        // the LOPD check.
        getFranchiseInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mFranchiseSubscription) {
            mFranchiseSubscription.unsubscribe();
        }

        if (null != mLopdSubscription) {
            mLopdSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException for any View that is not a LoginView.
        mView = (LoginView) view;
    }

    public void loginByEmail(String user, String pass) {
        // Both errors are cleared first so only the current failure shows; the email is checked
        // first, so with both invalid only the email error appears.
        mView.hideEmailError();
        mView.hidePasswordError();
        if (ValidationUtils.isValidEmail(user)) {
            if (!ValidationUtils.isEmpty(pass)) {
                mView.showProgress();
                // Saved only after both checks pass, so an invalid attempt never overwrites the
                // previous credentials.
                mUser = user;
                mPass = pass;
                checkFranchiseInfo();
            } else {
                mView.showPasswordError();
            }
        } else {
            mView.showEmailError();
        }
    }

    // The LOPD consent check only applies when a franchise id is configured
    private void checkFranchiseInfo() {
        String franchiseId = "584ac9717fd1b400013e16a0";
        if (!franchiseId.equals("")) {
            if (null != mFranchisePublicInfoDTO && mFranchisePublicInfoDTO.isDoubleLopd()) {
                getLopdSettings();
            } else {
                doLogin();
            }
        } else {
            doLogin();
        }
    }

    private void getFranchiseInfo() {
        mFranchiseSubscription = mGetFranchisePublicInfoUsecase.execute("584ac9717fd1b400013e16a0")
                .subscribe(franchisePublicInfoDTO -> {
                    // A null reply keeps any info loaded earlier, while an error clears it.
                    if (null != franchisePublicInfoDTO) {
                        mFranchisePublicInfoDTO = franchisePublicInfoDTO;
                    }
                }, error -> {
                    // String.valueOf turns a null message into the text "null" before logging.
                    Log.e("ERROR", String.valueOf(error.getMessage()));
                    mFranchisePublicInfoDTO = null;
                });

    }

    private void getLopdSettings() {
        mLopdSubscription = mGetLopdInfoUsecase.execute(mUser)
                .subscribe(lopds -> checkLopd(lopds), error -> {
                    doLogin();
                });
    }

    /**
     * Scans every entry for one whose contract id equals the franchise's. For example, entries
     * with contract ids A and B against franchise contract B find a match and log in, while a null
     * or empty list shows the LOPD dialog. Progress is hidden before the dialog because no login
     * request follows.
     */
    final void checkLopd(List<LopdInfoDTO> lopdInfoDTOs) {
        boolean contractIdFound = false;
        if (null != lopdInfoDTOs) {
            for (LopdInfoDTO lopdInfoDTO : lopdInfoDTOs) {
                if (lopdInfoDTO.getContractId().equals(mFranchisePublicInfoDTO.getContractId())) {
                    contractIdFound = true;
                }
            }
        }

        if (!contractIdFound) {
            mView.hideProgress();
            mView.showLopdDialog("584ac9717fd1b400013e16a0", mFranchisePublicInfoDTO.getName());
        } else {
            doLogin();
        }
    }

    /**
     * Needs mUser and mPass set by loginByEmail. On success the id and token go to the session
     * singleton and then, with the email, to CredentialsPreference, the event is logged and the
     * home screen opens.
     */
    public void doLogin() {
        mSubscription = mLoginUsecase.execute(mUser,
                mPass).subscribe(result -> {
                    IxberioSession.getInstance().setId(result.getId());
                    IxberioSession.getInstance().setToken(result.getToken());
                    IxberioSession.getInstance().setEmail(mUser);
                    mCredentialsPreference.setToken(result.getToken());
                    mCredentialsPreference.setId(result.getId());
                    mCredentialsPreference.setEmail(mUser);
                    createAnswerEvent(mUser, "email", true);

                    launchHomeScreen();
                }, error -> {
                    mView.hideProgress();
                    createAnswerEvent(mUser, "email", false);
                    if (error instanceof HttpException) {
                        // Only HTTP 400 gets the login error message. Other HTTP codes show the
                        // error's message, and non-HTTP errors show a dialog with an empty message.
                        if (((HttpException) error).code() == 400) {
                            mView.showErrorDialog(R.string.error_login);
                        } else {
                            mView.showErrorDialog(error.getMessage());
                        }
                    } else {
                        mView.showErrorDialog("");
                    }
                });
    }

    /**
     * Skips field checks and the LOPD step; any error's message goes straight to the dialog, with
     * no HTTP status handling.
     */
    public void loginByFacebook(String email, String id, String token) {
        mView.showProgress();
        mSubscription = mRegistrationUsecase.executeByFacebook(new FacebookRegistrationDTO(email, id, token))
                .subscribe(result -> {
                    IxberioSession.getInstance().setId(result.getId());
                    IxberioSession.getInstance().setToken(result.getToken());
                    IxberioSession.getInstance().setEmail(email);
                    mCredentialsPreference.setToken(result.getToken());
                    mCredentialsPreference.setId(result.getId());
                    mCredentialsPreference.setEmail(email);
                    createAnswerEvent(email, "facebook", true);
                    launchHomeScreen();
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(error.getMessage());
                    createAnswerEvent(email, "facebook", false);
                });
    }

    private void launchHomeScreen() {
        mView.hideProgress();
        mView.showHomeScreen();
    }

    /**
     * Any exception from the analytics call is caught and printed, so a failed event never breaks
     * the login callbacks that call it.
     */
    private void createAnswerEvent(String email, String type, boolean success) {
        try {
            Answers.getInstance().logLogin(new LoginEvent()
                    .putMethod(type)
                    .putCustomAttribute("loginUser", email)
                    .putSuccess(success));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With double LOPD the terms format gets the franchise name and the franchise id literal.
     * Otherwise the single-terms label is still run through String.format with no arguments, so a
     * literal percent in that resource must be written as %%.
     */
    public void showFbConditionsDialog(Context context) {
        Spanned termsText;
        if (null != mFranchisePublicInfoDTO && mFranchisePublicInfoDTO.isDoubleLopd()) {
            termsText = Html.fromHtml(String.format(context.getString(R.string.registration_accept_double_terms_label), mFranchisePublicInfoDTO.getName(),
                    "584ac9717fd1b400013e16a0"));
        } else {
            termsText = Html.fromHtml(String.format(context.getString(R.string.registration_accept_terms_label)));
        }
        mView.showConditionsDialog(termsText);
    }
}
