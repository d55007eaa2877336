/*
 * Tracks a PAR resource download for the renderer. Progress updates drive the scan view's progress
 * bar. When the file is ready, it records the download time and file size on the render presenter,
 * then starts unpacking into a per-resource path with ParUnpackResultHandler, which goes on to
 * rendering. Failure and timeout both go to the renderer's download-failure handler.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.mobile.scan.arplatform.app.presenter.A3DRenderPresenter;
import com.alipay.mobile.scan.arplatform.util.ARResourceCenter;

import java.io.File;

/**
 * PAR包下载回调
 */
final class ResourceDownloadCallback implements ARResourceCenter.ARResourceCallback {
    final A3DArRender render;
    final String resourceId;
    final String resourceName;
    final long startTime;

    ResourceDownloadCallback(A3DArRender a3DArRender, long startTime, String resourceId, String resourceName) {
        this.render = a3DArRender;
        this.startTime = startTime;
        this.resourceId = resourceId;
        this.resourceName = resourceName;
    }

    @Override
    public final void resourceReady(String parPath, boolean fromCache) {
        // Elapsed time since startTime. fromCache is ignored, so a cache hit is timed the same way
        // as a download.
        long currentTimeMillis = System.currentTimeMillis();
        long downloadTime = currentTimeMillis - this.startTime;
        if (this.render.renderPresenter != null) {
            ((A3DRenderPresenter) this.render.renderPresenter).setParDownTime(downloadTime);
            ((A3DRenderPresenter) this.render.renderPresenter).setParSize(new File(parPath).length());
        }
        // A fresh timestamp is taken so that the unpack time measured later does not include
        // download time.
        long unpackStartTime = System.currentTimeMillis();
        String unpackPath = ARResourceCenter.getInstance().buildParResourceUnpackPath(this.resourceId);
        ARResourceCenter.getInstance().unpackParBundle(this.resourceId, parPath, unpackPath, new ParUnpackResultHandler(this, unpackStartTime));
    }

    @Override
    public final void resourceDownloading(double progress) {
        // 下载进度占进度条的 80%
        float f = 0.8f;
        if (this.render.arScanView != null) {
            // progress runs from 0 to 100; for example, 50 gives 0.5 × 0.8 = 0.4 of the bar. At 99
            // or more, the animated variant is called with 0.8 and 0.99 instead.
            if (progress >= 99.0d) {
                this.render.arScanView.setProgressWithAnimation(f, 0.99f);
            } else {
                this.render.arScanView.setProgress(((float) progress) / 100.0f * f);
            }
        }
    }

    @Override
    public final void resourceFailure(String id, String errorCode, Object... args) {
        // This uses the id reported by the resource center rather than the stored resourceId, and
        // all extra args are ignored.
        this.render.handleAnimationDownloadFailure(id, this.resourceName, errorCode);
    }

    @Override
    public final void resourceTimeout() {
        // A timeout reports the fixed code DOWNLOAD_TIMEOUT with the stored resource id.
        this.render.handleAnimationDownloadFailure(this.resourceId, this.resourceName, "DOWNLOAD_TIMEOUT");
    }
}
