/*
 * Shows a customer profile, passed in as a JSON string argument, field by field, with a prompt
 * group for incomplete data, as the MyAccountView for MyAccountPresenter. newInstance stores the
 * JSON. initPresenter attaches the view, starts the presenter, decodes the JSON with Gson into a
 * CustomerDTO and hands it over, and the show and hide methods are what the presenter can call
 * back. The edit button leads to EditAccountActivity, and a successful result from it finishes the
 * host activity. The remove button asks for confirmation before the presenter removes the account.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter;
import com.ixberio.klikinapp.mvp.views.MyAccountView;
import com.ixberio.klikinapp.views.activities.EditAccountActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity;

import javax.inject.Inject;

public class MyAccountFragment extends BaseFragment implements MyAccountView {

    /**
     * Bundle key for the profile JSON; newInstance writes it and initPresenter reads it.
     */
    public static final String PROFILE_ARG = "profile.args";

    @Inject MyAccountPresenter mPresenter;

    @Bind(R.id.account_name_label_text_view) TextView mNameLabelTextView;
    @Bind(R.id.account_name_text_view) TextView mNameTextView;
    @Bind(R.id.account_email_label_text_view) TextView mEmailLabelTextView;
    @Bind(R.id.account_email_text_view) TextView mEmailTextView;
    @Bind(R.id.account_phone_label_text_view) TextView mPhoneLabelTextView;
    @Bind(R.id.account_phone_text_view) TextView mPhoneTextView;
    @Bind(R.id.account_birthdate_label_text_view) TextView mBirthDateLabelTextView;
    @Bind(R.id.account_birthdate_text_view) TextView mBirthDateTextView;
    @Bind(R.id.account_gender_label_text_view) TextView mGenderLabelTextView;
    @Bind(R.id.account_gender_text_view) TextView mGenderTextView;
    @Bind(R.id.account_no_data_header) TextView mNoDataTextView;
    @Bind(R.id.account_no_data_message) TextView mNoDataMessageTextView;
    @Bind(R.id.account_complete_profile) TextView mCompleteProfileTextView;
    @Bind(R.id.account_help_us) TextView mHelpUsTextView;

    /**
     * profile is expected to be JSON that Gson can map onto CustomerDTO; it is stored unparsed and
     * decoded only in initPresenter.
     */
    public static MyAccountFragment newInstance(String profile) {
        Bundle args = new Bundle();
        args.putString(PROFILE_ARG, profile);
        MyAccountFragment fragment = new MyAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_my_account;
    }

    @Override
    void initInjector() {
        // Must run before initPresenter, which dereferences the injected mPresenter.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The profile is decoded only after attachView and onCreate, so setProfile reaches a
        // presenter that already has this view.
        String profile = getArguments().getString(PROFILE_ARG);
        CustomerDTO customer = new Gson().fromJson(profile, CustomerDTO.class);
        mPresenter.setProfile(customer, getActivity());
    }

    @Override
    MyAccountPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Progress is not shown here; both progress calls do nothing.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Every show and hide method toggles a label and its value as a pair, so a field never appears
     * without its caption.
     */
    @Override
    public void showName(String name) {
        mNameLabelTextView.setVisibility(View.VISIBLE);
        mNameTextView.setVisibility(View.VISIBLE);
        mNameTextView.setText(name);
    }

    @Override
    public void hideName() {
        mNameLabelTextView.setVisibility(View.GONE);
        mNameTextView.setVisibility(View.GONE);
    }

    /**
     * Unlike the other fields, email has no hide counterpart, so once shown its label and value
     * stay visible.
     */
    @Override
    public void showEmail(String email) {
        mEmailLabelTextView.setVisibility(View.VISIBLE);
        mEmailTextView.setVisibility(View.VISIBLE);
        mEmailTextView.setText(email);
    }

    @Override
    public void showBirthDate(String birthDate) {
        mBirthDateLabelTextView.setVisibility(View.VISIBLE);
        mBirthDateTextView.setVisibility(View.VISIBLE);
        mBirthDateTextView.setText(birthDate);
    }

    @Override
    public void hideBirthDate() {
        mBirthDateLabelTextView.setVisibility(View.GONE);
        mBirthDateTextView.setVisibility(View.GONE);
    }

    @Override
    public void showPhone(String phone) {
        mPhoneLabelTextView.setVisibility(View.VISIBLE);
        mPhoneTextView.setVisibility(View.VISIBLE);
        mPhoneTextView.setText(phone);
    }

    @Override
    public void hidePhone() {
        mPhoneLabelTextView.setVisibility(View.GONE);
        mPhoneTextView.setVisibility(View.GONE);
    }

    @Override
    public void showGender(String gender) {
        mGenderLabelTextView.setVisibility(View.VISIBLE);
        mGenderTextView.setVisibility(View.VISIBLE);
        mGenderTextView.setText(gender);
    }

    @Override
    public void hideGender() {
        mGenderLabelTextView.setVisibility(View.GONE);
        mGenderTextView.setVisibility(View.GONE);
    }

    /**
     * remainingFields becomes the message text as given, while the header and the two prompt texts
     * keep their existing text.
     */
    @Override
    public void showCompleteYourDataMessages(String remainingFields) {
        mNoDataMessageTextView.setVisibility(View.VISIBLE);
        mNoDataTextView.setVisibility(View.VISIBLE);
        mNoDataMessageTextView.setText(remainingFields);
        mCompleteProfileTextView.setVisibility(View.VISIBLE);
        mHelpUsTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides exactly the four views that the show method makes visible.
     */
    @Override
    public void hideCompleteYourDataMessages() {
        mNoDataMessageTextView.setVisibility(View.GONE);
        mNoDataTextView.setVisibility(View.GONE);
        mCompleteProfileTextView.setVisibility(View.GONE);
        mHelpUsTextView.setVisibility(View.GONE);
    }

    @OnClick(R.id.edit_account_button)
    void onCompleteClicked() {
        mPresenter.editProfile();
    }

    /**
     * Nothing is removed on the tap itself. removeAccount runs only from the dialog's positive
     * button, and the negative button just closes the dialog.
     */
    @OnClick(R.id.remove_account_button)
    void onRemoveClicked() {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.account_remove_alert)
                .positiveText(R.string.account_remove_confirm)
                .negativeText(R.string.account_remove_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.removeAccount();
                    }
                })
                .build().show();
    }

    @Override
    public void showEditProfileScreen(CustomerDTO customer) {
        // Request code 8 ties this launch to the check in onActivityResult, so the two must stay
        // equal.
        startActivityForResult(EditAccountActivity.newIntent(getActivity(), customer), 8);
    }

    @Override
    public void showLoginScreen() {
        // Only starts SplashActivity; this fragment does not finish its own activity here.
        startActivity(SplashActivity.newIntent(getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the edit screen closes the host activity, and a cancel or
        // any other request code leaves it open. For example, requestCode 8 with RESULT_CANCELED
        // does nothing.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }
}
