/*
 * Stand-in for UC's web view SDK (com.uc.webview.export), which is not served here: the UC core is
 * not shipped, so its web view runs on the system engine and reports the system core type;
 * callers that need the UC core decline it and use the system web view.
 */
package com.uc.webview.export;

/** Lets a client go on loading a page with a certificate error, or stop it. */
public class SslErrorHandler {
    private final android.webkit.SslErrorHandler handler;

    SslErrorHandler(android.webkit.SslErrorHandler handler) {
        this.handler = handler;
    }

    public void proceed() {
        handler.proceed();
    }

    public void cancel() {
        handler.cancel();
    }
}
