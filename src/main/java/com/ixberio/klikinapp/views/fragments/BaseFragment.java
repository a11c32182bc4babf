/*
 * Also gives subclasses one lazily created progress dialog that the user cannot cancel, plus an
 * error alert; both do nothing while the fragment has no activity. onDestroyView closes the dialog
 * and calls the presenter's onDestroy before unbinding the views.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

/**
 * Base of the MVP fragments. onCreateView inflates getFragmentLayout, binds the views, then runs
 * initInjector and initPresenter, so views and presenter are ready in onViewCreated. The remaining
 * lifecycle callbacks are forwarded to getPresenter(), which may be null.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Created on the first showProgress and reused afterwards, so repeated calls never stack
     * dialogs.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Layout resource inflated as the fragment's view.
     */
    abstract int getFragmentLayout();

    /**
     * Injects the fragment's dependencies.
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        // Views are bound before initPresenter, so a presenter that calls back into the view
        // during setup finds the fields set.
        ButterKnife.bind(this, view);
        // Injection must precede initPresenter, which uses the injected presenter.
        initInjector();
        initPresenter();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getPresenter() != null) {
            getPresenter().onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed first so the dialog does not stay up after its screen's view is gone;
        // subclasses that override hideProgress are reached here too.
        hideProgress();
        if (getPresenter() != null) {
            // The presenter's onDestroy follows the view's destruction, not the fragment's, and
            // runs while the bound fields are still set; unbind afterwards clears them.
            getPresenter().onDestroy();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void showProgress() {
        if (getActivity() == null) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
        }
        // Calls while the dialog is already shown do nothing.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showErrorDialog(int resId) {
        if (getActivity() == null) {
            return;
        }
        // Goes through the String overload, so an empty string resource also falls back to the
        // generic text.
        showErrorDialog(getString(resId));
    }

    /**
     * An empty message stands for an unspecified error and shows the generic error text.
     */
    public void showErrorDialog(String message) {
        if (getActivity() == null) {
            return;
        }
        // Null counts as empty here too. The OK button has no listener and only closes the alert.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.error_title)
                .setMessage(TextUtils.isEmpty(message) ? getString(R.string.error_default) : message)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }
}
