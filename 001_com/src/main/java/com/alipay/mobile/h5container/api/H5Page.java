package com.alipay.mobile.h5container.api;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.nebula.webview.APWebView;

/**
 * A page of the H5 container: its parameters, view, bridge, plugins and session.
 */
public interface H5Page extends H5CoreNode {

    /** Asked whether the page may close. */
    public interface H5PageHandler {
        boolean shouldExit();
    }

    Bundle getParams();

    H5Context getContext();

    View getContentView();

    View getRootView();

    /** The web view that shows the page. */
    APWebView getWebView();

    H5Bridge getBridge();

    H5PluginManager getPluginManager();

    H5Session getSession();

    /** What the page has recorded about its load. */
    H5PageData getPageData();

    /** Counts the page's gateway requests in flight. */
    H5AvailablePageData getAvailablePageData();

    String getUrl();

    String getShareUrl();

    String getRedirectUrl();

    String getTitle();

    /** Time of the user's last touch on the page, 0 when not touched. */
    long getLastTouch();

    boolean exitPage();

    boolean pageIsClose();

    boolean scriptbizLoadedAndBridgeLoaded();

    boolean isTransparentTitleState();

    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void setHandler(H5PageHandler handler);
}
