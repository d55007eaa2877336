package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.webview.APWebView;

/**
 * Runs on the main thread once an error rule matched: the web view loads the rule's redirect url,
 * with the app id, error code, failing url and biz scenario appended.
 */
final class ErrorPageClickListener implements Runnable {

  final H5HttpErrorRouterProviderImpl impl;

  final APWebView webView;

  final String redirectUrl;

  final String appId;

  final int errorCode;

  final String failingUrl;

  final String bizScenario;

  ErrorPageClickListener(H5HttpErrorRouterProviderImpl impl, APWebView webView, String redirectUrl, String appId, int errorCode, String failingUrl, String bizScenario) {
    this.impl = impl;
    this.webView = webView;
    this.redirectUrl = redirectUrl;
    this.appId = appId;
    this.errorCode = errorCode;
    this.failingUrl = failingUrl;
    this.bizScenario = bizScenario;
  }

  public void run() {
    String url = this.impl.getRedirectUrl(this.redirectUrl, this.appId, String.valueOf(this.errorCode), this.failingUrl, this.bizScenario);
    H5Log.d("H5HttpErrorRouterProviderImpl", "route to " + url);
    this.webView.loadUrl(url);
  }
}
