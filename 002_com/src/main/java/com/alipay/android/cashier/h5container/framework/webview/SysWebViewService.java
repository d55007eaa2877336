/*
 * Base for the system web view service. getKeyClass returns this base class, which matches the key
 * WebViewFactory passes to getService.
 */
package com.alipay.android.cashier.h5container.framework.webview;

/**
 *
 * sys webview abstract class impl
 */
public abstract class SysWebViewService implements IH5WebViewService {

    @Override
    public Class getKeyClass() {
        return SysWebViewService.class;
    }
}
