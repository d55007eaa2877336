/*
 * Reports page-load events from the guide WebView to MainHandler. When a page finishes, it passes
 * a non-empty user name into the page's setUserName script function and drops any pending
 * HANDLE_MSG_LOAD_LOCAL_URL message; a load error posts HANDLE_MSG_LOAD__URL_FAIL. The HANDLE_MSG_
 * constants are shared with IDFaceWebChromeClient, and they are the what codes MainHandler
 * switches on.
 */
package com.alipay.android.phone.falcon.IDFace;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.mobile.security.bio.utils.StringUtil;

public class IDFaceWebViewClient extends WebViewClient {

    /**
     * Values must stay distinct, because MainHandler chooses its case by these numbers alone.
     */
    public static final int HANDLE_MSG_BACK_PAGE_CLOSE = 5;
    public static final int HANDLE_MSG_FACE_EXAM = 4;
    public static final int HANDLE_MSG_GUIDE_CLOSE = 3;
    public static final int HANDLE_MSG_LOAD__URL_FAIL = 2;
    public static final int HANDLE_MSG_LOAD_LOCAL_URL = 1;
    public static final int HANDLE_MSG_ID_EXAM = 0;
    Handler mHandler;
    private String         mUserName;

    public IDFaceWebViewClient(Handler mHandler, String userName) {
        this.mUserName = userName;
        this.mHandler = mHandler;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Skipped for a null or empty name; WebViewActivity always passes a fixed non-empty name.
        if (!StringUtil.isNullorEmpty(mUserName)) {
            webView.loadUrl("javascript:setUserName('" + mUserName + "')");
        }
        // After any page has finished loading, a queued local-load message will no longer be
        // delivered.
        mHandler.removeMessages(HANDLE_MSG_LOAD_LOCAL_URL);

    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description,
            String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // Posted once for each error callback; the activity stays open afterwards.
        mHandler.sendEmptyMessage(HANDLE_MSG_LOAD__URL_FAIL);
    }

    @Override
    public void onReceivedSslError(WebView webview, SslErrorHandler ssl, SslError error) {
        super.onReceivedSslError(webview, ssl, error);
    }
}
