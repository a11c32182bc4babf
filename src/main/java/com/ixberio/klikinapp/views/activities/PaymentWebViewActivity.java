/*
 * Shows a payment page in a WebView that the presenter drives. The presenter gets the payment id,
 * the bound WebView and the URL, taken from the launching intent. It then calls back through
 * showProgress, hideProgress, hideWebView and showPaymentConfirmation. Confirmation opens
 * PaymentSuccessActivity with request code 2. When that returns RESULT_OK, this screen also
 * finishes with RESULT_OK. An optional order travels as Gson JSON and is only decoded when the
 * confirmation screen is opened.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentWebViewView;

import javax.inject.Inject;

public class PaymentWebViewActivity extends BaseActivity implements PaymentWebViewView {

    private static final String EXTRA_PAYMENT_ID = "extras.payment_id";
    private static final String EXTRA_URL = "extras.url";
    private static final String EXTRA_ORDER = "extras.order";
    @Inject
    PaymentWebViewPresenter mPresenter;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.progress_bar)
    View mProgressBar;

    /**
     * This overload stores no order extra. A later showPaymentConfirmation then passes a null
     * order on, because Gson returns null for a null string.
     */
    public static Intent newIntent(Context context, String paymentId, String url) {
        Intent intent = new Intent(context, PaymentWebViewActivity.class);
        intent.putExtra(EXTRA_PAYMENT_ID, paymentId);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    public static Intent newIntent(Context context, String paymentId, String url, OrderDTO order) {
        Intent intent = new Intent(context, PaymentWebViewActivity.class);
        intent.putExtra(EXTRA_PAYMENT_ID, paymentId);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_web_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
    }

    @Override
    PaymentWebViewPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * mWebView must already be bound by ButterKnife when this runs, because the presenter receives
     * the view itself.
     */
    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        String paymentId = getIntent().getStringExtra(EXTRA_PAYMENT_ID);
        mPresenter.setWebView(
                paymentId,
                mWebView,
                getIntent().getStringExtra(EXTRA_URL)
        );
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

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Finishes straight away instead of stepping back through the web view's page history. No
     * result is set, so the caller sees RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Every item is reported as handled, but only the home button closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the confirmation screen, request code 2, closes this
        // screen, and it passes RESULT_OK up the chain.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            this.setResult(Activity.RESULT_OK);
            this.finish();
        }
    }

    @Override
    public void hideWebView() {
        // INVISIBLE keeps the web view's layout space, unlike the GONE used for the progress bar.
        mWebView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showPaymentConfirmation(String paymentId) {
        // Decodes the order from the launch intent at the moment it is needed, so no decoded copy
        // is kept in a field.
        Intent intent = PaymentSuccessActivity.newIntent(
                this,
                paymentId,
                new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class)
        );
        startActivityForResult(intent, 2);
    }

}
