package com.alipay.mobile.nebula.webview;

/**
 * Told when a web view's content scrolls.
 */
public interface H5ScrollChangedCallback {
    void onScroll(int dx, int dy);
}
