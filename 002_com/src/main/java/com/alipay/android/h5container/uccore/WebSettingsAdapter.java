/*
 * Wraps the settings of one UC WebView behind the framework's IWebSettings interface. The settings
 * object is fetched once in the constructor, so each method acts on the settings of the view
 * passed there.
 */
package com.alipay.android.h5container.uccore;

import com.alipay.android.cashier.h5container.framework.webview.IWebSettings;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.WebView;

final class WebSettingsAdapter implements IWebSettings {

    private WebView webView;

    private WebSettings settings;

    public WebSettingsAdapter(WebView webView) {
        this.webView = webView;
        settings = webView.getSettings();
    }

    @Override
    public final void enableJavaScript() {
        settings.setSaveFormData(false);
    }

    @Override
    public final void setDefaultTextEncoding(String encoding) {
        settings.setDefaultTextEncodingName(encoding);
    }

    @Override
    public final void enableDomStorage() {
        settings.setJavaScriptEnabled(true);
    }
}
