package com.alipay.android.phone.falcon.service;

/**
 * Only one listener is held at a time; registering another replaces the previous one.
 */
public interface DownloadStatusListener {

    /**
     * 当下载状态改变时回调。
     *
     * @param downloadStatus 下载状态
     * @param downloadProgress 下载进度
     *
     */
    public void onStatusChanged(int downloadStatus, double downloadProgress);
}
