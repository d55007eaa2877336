/*
 * Common surface over a concrete web view, through which H5WebviewImpl drives loading, scrollbars,
 * clients, settings, progress and teardown. getView exposes the Android View used for layout, IDs
 * and listeners.
 */
package com.alipay.android.cashier.h5container.framework.webview;

import android.view.View;

/**
 * <p>
 * For adapting the system WebView and the UC WebView.
 * </p>
 * 
 */
public interface IWebView {

    void        setWebChromeClient(IWebChromeClient client);

    void        setWebViewClient(IWebViewClient client);

    void        loadUrl(String url);


    void        loadData(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void        setVerticalScrollbarEnabled(boolean enabled);

    void        stopLoading();

    void        setHorizontalScrollbarEnabled(boolean enabled);

    View        getView();

    void        addJsInterface(String jsInterface);

    int     	getProgress();

    IWebSettings        getSettings();

    void        destroy();

}
