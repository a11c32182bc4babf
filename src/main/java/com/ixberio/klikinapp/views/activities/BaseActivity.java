/*
 * Common base for the app's activities. onCreate drives the subclass hooks, the later lifecycle
 * callbacks go to the presenter, and one reusable progress dialog plus an error dialog serve every
 * screen. Subclasses supply the UI, the injection and the presenter through the abstract hooks.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import javax.inject.Inject;

/**
 * Base of the MVP activities. onCreate runs the hooks in this order: initUi, initInjector,
 * initPresenter; each subclass attaches its view and calls the presenter's onCreate itself in
 * initPresenter. The remaining lifecycle callbacks are forwarded to getPresenter(), which may be
 * null.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set through the BaseActivity injector whenever a subclass injects itself, so it is null
     * until initInjector has run.
     */
    @Inject
    CredentialsPreference mTokenPreference;

    /**
     * Created by the first showProgress call and reused afterwards, so repeated calls never stack
     * dialogs.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUi runs before injection, so it must not touch injected fields; initPresenter runs
        // last because it needs the injected presenter.
        initUi();
        initInjector();
        initPresenter();
    }

    /**
     * Sets the content view and binds the views.
     */
    abstract void initUi();

    /**
     * Injects the activity's dependencies.
     */
    abstract void initInjector();

    /**
     * Attaches the view to the presenter and starts it.
     */
    abstract void initPresenter();

    /**
     * Presenter that receives the lifecycle callbacks; null when the screen has none.
     */
    abstract Presenter getPresenter();

    @Override
    protected void onStart() {
        super.onStart();
        // getPresenter is called again for each callback, so screens that return null simply skip
        // the forwarding.
        if (getPresenter() != null) {
            getPresenter().onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the presenter and super run, so it is not left attached
        // to a window that is being destroyed.
        hideProgress();
        if (getPresenter() != null) {
            // The presenter hears onDestroy before super.onDestroy, while the activity is still
            // intact.
            getPresenter().onDestroy();
        }
        super.onDestroy();
    }

    public void showProgress() {
        // Indeterminate and not cancelable, so the user cannot dismiss it; only hideProgress
        // closes it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
        }
        // Not shown while the activity is finishing, to avoid attaching a dialog to a closing
        // window; the isShowing check turns repeated calls into no-ops.
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showErrorDialog(int resId) {
        // Resolves the string resource and passes it on to the String overload.
        showErrorDialog(getString(resId));
    }

    /**
     * An empty message stands for an unspecified error and shows the generic error text.
     */
    public void showErrorDialog(String message) {
        // A finishing activity shows no dialog, so errors that arrive late are dropped.
        if (isFinishing()) {
            return;
        }
        // Builds a new dialog on every call, so several errors can stack up; the OK button only
        // dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(TextUtils.isEmpty(message) ? getString(R.string.error_default) : message)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }
}
