/*
 * Carries the email, marketing flag and optional commerce from the previous screen as intent
 * extras and gathers the remaining profile fields from the form. onDateSelected passes the picked
 * Date to the presenter, and updateDate is the view callback that writes text into the birth date
 * field. A finished creation comes back as showHomeScreen.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter;
import com.ixberio.klikinapp.mvp.views.RegistrationConfirmationView;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.dialogs.DatePickerDialog;

import java.util.Date;

import javax.inject.Inject;

/**
 * Last step of the registration: the profile of the new customer (name, phone, birth date and
 * gender). The customer is created for the logged-in user with the email and marketing choice of
 * the registration and, when one was picked, the favourite commerce. Closes with RESULT_OK once
 * the customer exists.
 */
public class RegistrationConfirmationActivity extends BaseActivity implements RegistrationConfirmationView,
        DatePickerDialog.DatePickedListener {

    private static final String EXTRA_EMAIL = "extra.email";
    private static final String EXTRA_MEDIA = "extra.media";
    private static final String EXTRA_COMMERCE = "extra.commerce";
    /**
     * Tag under which the date picker fragment is shown by the support fragment manager.
     */
    private static final String DIALOG_DATE = "DialogDate";

    @Inject
    RegistrationConfirmationPresenter mPresenter;

    @Bind(R.id.name_edit_text)
    EditText mNameEditText;

    @Bind(R.id.last_name_edit_text)
    EditText mLastNameEditText;

    @Bind(R.id.phone_edit_text)
    EditText mPhoneEditText;

    @Bind(R.id.birth_date_edit_text)
    EditText mBirthDateEditText;

    @Bind(R.id.gender_spinner)
    Spinner mGenderSpinner;

    /**
     * The commerce is optional: null when the franchise has a single commerce.
     */
    public static Intent createIntent(Context context, String email, boolean mediaEnabled, CommerceDTO commerce) {
        Intent intent = new Intent(context, RegistrationConfirmationActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_MEDIA, mediaEnabled);
        // The extra is written only for a picked commerce, so its absence alone marks the
        // no-commerce case.
        if (commerce != null) {
            intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        }
        return intent;
    }

    @Override
    void initUi() {
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        // setContentView has to precede ButterKnife.bind, and a @Bind id missing from the layout
        // makes bind throw.
        setContentView(R.layout.activity_registration_confirmation);
        ButterKnife.bind(this);
    }

    @Override
    void initInjector() {
        // The cast holds only if the Application is an IxberioApplication; otherwise it throws
        // ClassCastException.
        IxberioApplication app = (IxberioApplication) getApplication();
        // A fresh component is built for each activity from the app component and an
        // ActivityModule holding this activity, and inject(this) sets mPresenter.
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // attachView comes first so the presenter holds this view before its onCreate and
        // setSpinner run.
        mPresenter.attachView(this);
        // onCreate builds the customer that the spinner writes the gender into.
        mPresenter.onCreate();
        // mGenderSpinner must already be bound when this runs, since the spinner itself is handed
        // to the presenter.
        mPresenter.setSpinner(this, mGenderSpinner);
    }

    @Override
    RegistrationConfirmationPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.registration_confirmation_button)
    void onContinueClicked() {
        // Gson returns null for the absent commerce extra.
        CommerceDTO commerce = new Gson().fromJson(getIntent().getStringExtra(EXTRA_COMMERCE), CommerceDTO.class);
        // Text fields are trimmed, so " 600 123 " becomes "600 123". Birth date and gender are not
        // arguments, as the presenter already has them from updateDate and the spinner.
        mPresenter.createCustomer(
                IxberioSession.getInstance().getId(),
                mNameEditText.getText().toString().trim(),
                mLastNameEditText.getText().toString().trim(),
                getIntent().getStringExtra(EXTRA_EMAIL),
                mPhoneEditText.getText().toString().trim(),
                getIntent().getBooleanExtra(EXTRA_MEDIA, false),
                commerce);
    }

    @OnClick(R.id.birth_date_edit_text)
    @Override
    public void showDatePickerDialog() {
        // Always opens on the current date, not on any date already shown in the field.
        DatePickerDialog dialog = DatePickerDialog.newInstance(DatePickerDialog.PARENT_TYPE_ACTIVITY, new Date());
        dialog.show(getSupportFragmentManager(), DIALOG_DATE);
    }

    @Override
    public void onDateSelected(Date date) {
        // The field is not set here; it changes only when updateDate is called with text.
        mPresenter.updateDate(date);
    }

    @Override
    public void updateDate(String dateText) {
        mBirthDateEditText.setText(dateText);
    }

    /**
     * The registration and login screens close on this RESULT_OK and the session check starts the
     * home screen.
     */
    @Override
    public void showHomeScreen() {
        // setResult precedes finish so the result is delivered to the caller's onActivityResult.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
