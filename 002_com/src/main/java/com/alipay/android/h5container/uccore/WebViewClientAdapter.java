/*
 * Translates UC WebView client callbacks into calls on the framework's IWebViewClient. Page start,
 * page finish and error events are forwarded with only the values the framework client accepts.
 * Requests and responses are converted between UC types and the framework's request adapter and
 * android.webkit.WebResourceResponse. The framework client can claim bridge URLs and substitute
 * responses, and when it does neither, the UC default behaviour runs.
 */
package com.alipay.android.h5container.uccore;

import android.graphics.Bitmap;
import android.net.http.SslError;

import com.alipay.android.cashier.h5container.framework.webview.IWebView;
import com.alipay.android.cashier.h5container.framework.webview.IWebViewClient;
import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

import java.util.HashMap;
import java.util.Map;

final class WebViewClientAdapter extends WebViewClient {

    private IWebView userWebView;
    private IWebViewClient userClient;

    public WebViewClientAdapter(IWebView webView, IWebViewClient webViewClient) {
        this.userWebView = webView;
        this.userClient = webViewClient;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // The URL and favicon are dropped, so the framework client only learns that a page
        // started.
        userClient.onPageStarted();
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        userClient.onPageFinished();
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description,
                                      String failingUrl) {
        userClient.onReceivedError(errorCode, description, failingUrl);
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Only the MIME type, encoding and body are copied into the Android response, and the
        // status code, reason and headers of the error response are not carried over.
        android.webkit.WebResourceResponse webResourceResponse = new android.webkit.WebResourceResponse(errorResponse.getMimeType() ,errorResponse.getEncoding(),  errorResponse.getData());
        userClient.onReceivedHttpError(new WebResourceRequestAdapter(request), webResourceResponse);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // The UC default handling runs before the framework client is told, and the client
        // receives only the SslError, not the handler.
        super.onReceivedSslError(webView, handler, error);
        new SslErrorHandlerHolder(handler);
        userClient.onReceivedSslError(error);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true for a bridge URL keeps the view from navigating to it, and other URLs get
        // the UC default decision.
        return userClient.isBridgeUrl(url) ? true : super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // When the framework client returns a response, its MIME type, encoding and body are
        // copied into a UC response marked Cache-Control no-cache. A null answer lets the UC
        // default handle the URL.
        android.webkit.WebResourceResponse resp = userClient.interceptRequest(url);
        WebResourceResponse webResourceResponse = null;
        if(resp != null){
            webResourceResponse = new WebResourceResponse(resp.getMimeType() ,resp.getEncoding(),  resp.getData());
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Cache-Control", "no-cache");
            webResourceResponse.setResponseHeaders(headers);
        }
        return webResourceResponse != null ? webResourceResponse: super.shouldInterceptRequest(webView, url);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView,
                                                            WebResourceRequest request) {

        // Uses the same conversion as the URL overload, but asks the framework client through
        // shouldInterceptRequest with the request wrapped in a WebResourceRequestAdapter. Any
        // headers the client set on its response are replaced by the single no-cache header.
        android.webkit.WebResourceResponse resp = userClient.shouldInterceptRequest(new WebResourceRequestAdapter(request));
        WebResourceResponse webResourceResponse = null;
        if(resp != null){
            webResourceResponse = new WebResourceResponse(resp.getMimeType() ,resp.getEncoding(),  resp.getData());
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Cache-Control", "no-cache");
            webResourceResponse.setResponseHeaders(headers);
        }
        return webResourceResponse != null ? webResourceResponse : super.shouldInterceptRequest(webView, request);
    }
}
