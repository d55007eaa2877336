/*
 * Drives the in-app authorization web page, showing the activity's progress dialog while a page
 * loads and revealing the web view once it finishes. When navigation reaches a URL that starts
 * with the activity's redirect URL, loading stops and the URL goes to handleRedirectUrl instead of
 * being shown. Load errors go to onWeiboException, SSL errors cancel the load, and sms: links open
 * the messaging app.
 */
package com.alipay.android.shareassist.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WeiboAuthWebViewClient extends WebViewClient {
    final WeiboAuthActivity activity;

    private WeiboAuthWebViewClient(WeiboAuthActivity weiboauthactivity) {
        activity = weiboauthactivity;
    }

    public final void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.webView.setVisibility(View.VISIBLE);
    }

    public final void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        // The redirect is caught in onPageStarted, before any page content loads.
        if (s.startsWith(WeiboAuthActivity.redirectUrl)) {
            WeiboAuthActivity.handleRedirectUrl(activity, s);
            webview.stopLoading();
            return;
        } else {
            super.onPageStarted(webview, s, bitmap);
            // A dialog shown on a finishing activity can fail with a window error, so showing it
            // is skipped then.
            if (!activity.isFinishing()) {
                activity.progressDialog.show();
            }
            return;
        }
    }

    public final void onReceivedError(WebView webview, int i, String s,
                                      String s1) {
        activity.onWeiboException();
    }

    public final void onReceivedSslError(WebView webview,
                                         SslErrorHandler sslerrorhandler,
                                         SslError sslerror) {
        // Cancelling the handler aborts the load rather than going on past the certificate error.
        sslerrorhandler.cancel();
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        if (s.startsWith("sms:")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            // For example "sms:12345" gives the address "12345". Returning true keeps the web view
            // from loading the sms: URL itself.
            intent.putExtra("address", s.replace("sms:", ""));
            intent.setType("vnd.android-dir/mms-sms");
            activity.startActivity(intent);
            return true;
        } else {
            return super.shouldOverrideUrlLoading(webview, s);
        }
    }

    /**
     * The byte argument is unused and only selects this constructor over the private one.
     */
    WeiboAuthWebViewClient(WeiboAuthActivity weiboauthactivity, byte byte0) {
        this(weiboauthactivity);
    }
}
