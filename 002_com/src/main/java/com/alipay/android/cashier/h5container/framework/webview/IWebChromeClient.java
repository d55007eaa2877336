package com.alipay.android.cashier.h5container.framework.webview;

import android.webkit.ConsoleMessage;

/**
 * <p>
 * For adapting {@link android.webkit.WebChromeClient}
 * </p>
 * 
 */
public interface IWebChromeClient {

    /**
     * Called with the page title. The title may carry a bridge message.
     */
    void                onReceivedTitle(String title);

    /**
     *
     * @param consoleMessage
     * @return true if the message was consumed
     */
    boolean          onConsoleMessage(ConsoleMessage consoleMessage);

}
