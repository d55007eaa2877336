/*
 * Treats titles and console messages that start with a fixed prefix as bridge messages. On a match
 * it strips the prefix and passes the rest to the bridge's view.
 */
package com.alipay.android.cashier.h5container.framework.webview;

import android.text.TextUtils;
import android.webkit.ConsoleMessage;

import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.cashier.h5container.framework.jsbridge.JsBridgeImpl;

/**
 * Chrome client that forwards bridge messages found in page titles and
 * console output to the web view.
 *
 */
public class WebChromeClientProxy implements IWebChromeClient {

    private JsBridgeImpl bridge;

    public WebChromeClientProxy(JsBridgeImpl bridge) {
        this.bridge = bridge;
    }

    /**
     * Index 25 is exactly the length of the prefix, so the prefix followed by {"x":1} dispatches
     * {"x":1}. A match returns true even when destroy has cleared the bridge's view, in which case
     * the message is dropped.
     */
    private boolean handleBridgeMessage(String message) {
        boolean isBridgeMsg = false;
        if ((!TextUtils.isEmpty(message))
                && (message.startsWith("alipay_MQPBridge.message:"))) {
            isBridgeMsg = true;
            message = message.substring(25);
            if ((this.bridge != null) && (this.bridge.webView != null)) {
                this.bridge.webView.dispatchMessage(message);
            }
        }
        return isBridgeMsg;
    }

    public final void onReceivedTitle(String title) {
        H5Log.resetDebugFlag();
        handleBridgeMessage(title);
    }

    /**
     * A null ConsoleMessage, or one without the prefix, returns false, which leaves the message
     * unconsumed.
     */
    public final boolean onConsoleMessage(ConsoleMessage message) {
        boolean result = false;
        if (message != null) {
            String msg = message.message();
            H5Log.resetDebugFlag();
            result = handleBridgeMessage(msg);
        }
        return result;
    }
}
