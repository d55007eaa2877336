/*
 * Runnable posted by CaptureRecordCallback.onPrepared. It hides the preparing view, shows the
 * start tips and may turn on beauty mode.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

final class PreparedTask implements Runnable {
    final CaptureRecordCallback parent;

    PreparedTask(CaptureRecordCallback captureRecordCallback) {
        this.parent = captureRecordCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.parent.activity.ivPrepare.setVisibility(View.GONE);
        this.parent.activity.showStartTips();
        // Beauty is turned on by simulating a click on the title's beauty icon. This happens only
        // if beauty is enabled, not already on, and the camera started front-facing.
        if (!this.parent.activity.isBeautyModeOn && this.parent.activity.mEnableBeauty && this.parent.activity.mInitCameraFacing == CaptureActivity.CAMERA_FACING_FRONT) {
            this.parent.activity.mTitle.ivBeauty.callOnClick();
        }
    }
}
