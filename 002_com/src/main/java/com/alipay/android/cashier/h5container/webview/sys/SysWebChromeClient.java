/*
 * Adapts the framework's IWebChromeClient to Android's WebChromeClient so a system WebView can
 * report events to it. The constructor stores the owning IWebView and the callback target, and the
 * console overrides forward to chromeClient. Progress updates get an empty override.
 */
package com.alipay.android.cashier.h5container.webview.sys;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alipay.android.cashier.h5container.framework.webview.IWebChromeClient;
import com.alipay.android.cashier.h5container.framework.webview.IWebView;

/**
 * 系统WebChrome类
 * 
 */
final class SysWebChromeClient extends WebChromeClient  {
	public SysWebChromeClient(IWebView webView, IWebChromeClient chromeClient) {
		this.webView = webView;
		this.chromeClient = chromeClient;
	}

	/**
	 * Must be non-null: both console overrides dereference it without a check.
	 */
	private IWebChromeClient chromeClient;
	private IWebView webView;
    
    @Override
    public final void onProgressChanged(final WebView view, final int newProgress) {
    }
    
    @Override
    public final boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
    	// The framework client sees the message first; only when it returns false does the
    	// platform default run, so returning true suppresses the default handling.
    	boolean handld = chromeClient.onConsoleMessage(consoleMessage);
    	return handld ? true : super.onConsoleMessage(consoleMessage);
    }
    
    @Override
    public final void onConsoleMessage(final String message, final int lineNumber, final String sourceID) {
    	chromeClient.onReceivedTitle(message);
    }
}
