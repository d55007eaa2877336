package com.alipay.mobile.nebula.webview;

/**
 * The history of a page's web view.
 */
public interface APWebBackForwardList {
    int getCurrentIndex();

    int getSize();
}
