/*
 * Drives the contact step through OrderContactPresenter. initUi, initInjector and initPresenter
 * build the layout, inject the presenter and attach it with the order, payment and config parsed
 * from the intent. The presenter then calls back through OrderContactView to fill fields, mark
 * errors and choose the next screen. The continue button sends the field values to updateContact,
 * which decides whether the form is valid. Both possible next screens are started under
 * RequestCode.ORDER_FLOW, and only a RESULT_OK under that code ends this screen.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.RequestCode;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;
import com.ixberio.klikinapp.mvp.views.OrderContactView;
import com.ixberio.klikinapp.utils.IxberioBackground;

import javax.inject.Inject;

/**
 * Contact and address form of a delivery order, filled from the customer's profile. Once the form
 * is valid the order and its payment are created and the payment page or the confirmation opens;
 * their RESULT_OK closes this screen with RESULT_OK too.
 */
public class OrderContactActivity extends BaseActivity implements OrderContactView {

    /**
     * Keys under which newIntent stores Gson JSON and initPresenter parses it back; both sides
     * must use the same constants.
     */
    private static final String EXTRA_ORDER = "extra.order";
    private static final String EXTRA_PAYMENT = "extra.payment";
    private static final String EXTRA_CONFIG = "extra.config";

    /**
     * Set by OrderContactActivity_MembersInjector, so it is package-visible rather than private.
     */
    @Inject
    OrderContactPresenter mPresenter;

    /**
     * Bound by the generated view binder; each TextInputLayout shows the error for the EditText
     * bound after it.
     */
    @Bind(R.id.name_layout)
    TextInputLayout mNameLayout;
    @Bind(R.id.name_edit_text)
    EditText mNameEditText;
    @Bind(R.id.email_layout)
    TextInputLayout mEmailLayout;
    @Bind(R.id.email_edit_text)
    EditText mEmailEditText;
    @Bind(R.id.phone_layout)
    TextInputLayout mPhoneLayout;
    @Bind(R.id.phone_edit_text)
    EditText mPhoneEditText;
    @Bind(R.id.address_layout)
    TextInputLayout mAddressLayout;
    @Bind(R.id.address_edit_text)
    EditText mAddressEditText;
    @Bind(R.id.city_layout)
    TextInputLayout mCityLayout;
    @Bind(R.id.city_edit_text)
    EditText mCityEditText;
    @Bind(R.id.zip_layout)
    TextInputLayout mZipLayout;
    @Bind(R.id.zip_edit_text)
    EditText mZipEditText;
    @Bind(R.id.comments_edit_text)
    EditText mCommentsEditText;

    /**
     * The DTOs travel as JSON strings and are parsed into new objects on the other side, so
     * changes made on this screen never reach the caller's instances.
     */
    public static Intent newIntent(Context context, OrderDTO order, PaymentDTO payment, OrderConfigDTO config) {
        Intent intent = new Intent(context, OrderContactActivity.class);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        return intent;
    }

    @Override
    void initUi() {
        // The background is set before setContentView, and ButterKnife.bind must come after it,
        // because the views exist only once the layout is inflated.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        setContentView(R.layout.activity_order_contact);
        ButterKnife.bind(this);
    }

