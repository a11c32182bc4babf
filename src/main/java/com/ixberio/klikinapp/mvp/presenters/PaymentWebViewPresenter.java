/*
 * Runs a payment page in a WebView and turns its return address into a verification request.
 * setWebView() enables JavaScript, installs a client that shows progress while pages load, and
 * then loads the given URL. When any loaded resource matches the fixed finish address, loading
 * stops, the web view is hidden, and the address's query parameters go to the verify use case
 * along with the payment id. Only a verified status of PAID opens the confirmation; every other
 * outcome shows an error dialog.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase;
import com.ixberio.klikinapp.mvp.views.PaymentWebViewView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PaymentWebViewPresenter extends BasePresenter {

    private PaymentWebViewView mView;
    private final VerifyPaymentUsecase mVerifyPaymentUsecase;

    @Inject
    public PaymentWebViewPresenter(VerifyPaymentUsecase verifyPaymentUsecase) {

        mVerifyPaymentUsecase = verifyPaymentUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentWebViewView) view;
    }

    public void setWebView(String paymentId, WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                final String webUrl = "www.shop.example/finishPaymentMobile";
                // onLoadResource is called for every sub-resource, not just page loads, and
                // contains() matches the finish address anywhere in the URL, including inside its
                // query.
                if (url.contains(webUrl)) {
                    view.stopLoading();
                    mView.hideWebView();
                    Map<String, String> params = getParams(Uri.parse(url));
                    validatePayment(paymentId, params);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mView.showProgress();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                mView.hideProgress();
            }
        });
        webView.loadUrl(url);
    }

    private Map<String, String> getParams(Uri uri) {
        Map<String, String> params = new HashMap<>();
        // A parameter repeated in the query keeps only its first value, because getQueryParameter
        // returns the first match.
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    private void validatePayment(String paymentId, Map<String, String> params) {
        // A return address with no query parameters is never sent for verification.
        if (params == null || params.size() == 0) {
            mView.showErrorDialog("");
            return;
        }
        mView.showProgress();
        mSubscription = mVerifyPaymentUsecase.execute(paymentId, params)
                .subscribe(
                        paymentDTO -> {
                            mView.hideProgress();
                            // Any status other than PAID is shown as part of the error text.
                            if (paymentDTO.getStatus().equals("PAID")) {
                                mView.showPaymentConfirmation(paymentId);
                            } else  {
                                mView.showErrorDialog("Error: " + paymentDTO.getStatus());
                            }
                        },
                        error -> {
                            mView.hideProgress();
                            mView.showErrorDialog("");
                        }
                );
    }
}
