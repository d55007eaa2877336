/*
 * Reports each stage of a download for its DownloadRequest: prepare, percentage progress, cancel,
 * finish with file path, or failure code and message.
 */
package com.alipay.mobile.framework.service.ext.download;

public interface DownloadCallback {
    void onPrepare(DownloadRequest request);

    void onProgress(DownloadRequest request, int percentage);

    void onCancel(DownloadRequest request);

    void onFinish(DownloadRequest request, String filePath);

    void onFailed(DownloadRequest request, int errorCode, String errorMsg);
}
