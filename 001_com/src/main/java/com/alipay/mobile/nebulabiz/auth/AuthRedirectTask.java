/*
 * Runs on the main thread for AuthLoginTask: stops the current load in that task's page WebView,
 * then swaps in the given URL through JavaScript location.replace, which replaces the current
 * history entry.
 */
package com.alipay.mobile.nebulabiz.auth;

final class AuthRedirectTask implements Runnable {
    final AuthLoginTask loginTask;
    final String url;

    AuthRedirectTask(AuthLoginTask loginTask, String url) {
        this.loginTask = loginTask;
        this.url = url;
    }

    @Override
    public final void run() {
        loginTask.page.getWebView().stopLoading();
        // escape the url for the single-quoted javascript string
        String escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'");
        loginTask.page.getWebView().loadUrl("javascript:" + "location.replace('" + escapedUrl + "');");
    }
}
