package com.alipay.mobile.nebula.resourcehandler;

import android.webkit.WebResourceResponse;

/**
 * Answers a page's resource request from local data, or null to let the web view load it.
 */
public interface H5ResourceHandler {
    WebResourceResponse shouldInterceptRequest(String url);
}
