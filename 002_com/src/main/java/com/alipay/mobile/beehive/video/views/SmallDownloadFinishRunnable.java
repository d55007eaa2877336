package com.alipay.mobile.beehive.video.views;

/**
 * 下载结束后在主线程中继续：播放或提示失败
 */
final class SmallDownloadFinishRunnable implements Runnable {
    final SmallVideoPreviewCon preview;

    SmallDownloadFinishRunnable(SmallVideoPreviewCon preview) {
        this.preview = preview;
    }

    @Override
    public void run() {
        this.preview.onDownloadDone();
    }
}