    @Override
    void initInjector() {
        // Builds a component for this activity from the application's AppComponent; inject fills
        // mPresenter, which initPresenter needs to be non-null.
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // Attaching first gives the presenter a view to call back into during setExtras and
        // onCreate.
        mPresenter.attachView(this);
        // The order must be set before the presenter resumes, since onResume reads it.
        mPresenter.setExtras(
                new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class),
                new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class),
                new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class));
        // onCreate fills the form from the session customer.
        mPresenter.onCreate();
    }

    @Override
    OrderContactPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.order_contact_button)
    void onContinueClicked() {
        // Every field except comments is trimmed, so a field of spaces alone reaches validation as
        // empty; comments go through as typed. The presenter answers with show or hide error
        // calls, or with a next screen.
        mPresenter.updateContact(
                mNameEditText.getText().toString().trim(),
                mEmailEditText.getText().toString().trim(),
                mPhoneEditText.getText().toString().trim(),
                mAddressEditText.getText().toString().trim(),
                mCityEditText.getText().toString().trim(),
                mZipEditText.getText().toString().trim(),
                mCommentsEditText.getText().toString());
    }

    @Override
    public void setName(String name) {
        mNameEditText.setText(name);
    }

    @Override
    public void setEmail(String email) {
        mEmailEditText.setText(email);
    }

    @Override
    public void setPhone(String phone) {
        mPhoneEditText.setText(phone);
    }

    @Override
    public void setAddress(String address) {
        // setText replaces the whole field, so setAddress must come before setAddressExtra, or the
        // appended extra is lost.
        mAddressEditText.setText(address);
    }

    @Override
    public void setCity(String city) {
        mCityEditText.setText(city);
    }

    @Override
    public void setZip(String zip) {
        mZipEditText.setText(zip);
    }

    /**
     * The form has a single address field, so the extra address line is added to it.
     */
    @Override
    public void setAddressExtra(String addressExtra) {
        // For example, address "A" with extra "B" becomes "A B"; a null or empty extra leaves the
        // address untouched.
        if (!TextUtils.isEmpty(addressExtra)) {
            mAddressEditText.append(" " + addressExtra);
        }
    }

    @Override
    public void setComments(String comments) {
        mCommentsEditText.setText(comments);
    }

    @Override
    public void showNameError() {
        // The error area is enabled before the message is set; the matching hide method disables
        // it again, which also removes the message.
        mNameLayout.setErrorEnabled(true);
        mNameLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideNameError() {
        mNameLayout.setErrorEnabled(false);
    }

    @Override
    public void showEmailError() {
        mEmailLayout.setErrorEnabled(true);
        // Email, phone and zip show format messages; name, address and city show only the
        // empty-field message.
        mEmailLayout.setError(getString(R.string.error_email_format));
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setErrorEnabled(false);
    }

    @Override
    public void showPhoneError() {
        mPhoneLayout.setErrorEnabled(true);
        mPhoneLayout.setError(getString(R.string.error_phone_format));
    }

    @Override
    public void hidePhoneError() {
        mPhoneLayout.setErrorEnabled(false);
    }

    @Override
    public void showAddressError() {
        mAddressLayout.setErrorEnabled(true);
        mAddressLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideAddressError() {
        mAddressLayout.setErrorEnabled(false);
    }

    @Override
    public void showCityError() {
        mCityLayout.setErrorEnabled(true);
        mCityLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideCityError() {
        mCityLayout.setErrorEnabled(false);
    }

    @Override
    public void showZipError() {
        mZipLayout.setErrorEnabled(true);
        mZipLayout.setError(getString(R.string.error_zip_format));
    }

    @Override
    public void hideZipError() {
        mZipLayout.setErrorEnabled(false);
    }

    @Override
    public void showPaymentScreen(String paymentId, String paymentUrl, OrderDTO completeOrder) {
        // onActivityResult checks this shared ORDER_FLOW code, so the payment page and the
        // confirmation end this screen the same way.
        startActivityForResult(PaymentWebViewActivity.newIntent(this, paymentId, paymentUrl, completeOrder),
                RequestCode.ORDER_FLOW);
    }

    @Override
    public void showPaymentConfirmation(String paymentId, OrderDTO completeOrder) {
        // The confirmation screen opens directly, under the same request code.
        startActivityForResult(PaymentSuccessActivity.newIntent(this, paymentId, completeOrder),
                RequestCode.ORDER_FLOW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled payment page, leaves the form open for another
        // attempt; RESULT_OK is passed on so the caller can close its own flow too.
        if (requestCode == RequestCode.ORDER_FLOW && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
