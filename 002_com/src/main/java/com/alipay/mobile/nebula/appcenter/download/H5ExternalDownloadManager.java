package com.alipay.mobile.nebula.appcenter.download;

/**
 * Downloads files for H5 pages outside the app packages, by url.
 */
public interface H5ExternalDownloadManager {

    void addDownload(H5DownloadRequest request, H5DownloadCallback callback);

    void cancel(String url);

    boolean isDownloading(String url);
}
