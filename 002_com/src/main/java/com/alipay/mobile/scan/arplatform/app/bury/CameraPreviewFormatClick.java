/*
 * Runnable queued by BuryPoint.cameraPreviewFormat. It logs a click rather than an exposure,
 * carrying a user-case ID and a seed ID. The integer preview format is sent as a decimal string in
 * param1, so 17 becomes "17".
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class CameraPreviewFormatClick implements Runnable {
    final int previewFormat;

    CameraPreviewFormatClick(int previewFormat) {
        this.previewFormat = previewFormat;
    }

    public final void run() {
        Behavor tracker = new Behavor();
        tracker.setBehaviourPro("Scan");
        tracker.setUserCaseID("UC-AR-2018011901");
        tracker.setSeedID("arCameraPreviewFormat");
        tracker.setParam1(previewFormat +"");
        LoggerFactory.getBehavorLogger().click(tracker);
    }
}
