/*
 * Runnable that shows or hides the screenshot and recording controls on the scan view.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.mobile.scan.arplatform.app.util.ARMode;
import com.alipay.mobile.scan.arplatform.config.DeviceConfigManager;

final class RecordLayoutTask implements Runnable {
    final A3DArRender render;

    final String fileName;

    final boolean recording;

    RecordLayoutTask(A3DArRender a3DArRender, boolean recording, String fileName) {
        this.render = a3DArRender;
        this.recording = recording;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        // Hiding needs only a scan view. Showing also needs a mode other than preview and a device
        // config that supports recording.
        if (!this.recording) {
            if (this.render.arScanView != null) {
                this.render.arScanView.hideShotAndRecordLayout(this.render.mInitParams);
            }
        } else if (!ARMode.isPreviewMode(this.render.mode) && DeviceConfigManager.getInstance().getArScanConfig().isRecordingSupported() && this.render.arScanView != null) {
            // The file name from the constructor is passed to the layout together with the
            // renderer's init params.
            this.render.arScanView.showShotAndRecordLayout(this.render.mInitParams, this.fileName, true);
        }
    }
}
