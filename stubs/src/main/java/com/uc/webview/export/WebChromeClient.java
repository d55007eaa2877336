/*
 * Stand-in for UC's web view SDK (com.uc.webview.export), which is not served here: the UC core is
 * not shipped, so its web view runs on the system engine and reports the system core type;
 * callers that need the UC core decline it and use the system web view.
 */
package com.uc.webview.export;

import android.webkit.ConsoleMessage;

/** Told of a web view's progress and console; each callback does nothing until overridden. */
public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }
}
