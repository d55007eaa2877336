package com.alipay.mobile.nebula.webview;

/**
 * The engine behind a page's web view: the system's own, or a third-party one.
 */
public enum WebViewType {
    SYSTEM_BUILD_IN,
    THIRD_PARTY
}
