/*
 * Builds a javascript: URL that runs the given snippet only when the page defines MQPJSBridge as
 * an object, logs it, and loads it into the owner bridge's web view.
 */
package com.alipay.android.cashier.h5container.framework.jsbridge;

import com.alipay.android.cashier.h5container.framework.helpler.H5Log;

public final class ExecJsMethodRunnable implements java.lang.Runnable {

    public ExecJsMethodRunnable(JsBridgeImpl bridge, String method) {
        this.owner = bridge;
        jsMethod = method;
    }

    public final void run() {
        try {
            String s = new StringBuilder().append(
                    "javascript:(function(){if(typeof MQPJSBridge === 'object'){").append(jsMethod)
                    .append("}})();").toString();
            H5Log.logFormatted("JsBridgeImpl", "execJsMethod", new StringBuilder().append("script=")
                    .append(s).toString());
            // The web view is read from the bridge when run executes, not at construction; loading
            // is skipped if it is null.
            if (owner.webView != null) {
                owner.webView.loadUrl(s);
            }
        } catch (Throwable e) {
            H5Log.logError(e);
        }
    }

    final JsBridgeImpl owner;
    final String jsMethod;
}
