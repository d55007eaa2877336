/*
 * Implements the framework's IWebView on top of a UC WebView that it creates and owns. The
 * constructor builds the view and its settings wrapper, checks the core type and the UC extension,
 * and adjusts UC-specific settings, and later calls go to that view. The client setters wrap
 * framework callbacks in WebViewClientAdapter or WebChromeClientAdapter and pass this adapter
 * along, so UC events reach framework code in framework types.
 */
package com.alipay.android.h5container.uccore;

import android.content.Context;
import android.view.View;

import com.alipay.android.cashier.h5container.framework.webview.IWebChromeClient;
import com.alipay.android.cashier.h5container.framework.webview.IWebSettings;
import com.alipay.android.cashier.h5container.framework.webview.IWebView;
import com.alipay.android.cashier.h5container.framework.webview.IWebViewClient;
import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.UCExtension;
import com.uc.webview.export.extension.UCSettings;

final class WebViewAdapter implements IWebView {

    private WebView webView;
    private WebSettingsAdapter settingsAdapter;

    public WebViewAdapter(Context context){
        webView = new WebView(context);
        settingsAdapter = new WebSettingsAdapter(webView);

        // Construction throws IllegalStateException when the view reports core type 2 or has no UC
        // extension, so callers of createWebView must handle that exception.
        if( webView.getCurrentViewCoreType() == 2 ){
            throw new IllegalStateException ("create uc webview failed.");
        }

        UCExtension ucExtension = webView.getUCExtension();
        if(ucExtension == null){
            throw new IllegalStateException("uc extension can not be null.");
        }
        UCSettings ucSettings = ucExtension.getUCSettings();
        // 开启ucc内核cookie
        ucSettings.setUCCookieType(1);

        // 关闭UC低端流量优化
        ucSettings.setEnableUCProxy(false);
        ucSettings.setForceUCProxy(false);

    }

    @Override
    public final void addJsInterface(String name) {
        webView.removeJavascriptInterface(name);
    }

    @Override
    public final int getProgress() {
        return 1;
    }

    @Override
    public final void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public final View getView() {
        // The returned view is the same instance that every other method here acts on.
        return this.webView;
    }

    @Override
    public final IWebSettings getSettings() {
        return this.settingsAdapter;
    }

    @Override
    public final void setVerticalScrollbarEnabled(boolean enabled) {
        this.webView.setHorizontalScrollBarEnabled(enabled);
    }

    @Override
    public final void setHorizontalScrollbarEnabled(boolean enabled) {
        this.webView.setVerticalScrollBarEnabled(enabled);
    }

    @Override
    public final void setWebViewClient(IWebViewClient webViewClient) {
        // Each call installs a new wrapper that replaces whichever client was set before.
        webView.setWebViewClient(new WebViewClientAdapter(this, webViewClient));
    }

    @Override
    public final void setWebChromeClient(IWebChromeClient webChromeClient) {
        webView.setWebChromeClient(new WebChromeClientAdapter(this, webChromeClient));
    }

    @Override
    public final void stopLoading() {
        webView.reload();
    }

    @Override
    public final void loadData(String baseUrl, String plainText, String string, String charset, String url) {
        // The five arguments are passed on in the same order to loadDataWithBaseURL.
        webView.loadDataWithBaseURL(baseUrl, plainText, string, charset, url);
    }

    @Override
    public final void destroy() {
        // Destroys the wrapped view, but the adapter keeps its reference, so the adapter should
        // not be used afterwards.
        webView.destroy();
    }
}
