/*
 * Adapts the UC engine's chrome callbacks to the framework's IWebChromeClient, using the wrapping
 * IWebView and the client given at construction.
 */
package com.alipay.android.h5container.uccore;

import android.webkit.ConsoleMessage;

import com.alipay.android.cashier.h5container.framework.webview.IWebChromeClient;
import com.alipay.android.cashier.h5container.framework.webview.IWebView;
import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebView;

final class WebChromeClientAdapter extends WebChromeClient {

    private IWebView          webView;
    private IWebChromeClient  chromeClient;

    public WebChromeClientAdapter(IWebView webView, IWebChromeClient chromeClient){
        this.webView = webView;
        this.chromeClient = chromeClient;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // progress changes are not forwarded
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The framework client sees the console message first, and only if it returns false does
        // the UC default handling run and decide the result.
        return chromeClient.onConsoleMessage(consoleMessage) ? true : super.onConsoleMessage(consoleMessage);
    }
}
