package com.alipay.mobile.nebula.webview;

/**
 * Settings of a page's web view, whatever its engine.
 */
public interface APWebSettings {
    void setJavaScriptEnabled(boolean enabled);

    void setSavePassword(boolean save);
}
