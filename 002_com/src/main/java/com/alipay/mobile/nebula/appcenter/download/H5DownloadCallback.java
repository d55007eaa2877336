package com.alipay.mobile.nebula.appcenter.download;

/**
 * Told how a download goes.
 */
public interface H5DownloadCallback {
    void onPrepare(H5DownloadRequest request);

    void onProgress(H5DownloadRequest request, int progress);

    void onFinish(H5DownloadRequest request, String savePath);

    void onFailed(H5DownloadRequest request, int errorCode, String errorMsg);

    void onCancel(H5DownloadRequest request);
}
