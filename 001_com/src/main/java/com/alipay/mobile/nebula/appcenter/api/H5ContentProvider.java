package com.alipay.mobile.nebula.appcenter.api;

import android.webkit.WebResourceResponse;

/**
 * Answers the urls of a session from its offline app package; null when the package lacks the url.
 */
public interface H5ContentProvider {

    WebResourceResponse getContent(String url);
}
