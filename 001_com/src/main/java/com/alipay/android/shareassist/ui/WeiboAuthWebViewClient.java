/*
 * Drives the login web view of WeiboAuthActivity: each page start shows the activity's progress
 * dialog, and each finished page hides it and reveals the web view. A navigation to the redirect
 * address is not loaded but handed to parseUrl, load errors report auth failure, and sms: links
 * open the messaging app.
 */
package com.alipay.android.shareassist.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.mm.sdk.platformtools.Log;

final class WeiboAuthWebViewClient extends WebViewClient {
	final WeiboAuthActivity activity;

	WeiboAuthWebViewClient(WeiboAuthActivity activity) {
		this.activity = activity;
	}

	public final void onPageFinished(WebView webview, String url) {
		super.onPageFinished(webview, url);
		if (activity.progressDialog != null && activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		this.activity.webView.setVisibility(View.VISIBLE);
	}

	public final void onPageStarted(WebView webview, String url, Bitmap facIcon) {
		// A prefix match still catches the redirect when it carries a query string, and stopping
		// the load keeps the redirect page from being fetched.
		if (url.startsWith(WeiboAuthActivity.redirectUrl)) {
			this.activity.parseUrl(url);
			webview.stopLoading();
			return;
		} else {
			super.onPageStarted(webview, url, facIcon);
			if (!this.activity.isFinishing()) {
				activity.progressDialog.show();
			} else {
				Log.b("WeiboAuthActivity", "The WeiboAuthActivity is finining, so just j");
			}
			return;
		}
	}

	public final void onReceivedError(WebView webview, int errorCode, String description,
			String failingUrl) {
		this.activity.onAuthFailed();
		return;
	}

	/**
	 * Cancelling aborts any page with a certificate error instead of proceeding.
	 */
	public final void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("sms:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.putExtra("address", url.replace("sms:", ""));
			intent.setType("vnd.android-dir/mms-sms");
			activity.startActivity(intent);
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
}
