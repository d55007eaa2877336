/*
 * Failure half of a load request built by ImagesDownloader. Progress and success callbacks do
 * nothing, since success is reported through ImageDisplayer; onError tells the caller about the
 * failure.
 */
package com.alipay.mobile.socialcommonsdk.api.image;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

/**
 * 下载图片回调、
 *
 */
final class ImageDownloadCallback implements APImageDownLoadCallback {
    final ImagesLoadCallBack loadCallback;
    final int loadTag;
    final ImagesDownloader downloader;

    ImageDownloadCallback(ImagesDownloader downloader, final ImagesLoadCallBack loadCallback, final int loadTag) {
        this.downloader = downloader;
        this.loadCallback = loadCallback;
        this.loadTag = loadTag;
    }

    @Override
    public final void onProcess(String imagePath, int progress) {
    }

    @Override
    public final void onSucc(APImageDownloadRsp apImageDownloadRsp) {
    }

    @Override
    public final void onError(APImageDownloadRsp apImageDownloadRsp, Exception exception) {
        // Path and bitmap are null on failure, so callers must check isError before using them;
        // loadTag still identifies which request failed.
        loadCallback.onLoad(null, null, loadTag, true);
    }
}
