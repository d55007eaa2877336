/*
 * Adapts the framework's IWebViewClient to Android's WebViewClient. Navigation, page lifecycle and
 * error events are forwarded to viewClient, and request objects are wrapped in
 * SysWebResourceRequest so the framework sees only its own interface. For URL overrides and
 * request interception the framework client is asked first, and the platform default is used only
 * when it declines by returning false or null.
 */
package com.alipay.android.cashier.h5container.webview.sys;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.android.cashier.h5container.framework.webview.IWebView;
import com.alipay.android.cashier.h5container.framework.webview.IWebViewClient;

/**
 * 系统Webclient类
 * 
 */
final class SysWebViewClient extends WebViewClient {

	public SysWebViewClient(IWebView webView, IWebViewClient viewClient) {
		this.webView = webView;
		this.viewClient = viewClient;
	}
    private IWebViewClient viewClient;
    private IWebView webView;
    
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Bridge URLs, as judged by viewClient, are consumed here so the WebView never navigates
        // to them; e.g. if isBridgeUrl returns true the method returns true and the load is
        // dropped.
        boolean handled = viewClient.isBridgeUrl(url);
        
        if (handled) {
            return true;
        }
        
        // Non-bridge URLs fall through to the default, which lets the WebView load them itself.
        return super.shouldOverrideUrlLoading(view, url);
    }
    
    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
    	viewClient.onPageStarted();
    }
    
    @Override
	public final void onPageFinished(final WebView view, final String url) {
    	viewClient.onPageFinished();
    }
    
    @Override
    public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        viewClient.onReceivedError(errorCode, description, failingUrl);
    }
    
    @Override
    /**
     * 收到Http错误时回调
     */
	public final void onReceivedHttpError(WebView view,
			WebResourceRequest request, WebResourceResponse errorResponse) {
    	// The request is wrapped for the framework while the platform response object is passed on
    	// as is.
    	viewClient.onReceivedHttpError(new SysWebResourceRequest(request), errorResponse);
	}
    
    @Override
    public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        // The default implementation cancels the load, so the page with the certificate error is
        // not shown; the framework client is then told about the error.
        super.onReceivedSslError(view, handler, error);
        SslErrorHandlerHolder handlerHolder = new SslErrorHandlerHolder(handler);
        
        viewClient.onReceivedSslError(error);
    }
    
    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
        // A non-null response from the framework client replaces the network load for this
        // request; null falls back to the platform default, which returns null so the WebView
        // fetches the resource itself.
        WebResourceResponse response = viewClient.shouldInterceptRequest(new SysWebResourceRequest(request));
        
        if (response == null) {
            response = super.shouldInterceptRequest(view, request);
        }
        
        return response;
    }

	@Override
    public final WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        // Same fallback for the URL-only callback, routed to interceptRequest instead; e.g. a null
        // result leads to super, which returns null, and the resource loads normally.
        WebResourceResponse response = viewClient.interceptRequest(url);
        
        if (response == null) {
            response = super.shouldInterceptRequest(view, url);
        }
        
        return response;
    }
}
