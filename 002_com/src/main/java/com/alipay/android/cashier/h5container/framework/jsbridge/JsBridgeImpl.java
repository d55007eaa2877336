/*
 * Holds the web view that ExecJsMethodRunnable and ExecJsScriptRunnable read at run time and load
 * scripts into, along with a pending queue and a running flag.
 */
package com.alipay.android.cashier.h5container.framework.jsbridge;

import com.alipay.android.cashier.h5container.framework.webview.IH5WebView;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public class JsBridgeImpl {

    public IH5WebView webView;

    private Queue pending = new LinkedBlockingDeque();

    private AtomicBoolean running = new AtomicBoolean(false);

    public JsBridgeImpl(IH5WebView aWebView) {
        webView = aWebView;
    }

}
