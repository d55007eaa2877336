/*
 * Stand-in for UC's web view SDK (com.uc.webview.export), which is not served here: the UC core is
 * not shipped, so its web view runs on the system engine and reports the system core type;
 * callers that need the UC core decline it and use the system web view.
 */
package com.uc.webview.export;

import android.graphics.Bitmap;
import android.net.http.SslError;

/** Told of a web view's page loads; each callback does nothing until overridden. */
public class WebViewClient {
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onLoadResource(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    /** A page with a certificate error does not load unless the client proceeds. */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return shouldInterceptRequest(view, request.getUrl().toString());
    }
}
