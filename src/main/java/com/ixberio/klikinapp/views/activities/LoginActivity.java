/*
 * Drives the sign-in screen with email-and-password login and Facebook login, and delegates
 * validation and the login calls to an injected LoginPresenter that answers through the LoginView
 * methods. Views are bound in initUi. The Facebook button is then set to request the email
 * permission and given a callback that fetches the user's email through a Graph request and passes
 * it, with the token, to the presenter. Facebook results reach the button through the shared
 * CallbackManager, which onActivityResult feeds. A successful login, or an OK result from
 * registration, ends the activity with RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter;
import com.ixberio.klikinapp.mvp.views.LoginView;
import com.ixberio.klikinapp.utils.IxberioBackground;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginView {
    static final String EXTRA_EMAIL = "reminder.email";

    @Inject
    LoginPresenter mPresenter;

    @Bind(R.id.email_edit_text)
    EditText mEmailEditText;

    @Bind(R.id.password_edit_text)
    EditText mPasswordEditText;

    @Bind(R.id.email_layout)
    TextInputLayout mEmailLayout;

    @Bind(R.id.password_layout)
    TextInputLayout mPasswordLayout;

    @Bind(R.id.facebook_button)
    LoginButton mLoginButton;

    @Bind(R.id.lopd_button)
    Button mLopdButton;

    @BindString(R.string.error_email_format)
    String mWrongEmailFormat;

    @BindString(R.string.error_empty_field)
    String mEmptyField;

    private CallbackManager mCallbackManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate so that it is already set whenever initUi registers it
        // with the Facebook button.
        mCallbackManager = CallbackManager.Factory.create();
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Only the email permission is requested, and that is the one field the Graph request
        // below reads.
        mLoginButton.setReadPermissions("email");
        initFacebookButton();
    }

    private void initFacebookButton() {
        mLoginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                final AccessToken accesToken = loginResult.getAccessToken();
                // The callback runs when the request completes. Any exception, such as a
                // JSONException when the response has no email field, ends in an error dialog
                // instead of a login.
                GraphRequest request = GraphRequest.newMeRequest(accesToken, (object, response) -> {
                    try {
                        String email = object.getString("email");
                        mPresenter.loginByFacebook(email, accesToken.getUserId(), accesToken.getToken());
                    } catch (Exception e) {
                        showErrorDialog("");
                    }
                });
                Bundle params = new Bundle();
                // Limits the me request to the email field.
                params.putString("fields", "email");
                request.setParameters(params);
                request.executeAsync();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }

    @Override
    public LoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.onCreate();
        mPresenter.attachView(this);
    }

    @Override
    public void showEmailError() {
        // Error display is enabled and filled together; hideEmailError only disables it, which
        // removes the shown message.
        mEmailLayout.setErrorEnabled(true);
        mEmailLayout.setError(mWrongEmailFormat);
    }

    @Override
    public void showPasswordError() {
        mPasswordLayout.setErrorEnabled(true);
        mPasswordLayout.setError(mEmptyField);
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setErrorEnabled(false);
    }

    @Override
    public void hidePasswordError() {
        mPasswordLayout.setErrorEnabled(false);
    }

    @OnClick(R.id.login_button)
    void onLoginButtonClicked() {
        // The raw field text is passed without checks; the presenter decides whether to call
        // showEmailError or showPasswordError.
        mPresenter.loginByEmail(mEmailEditText.getText().toString(),
                mPasswordEditText.getText().toString());
    }

    @Override
    public void showHomeScreen() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    @OnClick(R.id.reminder_button)
    public void showReminderScreen() {
        // The typed email is handed to the reminder screen; request code 41 has no branch in
        // onActivityResult.
        startActivityForResult(ReminderActivity.createIntent(this,
                mEmailEditText.getText().toString()), 41);
    }

    @Override
    @OnClick(R.id.register_button)
    public void showRegistrationScreen() {
        startActivityForResult(RegistrationActivity.createIntent(this), 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the callback manager first so the Facebook login flow receives its
        // own result. After that, only a successful registration (request code 4) closes this
        // screen as logged in.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 4 && resultCode == RESULT_OK) showHomeScreen();
    }

    public static Intent createIntent(Context context){
        return new Intent(context,LoginActivity.class);
    }

    /**
     * Consumes the back key without calling super, so pressing back does not leave this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick(R.id.lopd_button)
    void showLopd() {
        mPresenter.showFbConditionsDialog(this);
    }

    @Override
    public void showConditionsDialog(Spanned text) {
        // Continuing clicks the Facebook button in code, so the Facebook login starts only after
        // the conditions are accepted.
        AlertDialog dlg = new AlertDialog.Builder(this)
                .setView(R.layout.dialog_lopd)
                .setNegativeButton(R.string.delivery_cancel, null)
                .setPositiveButton(R.string.delivery_continue, (dialog, which) -> mLoginButton.performClick())
                .create();
        // The dialog's content views exist only once it is shown, so the text is set from the show
        // listener; LinkMovementMethod makes links in the spanned text clickable.
        dlg.setOnShowListener(dialog -> {
            TextView textView = (TextView) dlg.findViewById(R.id.dialog_text);
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        });
        dlg.show();
    }

    @Override
    public void showLopdDialog(String franchiseId, String franchiseName) {
        // Uses the same layout as the conditions dialog, but continuing asks the presenter to
        // finish the pending login.
        AlertDialog dlg = new AlertDialog.Builder(this)
                .setView(R.layout.dialog_lopd)
                .setNegativeButton(R.string.delivery_cancel, null)
                .setPositiveButton(R.string.delivery_continue, (dialog, which) -> mPresenter.doLogin())
                .create();
        dlg.setOnShowListener(dialog -> {
            TextView textView = (TextView) dlg.findViewById(R.id.dialog_text);
            // The format receives franchiseName then franchiseId, and the result is parsed as HTML
            // so the label can carry links.
            textView.setText(Html.fromHtml(String.format(getString(R.string.registration_accept_double_terms_label), franchiseName, franchiseId)));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        });
        dlg.show();
    }
}
