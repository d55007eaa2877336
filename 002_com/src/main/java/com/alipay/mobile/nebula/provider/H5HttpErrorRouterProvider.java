package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.webview.APWebView;

/**
 * Decides whether a page whose load failed with an HTTP error is routed elsewhere.
 */
public interface H5HttpErrorRouterProvider {
    boolean enableRoute(APWebView context, H5Page h5Page, int errorCode, String url);
}
