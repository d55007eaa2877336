/*
 * Timer callback that records a face and sensor slice on each tick, and posts a timeout check to
 * the workspace handler once the countdown reaches zero.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.model.DetectTimerTask.TimerListener;

final class CountdownListener implements TimerListener {
    final FaceCircleWorkspace workspace;

    CountdownListener(FaceCircleWorkspace faceCircleWorkspace) {
        this.workspace = faceCircleWorkspace;
    }

    public final void countdown(int second) {
        BioLog.i("FaceTimerTask countdown:" + second);
        // If the handler is null, a tick at zero or below falls through to recording a slice
        // instead of timing out.
        if (second <= 0 && this.workspace.workspaceHandler != null) {
            this.workspace.workspaceHandler.post(new TimeoutRunnable(this));
        } else {
            this.workspace.recordFaceAndSensorSlice();
        }
    }
}
