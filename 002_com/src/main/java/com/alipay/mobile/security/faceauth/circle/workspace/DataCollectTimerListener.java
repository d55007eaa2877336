/*
 * Timer callback that adds one sensor reading to the workspace's sensorRecords on each tick that
 * still has time left.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.model.DetectTimerTask.TimerListener;

final class DataCollectTimerListener implements TimerListener {
    final FaceCircleWorkspace workspace;

    DataCollectTimerListener(FaceCircleWorkspace faceCircleWorkspace) {
        this.workspace = faceCircleWorkspace;
    }

    public final void countdown(int second) {
        // Ticks at zero or below add nothing, and a failing getData is logged so that only that
        // tick's sample is lost.
        if (second > 0) {
            try {
                this.workspace.sensorRecords.add(this.workspace.sensorCollectors.getData());
            } catch (Exception e) {
                BioLog.e(e.toString());
            }
        }
    }
}
