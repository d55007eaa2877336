/*
 * Loads a script into the owner bridge's web view as a javascript: URL after logging it; the web
 * view is read when run executes, and loading is skipped if it is null.
 */
package com.alipay.android.cashier.h5container.framework.jsbridge;

import com.alipay.android.cashier.h5container.framework.helpler.H5Log;

public final class ExecJsScriptRunnable implements java.lang.Runnable {

    public ExecJsScriptRunnable(JsBridgeImpl bridge, String jsScript) {
        this.owner = bridge;
        script = jsScript;
    }

    public final void run() {
        try {
            String s = script;
            // Adds the prefix only when it is absent, so "x()" becomes "javascript:x()" while
            // "javascript:x()" stays unchanged.
            if (!script.startsWith("javascript:")) {
                s = new StringBuilder().append("javascript:").append(script).toString();
            }
            H5Log.logFormatted("JsBridgeImpl", "execJsScript", new StringBuilder().append(
                    "script=").append(s).toString());
            if (owner.webView != null) {
                owner.webView.loadUrl(s);
            }
        } catch (Throwable e) {
            H5Log.logError(e);
        }
    }

    final JsBridgeImpl owner;
    final String script;
}
