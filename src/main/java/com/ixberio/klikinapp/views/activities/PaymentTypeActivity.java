/*
 * Lets the user choose how to enter a payment: typing the bill in a dialog, or scanning a QR code.
 * Entering the bill goes through BillDialog back into onBillInput and on to the presenter. The QR
 * path is decided by the presenter, which reports back through the view callbacks showQrScreen or
 * showPaymentOptionsScreen. Both of those start a child screen with request code 2. The payment
 * travels in the launching intent as Gson JSON and is decoded once in initPresenter. A successful
 * child result closes this screen with RESULT_OK, and the cancel button closes it with
 * RESULT_CANCELED.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentTypePresenter;
import com.ixberio.klikinapp.mvp.views.PaymentTypeView;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.dialogs.BillDialog;

import javax.inject.Inject;

public class PaymentTypeActivity extends BaseActivity implements PaymentTypeView,
        BillDialog.BillInputListener {

    private static final String EXTRA_PAYMENT = "extras.payment";
    private static final String DIALOG_BILL = "dialog.bill";
    @Inject PaymentTypePresenter mPresenter;

    /**
     * The payment is stored as a JSON string, so initPresenter must decode it with the same Gson
     * type, PaymentDTO.
     */
    public static Intent newIntent(Context context, PaymentDTO payment) {
        Intent intent = new Intent(context, PaymentTypeActivity.class);
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_payment_type);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
    }

    @Override
    PaymentTypePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // attachView and onCreate run before setPayment, so the presenter is attached before it
        // receives the payment. With no extra, Gson returns null here and the presenter gets a
        // null payment.
        PaymentDTO payment = new Gson().fromJson(
                getIntent().getStringExtra(EXTRA_PAYMENT),
                PaymentDTO.class
        );
        mPresenter.setPayment(payment);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @OnClick(R.id.payment_manual_button)
    @Override
    public void showPriceDialog() {
        FragmentManager fm = getSupportFragmentManager();
        BillDialog dialog = BillDialog.newInstance(0);
        dialog.show(fm, DIALOG_BILL);
    }

    /**
     * Package-private rather than private, so the generated binder in the same package can call
     * it. The presenter decides what follows.
     */
    @OnClick(R.id.payment_qr_button)
    void showQr() {
        mPresenter.showQrReader();
    }

    @Override
    public void showQrScreen(PaymentDTO payment) {
        Intent intent = PaymentScannerActivity.newIntent(this, payment);
        // Request code 2 is the only code onActivityResult checks. A successful scan therefore
        // ends this screen too.
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.payment_cancel_button)
    void cancelFlow() {
        // The caller receives RESULT_CANCELED with no data intent.
        this.setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void setToolbar(String name, String address) {
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setSubtitle(address);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * BillDialog listener callback. It forwards the entered amount and bill number unchanged to
     * the presenter.
     */
    @Override
    public void onBillInput(float amount, String billNumber) {
        mPresenter.updateBill(amount, billNumber);
    }

    @Override
    public void showPaymentOptionsScreen(PaymentDTO payment) {
        Intent intent = PaymentOptionsActivity.newIntent(this, payment, false);
        // Uses request code 2, the same as the scanner, so either child screen returning RESULT_OK
        // ends this screen the same way.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both conditions must hold. A cancelled child, or any other request code, leaves this
        // screen open so the user can choose again.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            this.setResult(Activity.RESULT_OK);
            this.finish();
        }
    }

}
