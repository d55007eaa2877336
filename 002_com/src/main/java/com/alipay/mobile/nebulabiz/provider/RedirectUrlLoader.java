/*
 * Loads into the given web view the redirect URL that the HTTP error router builds from a failed
 * load's origin URL, referrer, error code, failing URL and description.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.webview.APWebView;

final class RedirectUrlLoader implements Runnable {
    final String description;
    final String failingUrl;
    final int errorCode;
    final String originUrl;
    final APWebView webView;
	final H5HttpErrorRouterProviderImpl router;
    final String referrer;

    RedirectUrlLoader(H5HttpErrorRouterProviderImpl router, APWebView webView,
    		String originUrl, String referrer, int errorCode, String failingUrl,String description) {
        this.router = router;
        this.webView = webView;
        this.originUrl = originUrl;
        this.referrer = referrer;
        this.errorCode = errorCode;
        this.failingUrl = failingUrl;
        this.description = description;
    }

    public final void run() {
        // The error code is first turned into its decimal string, so an errorCode of 404 reaches
        // getRedirectUrl as "404".
        this.webView.loadUrl(this.router.getRedirectUrl(this.originUrl, this.referrer, String.valueOf(this.errorCode), this.failingUrl, this.description));
    }
}
