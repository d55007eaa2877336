/*
 * Receives raw bridge message text for a web view and can cancel any messages it has queued.
 */
package com.alipay.android.cashier.h5container.framework.jsbridge;

import com.alipay.android.cashier.h5container.framework.webview.IH5WebView;

public interface IJsBridgeInterReceiver {

    boolean onMessage(IH5WebView webView, String message);

    void cancelMessages();

}
