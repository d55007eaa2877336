package com.alipay.mobile.nebulacore.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alipay.mobile.nebula.webview.APWebBackForwardList;
import com.alipay.mobile.nebula.webview.APWebSettings;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebula.webview.H5ScrollChangedCallback;
import com.alipay.mobile.nebula.webview.WebViewType;

/**
 * A page's web view on the system's own engine: wraps an android.webkit.WebView (getView()) behind
 * the engine-neutral APWebView.
 */
public class H5AndroidWebView implements APWebView {
    private final ScrollWebView webView;

    public H5AndroidWebView(Context context) {
        webView = new ScrollWebView(context);
    }

    /** The system web view, to be put in the page's layout. */
    public WebView getView() {
        return webView;
    }

    @Override
    public WebViewType getType() {
        return WebViewType.SYSTEM_BUILD_IN;
    }

    @Override
    public APWebSettings getSettings() {
        final WebSettings settings = webView.getSettings();
        return new APWebSettings() {
            @SuppressLint("SetJavaScriptEnabled")
            @Override
            public void setJavaScriptEnabled(boolean enabled) {
                settings.setJavaScriptEnabled(enabled);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void setSavePassword(boolean save) {
                settings.setSavePassword(save);
            }
        };
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void stopLoading() {
        webView.stopLoading();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return webView.dispatchKeyEvent(event);
    }

    @Override
    public APWebBackForwardList copyBackForwardList() {
        final WebBackForwardList list = webView.copyBackForwardList();
        return new APWebBackForwardList() {
            @Override
            public int getCurrentIndex() {
                return list == null ? -1 : list.getCurrentIndex();
            }

            @Override
            public int getSize() {
                return list == null ? 0 : list.getSize();
            }
        };
    }

    @Override
    public int getContentHeight() {
        return webView.getContentHeight();
    }

    @Override
    public int getScrollY() {
        return webView.getScrollY();
    }

    @Override
    public void setOnScrollChangedCallback(H5ScrollChangedCallback callback) {
        webView.scrollChangedCallback = callback;
    }

    @Override
    public void setWebContentsDebuggingEnabled(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback);
    }

    /** The system web view, telling the page's scroll callback how far its content moved. */
    static class ScrollWebView extends WebView {
        H5ScrollChangedCallback scrollChangedCallback;

        ScrollWebView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (scrollChangedCallback != null) {
                scrollChangedCallback.onScroll(l - oldl, t - oldt);
            }
        }
    }
}
