package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.h5container.api.H5Page;

/**
 * Handles a download that a page's web view starts.
 */
public interface H5UrlDownloadProvider {
    void handleDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength, H5Page h5Page);
}
