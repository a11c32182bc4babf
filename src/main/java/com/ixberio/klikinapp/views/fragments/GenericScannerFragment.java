/*
 * Hosts a camera barcode scanner and turns each scan into the next screen or dialog chosen by an
 * injected presenter. The scanner view is the fragment's whole view. Decoded text goes to the
 * presenter, which calls back into the GenericScannerView methods here to open payment, order,
 * commerce, reward or promotion screens, or to show dialogs. The camera is stopped on pause and
 * restarted on resume. The preview is resumed after dialogs and returning activities so scanning
 * can continue. A single-mode argument is passed to the presenter and to showCommerce.
 */
package com.ixberio.klikinapp.views.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.Result;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter;
import com.ixberio.klikinapp.mvp.views.GenericScannerView;
import com.ixberio.klikinapp.views.activities.CommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.activities.RewardDetailsActivity;
import com.ixberio.klikinapp.views.activities.SimpleCommerceDetailsActivity;
import com.ixberio.klikinapp.views.fragments.dialogs.NameInputDialog;

import java.util.List;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class GenericScannerFragment extends BaseFragment implements GenericScannerView,
        ZXingScannerView.ResultHandler, NameInputDialog.NameValueListener {

    /**
     * Argument key for single mode; every read of it here defaults to false, which is what
     * newInstance() without a flag yields.
     */
    private static final String SINGLE_MODE = "arg.single_mode";

    public static GenericScannerFragment newInstance() {
        Bundle args = new Bundle();

        GenericScannerFragment genericScannerFragment = new GenericScannerFragment();
        genericScannerFragment.setArguments(args);
        return genericScannerFragment;
    }

    /**
     * Keeping the flag in the arguments lets initPresenter and the result callbacks read it back
     * after the fragment is recreated.
     */
    public static GenericScannerFragment newInstance(boolean singleMode) {
        Bundle args = new Bundle();
        args.putBoolean(SINGLE_MODE, singleMode);

        GenericScannerFragment genericScannerFragment = new GenericScannerFragment();
        genericScannerFragment.setArguments(args);
        return genericScannerFragment;
    }

    @Inject GenericScannerPresenter mPresenter;

    /**
     * Copy of the argument taken in initPresenter; only the registration dialog uses it, while
     * other callbacks read the argument again.
     */
    private boolean mSingleMode;

    private static final String TAG = "GenericScannerActivity";

    private ZXingScannerView mScannerView;

    /**
     * Set once onPause has stopped the camera, so onResume knows to start it again; it is false on
     * the first resume, after onCreateView has already started it.
     */
    private boolean mCameraStopped;

    @Override
    int getFragmentLayout() {
        return R.layout.activity_my_code;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The base class's view is not returned; the scanner view built below becomes the
        // fragment's view, with this fragment as its result handler.
        super.onCreateView(inflater, container, savedInstanceState);

        requestPermission(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);

        mScannerView = new ZXingScannerView(getActivity());
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();

        return mScannerView;
    }

    /**
     * Asks for the permission only when it is not yet granted, otherwise starts the camera; a
     * grant arrives later in onRequestPermissionsResult. The request code passed in is the value
     * of PERMISSION_GRANTED, and any exception is printed and swallowed.
     */
    private void requestPermission(String permissionType, int requestCode) {
        try {
            int checkPermission = ContextCompat.checkSelfPermission(getActivity(), permissionType);

            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[] {permissionType}, requestCode);
            } else {
                mScannerView.startCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Walks permissions and grantResults in parallel by index without checking requestCode;
        // only the CAMERA entry acts. Denial shows a dialog whose accept button asks again and
        // whose decline button just closes it, leaving the camera off.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            if (permission.equals(Manifest.permission.CAMERA)) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    mScannerView.startCamera();
                } else {
                    AlertDialog dialog = new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.scanner_dialog_permissions_description))
                            .setPositiveButton(R.string.scanner_dialog_permissions_accept,
                                    (dialogInterface, i1) -> {
                                        requestPermission(Manifest.permission.CAMERA,
                                                PackageManager.PERMISSION_GRANTED);
                                        dialogInterface.dismiss();
                                    })
                            .setNegativeButton(R.string.scanner_dialog_permissions_decline,
                                    null).create();
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // pauseScanner stops the camera outright, so after a pause it has to be started again
        // before the preview can resume.
        if (mCameraStopped) {
            mScannerView.startCamera();
            mCameraStopped = false;
        }
        // Re-registers this fragment with the preview so decoding continues after an earlier
        // result.
        resumeScanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseScanner();
        mCameraStopped = true;
    }

    /**
     * Home closes the host activity; true is returned for every item, so no selection is passed
     * on.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

    /**
     * The presenter is attached and started before it gets the single-mode flag.
     */
    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        mSingleMode = getArguments().getBoolean(SINGLE_MODE, false);
        mPresenter.setSingleMode(mSingleMode);
    }

    @Override
    void initInjector() {
        // The host activity's application must be an IxberioApplication or this cast throws; the
        // built component then fills mPresenter.
        IxberioApplication app =
                (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build().inject(this);
    }

    @Override
    GenericScannerPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void handleResult(final Result result) {
        // A null result is ignored; otherwise its string form goes to the presenter, which picks
        // the view method to call below.
        if (result != null) {
            mPresenter.handleResult(result.toString());
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The preview resumes for every returning activity. Code 2 comes from showPaymentScreen
        // and 1 from startOrderFlow; only their RESULT_OK marks the host activity OK and shows the
        // commerce.
        resumeScanner();

        // 2: payment options, 1: new order
        if ((requestCode == 2
                || requestCode == 1) && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            boolean singleMode = getArguments().getBoolean(SINGLE_MODE, false);
            mPresenter.showCommerce(singleMode);
        }
    }

    @Override public void resumeScanner() {
        mScannerView.resumeCameraPreview(this);
    }

    /**
     * Stops the camera rather than only the preview, which is why onPause sets mCameraStopped.
     */
    @Override public void pauseScanner() {
        mScannerView.stopCamera();
    }

    @Override public void showPaymentScreen(PaymentDTO paymentDTO) {
        resumeScanner();
        Intent intent = PaymentOptionsActivity.newIntent(getActivity(), paymentDTO, true);
        startActivityForResult(intent, 2);
    }

    /**
     * OK moves on to the commerce with the single-mode argument; only cancelling resumes scanning.
     */
    @Override public void showPointsConfirmationDialog(int earnedKliks) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.qr_points_title)
                .setMessage(String.format(getString(R.string.qr_points_message), earnedKliks))
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> mPresenter.showCommerce(getArguments().getBoolean(SINGLE_MODE, false)))
                .setOnCancelListener(dialog1 -> resumeScanner())
                .create();
        dialog.show();
    }

    /**
     * Unlike the reward and promotion screens, the host activity is left running here.
     */
    @Override public void showCommerceDetailsScreen(CommerceDTO commerceDTO) {
        Intent intent = CommerceDetailsActivity.newIntent(getActivity(), commerceDTO);
        startActivity(intent);
    }

    @Override public void showSingleCommerceDetailsScreen(CommerceDTO commerceDTO) {
        Intent intent = SimpleCommerceDetailsActivity.newIntent(getActivity(), commerceDTO);
        startActivity(intent);
    }

    @Override public void showRewardDetailsScreen(CommerceDTO commerceDTO, BalanceDTO balanceDTO,
                                                  PromotionDTO promotionDTO) {
        // Only the logo URL of the commerce is passed, so commerceDTO and its logo must be
        // non-null; the host activity is then finished.
        Intent intent = RewardDetailsActivity.createIntent(getActivity(), promotionDTO, balanceDTO, commerceDTO.getLogo().getUrl());
        startActivity(intent);
        getActivity().finish();
    }

    @Override public void showPromotionDetailsScreen(CommerceDTO commerceDTO, PromotionDTO promotionDTO) {
        // Same flow as the reward screen, with null in place of a balance.
        Intent intent = PromotionDetailsActivity.createIntent(getActivity(), promotionDTO, null, commerceDTO.getLogo().getUrl());
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showOptionsDialog(String commerceName, float price, String currency) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(commerceName)
                .setMessage(String.format(getString(R.string.qr_bill_option), price, new Currency(currency).getLocaleValue(getActivity()), commerceName))
                .setNeutralButton(R.string.qr_bill_points, (dialog1, which) -> mPresenter.earnPoints())
                .setPositiveButton(R.string.qr_bill_pay, (dialog1, which) -> mPresenter.pay())
                .setOnCancelListener(dialog1 -> resumeScanner())
                .create();
        dialog.show();
    }

    @Override
    public void showRegistrationPromotionDialog(String commerceName, float price,
                                                String currency, int points) {

        // Price is scaled by one hundredth for display, e.g. 1250 becomes 12.5. The dialog cannot
        // be cancelled, so OK, which calls showCommerce with the cached flag, is the only way out.
        float amount = price * 0.01f;
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(commerceName)
                .setCancelable(false)
                .setMessage(String.format(getString(R.string.qr_registration_promo), points,
                        amount, new Currency(currency).getLocaleValue(getActivity()), commerceName))
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> mPresenter.showCommerce(mSingleMode))
                .create();
        dialog.show();
    }

    @Override public void showNameDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        NameInputDialog nameDialog = NameInputDialog.newInstance(1);
        // The target fragment lets the dialog reach this fragment, which as NameValueListener
        // receives the name and phone in onInputName.
        nameDialog.setTargetFragment(this, 0);
        nameDialog.show(fm, "");
    }

    @Override public void onInputName(String name, String phone) {
        mPresenter.startOrderFlow(name, phone);
    }

    @Override public void startOrderFlow(OrderDTO order, OrderConfigDTO config,
                                         List<PromotionDTO> promotions, PromotionDTO firstPromotion) {
        Intent newIntent = NewOrderActivity.createIntent(getActivity(), order, config, promotions, firstPromotion);
        // Request code 1 is matched in onActivityResult, which reports an OK result to the host
        // activity.
        startActivityForResult(newIntent, 1);
    }

    @Override public void showAgeErrorDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.age_restriction)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .create()
                .show();
    }

    @Override public void showErrorDialog(String message) {
        // Not cancelable, so OK, which resumes scanning, is the only way to close it.
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setIcon(R.drawable.ic_booking_cancelled)
                .setTitle(R.string.error_title)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        (dialog1, which) -> resumeScanner())
                .create()
                .show();
    }
}
