package com.alipay.mobile.framework.service.ext.download;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Downloads files (such as application packages) for the program and reports to a callback;
 * a download is known by its URL.
 */
public abstract class ExternalDownloadManager extends ExternalService {

    public abstract void addDownload(DownloadRequest request, DownloadCallback callback);

    /**
     * Stops the download of this URL.
     */
    public abstract void cancel(String url);

    public abstract boolean isDownloading(String url);
}
