/*
 * Callbacks a concrete web view forwards to the container. They cover resource interception by
 * request or by plain URL, page start and finish, three kinds of load error, and a test for bridge
 * URLs. H5WebViewClient is the implementation shown.
 */
package com.alipay.android.cashier.h5container.framework.webview;

import android.net.http.SslError;
import android.webkit.WebResourceResponse;

/**
 * <p>
 * For adapting android.webkit.WebViewClient
 * </p>
 * 
 */
public interface IWebViewClient {

    WebResourceResponse shouldInterceptRequest(IWebResourceRequest url);

    void                    onPageFinished();

    void                    onReceivedError(int errorCode, String description, String failingUrl);

    void                    onReceivedSslError(SslError error);

    void                    onReceivedHttpError(IWebResourceRequest request, WebResourceResponse errorResponse);

    boolean                    isBridgeUrl(String bridgeUrl);

    WebResourceResponse    interceptRequest(String url);

    void                    onPageStarted();

}
