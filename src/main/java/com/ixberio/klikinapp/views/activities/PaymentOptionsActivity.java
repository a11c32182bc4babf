/*
 * Screen where a payment is adjusted before it is paid: kliks to spend on a seek bar, a tip, and
 * splitting among people and parts, with subtotal and total shown. A PaymentDTO arrives as JSON in
 * the intent, is decoded and handed to the injected presenter along with the QR flag. The
 * presenter also gets the seek bar and the three pickers, and calls back through the
 * PaymentOptionsView methods to fill in texts, show or hide sections and enable the pay button.
 * Amounts arrive in hundredths and are divided by 100 for display. A RESULT_OK from the screen
 * opened after paying closes this one with RESULT_OK too.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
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
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentOptionsView;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import javax.inject.Inject;

public class PaymentOptionsActivity extends BaseActivity implements PaymentOptionsView {
    /**
     * These keys are shared by newIntent and initPresenter, so both sides must use the same
     * constants.
     */
    private static final String EXTRA_PAYMENT = "extras.payment";
    private static final String EXTRA_QR = "extras.qr";

    @Bind(R.id.payment_options_kliks_title_text_view)
    TextView mKliksTitleTextView;
    @Bind(R.id.kliks_layout)
    View mKliksLayout;
    @Bind(R.id.payment_options_kliks_text_view)
    TextView mKliksTextView;
    @Bind(R.id.payment_options_kliks_value_text_view)
    TextView mKliksValueTextView;
    @Bind(R.id.payment_options_seekbar)
    SeekBar mSeekBar;
    @Bind(R.id.payment_options_tip_value_text_view)
    TextView mTipValue;
    @Bind(R.id.payment_options_tip_picker)
    NumberPicker mTipPicker;
    @Bind(R.id.payment_options_people_picker)
    NumberPicker mPeoplePicker;
    @Bind(R.id.payment_options_part_picker)
    NumberPicker mPartsPicker;
    @Bind(R.id.payment_options_subtotal_text_view)
    TextView mSubtotalTextView;
    @Bind(R.id.payment_options_total_text_view)
    TextView mTotalTextView;
    @Bind(R.id.divide_layout)
    View mDivideLayout;
    @Bind(R.id.divide_pay_layout)
    View mDividePayLayout;
    @Bind(R.id.tip_layout)
    View mTipLayout;
    @Bind(R.id.payment_options_finish_button)
    Button mPayButton;

    @Inject
    PaymentOptionsPresenter mPresenter;

    /**
     * isQr is passed as true when the scanner screen opens this one; initPresenter reads it back
     * with a default of false.
     */
    public static Intent newIntent(Context context, PaymentDTO payment, boolean isQr) {
        Intent intent = new Intent(context, PaymentOptionsActivity.class);
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
        intent.putExtra(EXTRA_QR, isQr);
        return intent;
    }

    @Override
    void initUi() {
        // The layout must be inflated before ButterKnife.bind, because bind looks every annotated
        // view up in it.
        setContentView(R.layout.activity_payment_options);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // This relies on initInjector having set mPresenter and initUi having bound the views,
        // since the seek bar and pickers are handed over below. The view is attached and onCreate
        // is run before any data is passed.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // If the payment extra is absent, getStringExtra returns null and Gson returns null, so
        // setPayment then receives null.
        mPresenter.setPayment(new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT),
                        PaymentDTO.class),
                getIntent().getBooleanExtra(EXTRA_QR, false));
        // The presenter is given the widgets themselves, not their values, so it can configure
        // them and read them directly.
        mPresenter.getPoints(mSeekBar);
        mPresenter.setTipPicker(mTipPicker);
        mPresenter.setPeoplePicker(mPeoplePicker);
        mPresenter.setPartsPicker(mPartsPicker);
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder().activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    PaymentOptionsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setToolbar(String name, String address) {
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setSubtitle(address);
    }

    @Override
    public void setTotalKliks(int maxKliks) {
        // This is the counterpart of hideKliksLayout and shows both the section and its title.
        // maxKliks is filled into the payment_options_kliks format string.
        mKliksLayout.setVisibility(View.VISIBLE);
        mKliksTitleTextView.setVisibility(View.VISIBLE);
        mKliksTitleTextView.setText(String.format(getString(R.string.payment_options_kliks),
                maxKliks));
    }

    @Override
    public void hideKliksLayout() {
        mKliksTitleTextView.setVisibility(View.GONE);
        mKliksLayout.setVisibility(View.GONE);
    }

    @Override
    public void setSelectedKliks(int kliks) {
        mKliksTextView.setText(String.valueOf(kliks));
    }

    @Override
    public void setKliksValue(float value, String currency) {
        // The value is in hundredths. For example, 250 becomes 2.5f and is formatted with the
        // currency text that Currency derives for this context.
        mKliksValueTextView.setText(String.format(getString(R.string.cart_equals), value * .01f,
                new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void setTipValue(float tip, String currency) {
        // The tip, subtotal and total below use the same scaling by .01 and the set_price format.
        mTipValue.setText(String.format(getString(R.string.set_price), tip * .01f,
                new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void setSubtotal(float subtotal, String currency) {
        mSubtotalTextView.setText(String.format(getString(R.string.set_price), subtotal * .01f,
                new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void setTotal(float total, String currency) {
        mTotalTextView.setText(String.format(getString(R.string.set_price), total * .01f,
                new Currency(currency).getLocaleValue(this)));
    }

    @OnClick(R.id.payment_options_finish_button)
    @Override
    public void showPaymentScreen() {
        mPresenter.createPayment();
    }

    @Override
    public void showWebView(String paymentId, String webViewUrl) {
        // Request code 2 is shared with showPaymentConfirmation and is the only code
        // onActivityResult acts on.
        startActivityForResult(PaymentWebViewActivity.newIntent(this, paymentId, webViewUrl), 2);
    }

    @Override
    public void showPaymentConfirmation(String trackId) {
        startActivityForResult(PaymentSuccessActivity.newIntent(this, trackId), 2);
    }

    @Override
    public void showShareOptions() {
        // The two split sections are always shown or hidden together, here and in
        // hideShareOptions.
        mDivideLayout.setVisibility(View.VISIBLE);
        mDividePayLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideShareOptions() {
        mDivideLayout.setVisibility(View.GONE);
        mDividePayLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, leaves this screen open so the options can be
        // changed and payment tried again.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void showTipLayout() {
        // Nothing in this class hides the tip section again once it has been shown.
        mTipLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void enablePayButton(boolean enable) {
        mPayButton.setEnabled(enable);
    }
}
