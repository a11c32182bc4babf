/*
 * The screen has no presenter, so the injector and presenter hooks of BaseActivity are empty and
 * getPresenter hands back null. newIntent stores the single-mode flag, which is read again only
 * when the scanner button is tapped.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.IxberioBackground;

/**
 * Choice between showing the customer's own QR code and scanning a commerce's QR code. The single
 * mode is handed on to the scanner.
 */
public class QrOptionsActivity extends BaseActivity {

    private static final String EXTRA_SINGLE_MODE = "extra.single_mode";

    public static Intent newIntent(Context context, boolean singleMode) {
        Intent intent = new Intent(context, QrOptionsActivity.class);
        intent.putExtra(EXTRA_SINGLE_MODE, singleMode);
        return intent;
    }

    @Override
    void initUi() {
        // setContentView must come before ButterKnife.bind; otherwise the required button ids are
        // not found and bind throws.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        setContentView(R.layout.activity_qr_options);
        ButterKnife.bind(this);
    }

    @Override
    void initInjector() {

    }

    @Override
    void initPresenter() {

    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    @OnClick(R.id.qr_options_my_code_button)
    void showMyCode() {
        startActivity(MyCodeActivity.newIntent(this));
        // Calling finish after startActivity takes this screen off the back stack, so pressing
        // back from the next screen does not return here.
        finish();
    }

    @OnClick(R.id.qr_options_scan_button)
    void showScanner() {
        startActivity(GenericScannerActivity.newIntent(this, getIntent().getBooleanExtra(EXTRA_SINGLE_MODE, false)));
        finish();
    }
}
