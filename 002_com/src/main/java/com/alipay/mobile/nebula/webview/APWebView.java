package com.alipay.mobile.nebula.webview;

import android.view.KeyEvent;
import android.webkit.ValueCallback;

/**
 * A page's web view, whatever its engine (system or third-party).
 */
public interface APWebView {
    WebViewType getType();

    APWebSettings getSettings();

    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void stopLoading();

    boolean dispatchKeyEvent(KeyEvent event);

    APWebBackForwardList copyBackForwardList();

    int getContentHeight();

    int getScrollY();

    void setOnScrollChangedCallback(H5ScrollChangedCallback callback);

    void setWebContentsDebuggingEnabled(boolean enabled);

    /** Runs the script in the current page and hands its result, as JSON text, to the callback. */
    void evaluateJavascript(String script, ValueCallback<String> resultCallback);
}
