/*
 * Binds the payment web view and its progress bar into the activity's fields. Only the web view is
 * cast to a concrete type; the progress bar is kept as a plain View. unbind clears both fields.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixberio.klikinapp.R;

public class PaymentWebViewActivity$$ViewBinder<T extends PaymentWebViewActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = view;
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
