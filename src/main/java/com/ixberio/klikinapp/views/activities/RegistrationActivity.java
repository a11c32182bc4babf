/*
 * Shows the sign-up form and forwards all decisions to RegistrationPresenter. The activity builds
 * its Dagger component to obtain the presenter, then attaches itself as the RegistrationView. The
 * register tap sends the raw email, both passwords and the terms state to createAccount. The
 * presenter then calls back to show or clear field errors, enable the button, set the terms text,
 * or open the next screen. Both follow-up screens are started with request code 4, and a RESULT_OK
 * from either closes this activity with RESULT_OK as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.RegistrationPresenter;
import com.ixberio.klikinapp.mvp.views.RegistrationView;

import javax.inject.Inject;

/**
 * Activity showing the register form so that users can create
 * the account necessary to access the platform.
 * The logic of the activity is handled by its presenter.
 */
public class RegistrationActivity extends BaseActivity implements RegistrationView {

    @Bind(R.id.email_edit_text)
    EditText mEmailEditText;

    @Bind(R.id.email_layout)
    TextInputLayout mEmailLayout;

    @Bind(R.id.password_edit_text)
    EditText mPasswordEditText;

    @Bind(R.id.pass_layout)
    TextInputLayout mPassLayout;

    @Bind(R.id.repeat_password_edit_text)
    EditText mRepeatPasswordEditText;

    @Bind(R.id.pass_confirmation_layout)
    TextInputLayout mPassConfirmationLayout;

    @Bind(R.id.register_button)
    Button mRegisterButton;

    @Bind(R.id.terms_checkbox)
    CheckBox mTermsCheckBox;

    @Bind(R.id.media_checkbox)
    CheckBox mMediaCheckBox;

    /**
     * Filled by the view binder from resources, together with mEmptyField and mMatchError. The
     * show...Error methods read them.
     */
    @BindString(R.string.error_email_format)
    String mWrongEmailFormat;

    @BindString(R.string.error_empty_field)
    String mEmptyField;

    @BindString(R.string.error_password_match)
    String mMatchError;

    /**
     * Stays null until initInjector has run, so initPresenter and getPresenter rely on injection
     * happening first.
     */
    @Inject
    RegistrationPresenter mPresenter;

    @Override
    void initUi() {
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        // Lets links in the checkbox label respond to taps. setDoubleLopd and setSingleLopd set
        // this again after replacing the text.
        mTermsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        // The component takes this activity through ActivityModule and the app-wide component from
        // the application. inject(this) then fills mPresenter.
        DaggerActivitiesComponent.builder().
                activityModule(new ActivityModule(this)).
                appComponent(app.getAppComponent()).
                build().inject(this);
    }

    @Override
    public RegistrationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate, so the presenter can call back into this activity
        // during onCreate.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    /**
     * Method Intent static that creates an intent to launch it
     *
     * @param context Context of the activity that calls the new intent
     * @return Intent corresponding to the intent
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RegistrationActivity.class);
    }

    @Override
    public void showEmailError() {
        // Error display is switched on before the message is set, so the layout has room to show
        // the text.
        mEmailLayout.setErrorEnabled(true);
        mEmailLayout.setError(mWrongEmailFormat);
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setErrorEnabled(false);
    }

    @Override
    public void showPasswordError() {
        mPassLayout.setErrorEnabled(true);
        // The password error always shows the empty-field text. The mismatch case uses
        // showMatchPasswordsError instead.
        mPassLayout.setError(mEmptyField);
    }

    @Override
    public void hidePasswordError() {
        mPassLayout.setErrorEnabled(false);
    }

    @Override
    public void showRepeatPasswordError() {
        mPassConfirmationLayout.setErrorEnabled(true);
        mPassConfirmationLayout.setError(mEmptyField);
    }

    @Override
    public void hideRepeatPasswordError() {
        mPassConfirmationLayout.setErrorEnabled(false);
    }

    @Override
    public void showMatchPasswordsError() {
        // Marks both password layouts with the same mismatch message. hidePasswordError or
        // hideRepeatPasswordError would each clear only one of them.
        mPassLayout.setErrorEnabled(true);
        mPassLayout.setError(mMatchError);
        mPassConfirmationLayout.setErrorEnabled(true);
        mPassConfirmationLayout.setError(mMatchError);
    }

    @Override
    public void hideMatchPasswordsError() {
        mPassLayout.setErrorEnabled(false);
        mPassConfirmationLayout.setErrorEnabled(false);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Launching RegistrationConfirmationActivity
     * to confirm the new account
     */
    @Override
    public void showConfirmationAccountScreen() {
        // The typed email and the media checkbox state travel to the confirmation screen. Request
        // code 4 ties the result to onActivityResult.
        startActivityForResult(
                RegistrationConfirmationActivity.createIntent(
                        this,
                        mEmailEditText.getText().toString(),
                        mMediaCheckBox.isChecked(),
                        null
                ), 4);
    }

    /**
     * Launching FavoriteCommercesActivity
     */
    @Override
    public void showFavouriteCommerceScreen() {
        // Uses the same request code 4, so a RESULT_OK from this screen also closes registration.
        startActivityForResult(
                FavoriteCommercesActivity.createIntent(
                        this,
                        mEmailEditText.getText().toString(),
                        mMediaCheckBox.isChecked()
                ), 4);
    }

    @Override
    public void setButtonEnabled(boolean enable) {
        mRegisterButton.setEnabled(enable);
    }

    /**
     * onClick of the button to register. Calls the necessary presenter
     */
    @OnClick(R.id.register_button)
    void onRegisterButtonClicked() {
        // Text is sent exactly as typed, with no trimming. Validation and the choice of which
        // errors to show are left to the presenter.
        mPresenter.createAccount(
                mEmailEditText.getText().toString(),
                mPasswordEditText.getText().toString(),
                mRepeatPasswordEditText.getText().toString(),
                mTermsCheckBox.isChecked()
        );
    }

    @Override
    public void setDoubleLopd(String contractId, String franchiseName) {
        mTermsCheckBox.setVisibility(View.VISIBLE);
        // The format arguments go in the order franchiseName, then contractId, which must match
        // the placeholder order in the string resource. The result is parsed as HTML so the terms
        // can contain links.
        mTermsCheckBox.setText(Html.fromHtml(String.format(
                getString(R.string.registration_accept_double_terms_label),
                franchiseName, contractId)));
        mTermsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setSingleLopd() {
        mTermsCheckBox.setVisibility(View.VISIBLE);
        String message = getString(R.string.registration_accept_terms_label);
        mTermsCheckBox.setText(Html.fromHtml(message));
        mTermsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result code leaves this screen open, so the user can go back
        // to the form.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showTermsErrorMessage() {
        // Shown as a dialog, not as a field error, because the terms checkbox has no
        // TextInputLayout.
        showErrorDialog(R.string.registration_accept_terms_message);
    }
}
