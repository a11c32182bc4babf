/*
 * Full-screen QR scanner used for a payment. A PaymentDTO comes in as JSON, is decoded in
 * initPresenter and passed to the presenter. The string form of each decoded scan goes to
 * presenter.handleResult, which can call resumeScanner to scan again or showPaymentScreen to open
 * the options screen with the QR flag set. The camera runs only between onResume and onPause.
 * Camera permission is requested in initUi, and a refusal closes the screen. A RESULT_OK from the
 * options screen closes this one with RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.zxing.Result;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentScannerView;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class PaymentScannerActivity extends BaseActivity implements PaymentScannerView,
        ZXingScannerView.ResultHandler {

    @Inject
    PaymentScannerPresenter mPresenter;

    private static final String TAG = "PaymentScannerActivity";
    private static final String PAYMENT_EXTRA = "extras.payment";
    private ZXingScannerView mScannerView;
    private PaymentDTO mPayment;

    public static Intent newIntent(Context context, PaymentDTO payment) {
        Intent intent = new Intent(context, PaymentScannerActivity.class);
        intent.putExtra(PAYMENT_EXTRA, new Gson().toJson(payment));
        return intent;
    }

    @Override
    void initUi() {
        // The request is asynchronous, so the scanner view is built anyway. The user's answer
        // arrives in onRequestPermissionsResult under request code 0.
        requestPermission(Manifest.permission.CAMERA, 0);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void requestPermission(String permissionCall, int requestCode) {
        // A failure in the check or request is only printed, and the screen carries on without the
        // prompt.
        try {
            int permissionStatus = ContextCompat.checkSelfPermission(this, permissionCall);
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permissionCall},
                        requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        try {
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            // Only the first entry is checked because one permission is requested. The request
            // code is not checked.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            }

        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The handler is set on every resume, before the camera starts, so decoded codes reach
        // handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is stopped whenever the screen leaves the foreground and restarted in
        // onResume.
        mScannerView.stopCamera();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button closes the screen. Every item is reported as handled, because true is
        // returned even for other ids.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setPayment(new Gson().fromJson(getIntent().getStringExtra(PAYMENT_EXTRA),
                PaymentDTO.class));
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
    PaymentScannerPresenter getPresenter() {
        return mPresenter;
    }

    // ZXingScannerView.ResultHandler implementation
    @Override
    public void handleResult(Result result) {
        // Null results are ignored. Otherwise the result's string form is the only thing the
        // presenter sees.
        if (result != null) {
            mPresenter.handleResult(result.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2 matches the request made in showPaymentScreen. Other results leave the scanner
        // open.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    // PaymentScannerView implementation
    @Override
    public void resumeScanner() {
        // Restarts the preview with this activity as the handler so that the next code can be read
        // after one has been handled.
        mScannerView.resumeCameraPreview(this);
    }

    @Override
    public void showPaymentScreen(PaymentDTO payment) {
        Intent intent = PaymentOptionsActivity.newIntent(this, payment, true);
        startActivityForResult(intent, 2);
    }
}
