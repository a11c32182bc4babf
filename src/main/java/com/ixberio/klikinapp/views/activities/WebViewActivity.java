/*
 * Shows a page in a WebView, loading the URL given to newIntent as soon as the layout is bound. It
 * has no presenter or injection: those hooks are empty and getPresenter returns null. Back and the
 * toolbar Up arrow both close the screen instead of going back in the page's history.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter;

public class WebViewActivity extends BaseActivity {

    private static final String EXTRA_URL = "extras.url";

    @Bind(R.id.webview)
    WebView mWebView;

    public WebViewActivity() {
        super();
    }

    public static Intent newIntent(Context context, String url) {
        Intent i = new Intent(context, WebViewActivity.class);
        i.putExtra(EXTRA_URL, url);
        return i;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_web_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
        // Loading must follow bind, since mWebView is null before it.
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    void initPresenter() {

    }

    @Override
    void initInjector() {

    }

    @Override
    PaymentWebViewPresenter getPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so none reaches the default menu handling.
        return true;
    }
}
