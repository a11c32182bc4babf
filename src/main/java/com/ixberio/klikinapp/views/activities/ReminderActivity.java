/*
 * Reads the prefilled email from the intent under LoginActivity's extra key, so both screens must
 * use that same constant. On send, the presenter gets the trimmed address and answers through
 * showEmailError, hideEmailError or showConfirmationScreen; this class only renders those
 * outcomes.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter;
import com.ixberio.klikinapp.mvp.views.ReminderView;
import com.ixberio.klikinapp.utils.IxberioBackground;

import javax.inject.Inject;

/**
 * Asks for the account email and has a password reminder sent to it. The email typed on the login
 * screen is filled in.
 */
public class ReminderActivity extends BaseActivity implements ReminderView {

    @Inject
    ReminderPresenter mPresenter;

    @Bind(R.id.email_layout)
    TextInputLayout mEmailLayout;

    @Bind(R.id.email_edit_text)
    EditText mEmailEditText;

    public static Intent createIntent(Context context, String email) {
        Intent intent = new Intent(context, ReminderActivity.class);
        // A null email is allowed and later shows as an empty field through setText(null).
        intent.putExtra(LoginActivity.EXTRA_EMAIL, email);
        return intent;
    }

    @Override
    void initUi() {
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        setContentView(R.layout.activity_reminder);
        ButterKnife.bind(this);
        // Runs after bind so mEmailEditText is set, then prefills the email the login screen
        // passed.
        mEmailEditText.setText(getIntent().getStringExtra(LoginActivity.EXTRA_EMAIL));
    }

    @Override
    void initInjector() {
        // Same injector setup as the other activities: it needs an IxberioApplication, or the cast
        // throws.
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    ReminderPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.send_button)
    void sendEmail() {
        // The input is trimmed before sending, so "  text " becomes "text" and surrounding spaces
        // never reach the presenter.
        mPresenter.sendEmail(mEmailEditText.getText().toString().trim());
    }

    @Override
    public void showEmailError() {
        // setErrorEnabled(true) before setError makes room for the message, and hideEmailError's
        // setErrorEnabled(false) removes it again.
        mEmailLayout.setErrorEnabled(true);
        mEmailLayout.setError(getString(R.string.error_email_format));
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setErrorEnabled(false);
    }

    /**
     * Tells the user that the email is on its way and goes back to the login screen.
     */
    @Override
    public void showConfirmationScreen() {
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it; OK is the
        // only exit, and it finishes this activity.
        new AlertDialog.Builder(this)
                .setMessage(R.string.reminder_sent)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .create()
                .show();
    }
}
