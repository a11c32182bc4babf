/*
 * Shows the customer's profile in editable fields and sends changes through EditAccountPresenter.
 * The profile arrives as a JSON string in the arguments. It is parsed with Gson and passed to the
 * presenter along with the gender spinner, and the EditAccountView setters fill the fields. Saving
 * reads the name, last name and phone and hands them to editProfile. The birth date is picked in a
 * DatePickerDialog and comes back through onDateSelected to updateDate, and showHomeScreen ends
 * the host activity with RESULT_OK.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter;
import com.ixberio.klikinapp.mvp.views.EditAccountView;
import com.ixberio.klikinapp.views.fragments.dialogs.DatePickerDialog;

import java.util.Date;

import javax.inject.Inject;

public class EditAccountFragment extends BaseFragment implements EditAccountView,
        DatePickerDialog.DatePickedListener {

    private static final String PROFILE_ARG = "profile.args";
    private static final String DIALOG_DATE = "DialogDate";
    private static final int REQUEST_DATE = 0;

    /**
     * This is null until initInjector runs, and initPresenter and both click handlers depend on
     * it.
     */
    @Inject EditAccountPresenter mPresenter;

    @Bind(R.id.name_edit_text) EditText mNameEditText;
    @Bind(R.id.last_name_edit_text) EditText mLastNameEditText;
    @Bind(R.id.phone_edit_text) EditText mPhoneEditText;
    @Bind(R.id.email_edit_text) EditText mEmailEditText;
    @Bind(R.id.birth_date_edit_text) EditText mBirthDateEditText;
    @Bind(R.id.gender_spinner) Spinner mGenderSpinner;

    public static EditAccountFragment newInstance(String serializedProfile) {
        Bundle args = new Bundle();
        args.putString(PROFILE_ARG, serializedProfile);
        EditAccountFragment fragment = new EditAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_edit_account;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // A missing argument gives a null string, which Gson turns into a null profile.
        String customerStr = getArguments().getString(PROFILE_ARG);
        CustomerDTO customer = new Gson().fromJson(customerStr, CustomerDTO.class);
        mPresenter.setProfile(customer);
        // setSpinner receives the bound spinner, so the views must be bound before initPresenter
        // runs.
        mPresenter.setSpinner(getActivity(), mGenderSpinner);
    }

    @Override
    EditAccountPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setName(String name) {
        mNameEditText.setText(name);
    }

    @Override
    public void setLastName(String lastName) {
        mLastNameEditText.setText(lastName);
    }

    @Override
    public void setBirthDate(String birthDate) {
        mBirthDateEditText.setText(birthDate);
    }

    @Override
    public void setPhone(String phone) {
        mPhoneEditText.setText(phone);
    }

    @Override
    public void setGender(String gender) {
        // Any value other than "MALE", no gender included, selects position 1.
        int position = "MALE".equals(gender) ? 0 : 1;
        mGenderSpinner.setSelection(position);
    }

    @Override
    public void setEmail(String email) {
        mEmailEditText.setText(email);
    }

    @OnClick(R.id.edit_account_button)
    void onEditClick() {
        // Only these three texts are submitted. Email, gender and birth date are not read here;
        // the birth date reaches the presenter separately through onDateSelected.
        mPresenter.editProfile(mNameEditText.getText().toString(),
                mLastNameEditText.getText().toString(),
                mPhoneEditText.getText().toString());
    }

    @Override
    public void showHomeScreen() {
        // RESULT_OK goes to whoever started the host activity, and then that activity closes.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Both confirmation dialog callbacks are no-ops on this screen.
     */
    @Override
    public void showConfirmationDialog() {

    }

    @Override
    public void closeConfirmationDialog() {

    }

    @OnClick(R.id.birth_date_edit_text)
    void showDatePickerDialog() {
        FragmentManager fm = getFragmentManager();
        // The picker starts at the birth date stored on the session's customer, not at the text in
        // the field, and falls back to the current date when none is stored.
        Date previousDate = IxberioSession.getInstance().getCustomer().getBirthDate();
        if (previousDate == null) previousDate = new Date();
        DatePickerDialog dialog = DatePickerDialog.newInstance(1, previousDate);
        // This gives the dialog a reference to this fragment, which implements DatePickedListener
        // to receive the chosen date.
        dialog.setTargetFragment(this, REQUEST_DATE);
        dialog.show(fm, DIALOG_DATE);
    }

    @Override
    public void onDateSelected(Date date) {
        // The field text is not changed here; the new date goes only to the presenter.
        mPresenter.updateDate(date);
    }
}
