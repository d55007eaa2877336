/*
 * Wraps the WebSettings of one WebView behind IWebSettings. The constructor fetches the settings
 * object once, and each method writes straight through to it, so changes apply to the WebView the
 * holder was built from.
 */
package com.alipay.android.cashier.h5container.webview.sys;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alipay.android.cashier.h5container.framework.webview.IWebSettings;

/**
 * 系统WebSettings的封装类
 * 
 */
final class SysWebSettings implements IWebSettings {

    private WebSettings settings;
    private WebView webView;

    public SysWebSettings(WebView webView) {
        this.webView = webView;
        this.settings = webView.getSettings();
    }

    public final void setDefaultTextEncoding(String encodeName) {
        // The name goes to the platform unchanged, e.g. "UTF-8", and sets the charset used when a
        // page declares none.
        settings.setDefaultTextEncodingName(encodeName);
    }

    /**
     * 关闭密码保存
     */
    public final void enableJavaScript() {
        settings.setSavePassword(false);
    }

    /**
     * 启用JavaScript支持
     */
    public final void enableDomStorage() {
        settings.setJavaScriptEnabled(true);
    }
}
