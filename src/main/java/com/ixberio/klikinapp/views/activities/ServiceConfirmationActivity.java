/*
 * Shows a service booking for final review and collects the contact details for it, with
 * ServiceConfirmationPresenter doing the work behind the ServiceConfirmationView methods. The
 * booking and its config arrive as Gson JSON extras written by newIntent and decoded in
 * initPresenter. The presenter fills the summary rows and the form through the setters. The
 * confirm button passes the form back to checkBooking, and the presenter answers through the error
 * methods or showSuccessScreen.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.RequestCode;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter;
import com.ixberio.klikinapp.mvp.views.ServiceConfirmationView;
import com.ixberio.klikinapp.utils.IxberioBackground;

import javax.inject.Inject;

/**
 * Last step of a service booking: a summary of the chosen service, professional, day and time, and
 * the contact form. Once the booking is created the success screen opens; its RESULT_OK closes
 * this screen with RESULT_OK too.
 */
public class ServiceConfirmationActivity extends BaseActivity implements ServiceConfirmationView {

    private static final String EXTRA_BOOKING = "extra.booking";
    private static final String EXTRA_CONFIG = "extra.config";

    /**
     * Set by ServiceConfirmationActivity_MembersInjector during initInjector; it stays null until
     * then.
     */
    @Inject
    ServiceConfirmationPresenter mPresenter;

    /**
     * These are assigned by ButterKnife.bind in initUi; reading them before that call gives null.
     */
    @Bind(R.id.service_confirmation_service)
    TextView mServiceTextView;
    @Bind(R.id.service_confirmation_professional)
    TextView mProfessionalTextView;
    @Bind(R.id.service_confirmation_date)
    TextView mDateTextView;
    @Bind(R.id.service_confirmation_time)
    TextView mTimeTextView;
    @Bind(R.id.service_confirmation_price)
    TextView mPriceTextView;
    @Bind(R.id.name_layout)
    TextInputLayout mNameLayout;
    @Bind(R.id.name_edit_text)
    EditText mNameEditText;
    @Bind(R.id.phone_layout)
    TextInputLayout mPhoneLayout;
    @Bind(R.id.phone_edit_text)
    EditText mPhoneEditText;
    @Bind(R.id.comments_edit_text)
    EditText mCommentsEditText;

    public static Intent newIntent(Context context, BookingDTO booking, BookingConfigDTO config) {
        Intent intent = new Intent(context, ServiceConfirmationActivity.class);
        // Both objects are sent as JSON text rather than as Parcelable objects, and initPresenter
        // rebuilds them with the matching classes.
        intent.putExtra(EXTRA_BOOKING, new Gson().toJson(booking));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        return intent;
    }

    @Override
    void initUi() {
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        setContentView(R.layout.activity_service_confirmation);
        // Binds the annotated fields through ServiceConfirmationActivity$$ViewBinder, which looks
        // the views up in the inflated layout, so this must follow setContentView.
        ButterKnife.bind(this);
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        // Builds a component from the application-wide one and injects mPresenter, which
        // initPresenter and getPresenter then rely on.
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // attachView comes before onCreate and the setters, so any call the presenter makes back
        // to the view finds it attached.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Gson.fromJson returns null for a null string, so a missing extra would pass a null
        // config or booking on.
        mPresenter.setConfig(new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), BookingConfigDTO.class));
        // setBooking fills the summary and the form, so the views are bound before this call.
        mPresenter.setBooking(new Gson().fromJson(getIntent().getStringExtra(EXTRA_BOOKING), BookingDTO.class));
    }

    @Override
    ServiceConfirmationPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.service_confirmation_button)
    void onConfirmClicked() {
        // Name and phone are trimmed, so input of only spaces arrives as an empty string; comments
        // are passed exactly as typed.
        mPresenter.checkBooking(mNameEditText.getText().toString().trim(),
                mPhoneEditText.getText().toString().trim(),
                mCommentsEditText.getText().toString());
    }

    @Override
    public void setToolbar(String name, String address) {
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setSubtitle(address);
    }

    @Override
    public void setName(String name) {
        mNameEditText.setText(name);
    }

    @Override
    public void setPhone(String phone) {
        mPhoneEditText.setText(phone);
    }

    @Override
    public void setDate(String date) {
        // The resource is a format filled with the date and then read as HTML, so markup in it is
        // rendered rather than shown as text.
        mDateTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_date), date)));
    }

    @Override
    public void setTime(String time) {
        mTimeTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_time), time)));
    }

    /**
     * For example, a price of 1250 is shown as 12.5 units, next to the text that getLocaleValue
     * gives for the currency.
     */
    @Override
    public void setPrice(float price, String currency) {
        // The price arrives in hundredths of the currency unit, as on the service details screen.
        mPriceTextView.setText(String.format(getString(R.string.set_price), price * 0.01f,
                new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void setProfessional(String professional) {
        mProfessionalTextView.setText(Html.fromHtml(String.format(getString(R.string.my_bookings_professional), professional)));
    }

    @Override
    public void setService(String service) {
        mServiceTextView.setText(service);
    }

    @Override
    public void setNameError() {
        // The error is enabled before its text is set; hideNameError turns it off again, which
        // also removes the space the error took.
        mNameLayout.setErrorEnabled(true);
        mNameLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideNameError() {
        mNameLayout.setErrorEnabled(false);
    }

    @Override
    public void setPhoneError() {
        mPhoneLayout.setErrorEnabled(true);
        mPhoneLayout.setError(getString(R.string.error_phone_format));
    }

    @Override
    public void hidePhoneError() {
        mPhoneLayout.setErrorEnabled(false);
    }

    @Override
    public void showSuccessScreen(int kliks, BookingDTO booking) {
        // Started under BOOKING_FLOW so onActivityResult can recognise the success screen's
        // answer; kliks and the booking are passed through unchanged.
        startActivityForResult(BookingSuccessActivity.newIntent(this, kliks, booking), RequestCode.BOOKING_FLOW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK such as backing out of the
        // success screen, leaves this screen open.
        if (requestCode == RequestCode.BOOKING_FLOW && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
