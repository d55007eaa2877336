/*
 * Declares the same five download-stage callbacks as DownloadCallback, but as a separate type that
 * does not extend it.
 */
package com.alipay.mobile.framework.service.ext.download;

public interface DownloadUICallback {
    void onPrepare(DownloadRequest request);

    void onProgress(DownloadRequest request, int percentage);

    void onCancel(DownloadRequest request);

    void onFinish(DownloadRequest request, String filePath);

    void onFailed(DownloadRequest request, int errorCode, String errorMsg);
}
