/*
 * Bridges the custom record button's gestures to the activity. Start begins recording, shows the
 * up-to-cancel tip and makes the button intercept further record actions. Cancel and a too-short
 * recording clear isRecording and cancel through CameraUtils. Finish stops the recording and
 * passes on the button's flag. Touch-outside events swap the tip between its warning and common
 * forms.
 */
package com.alipay.mobile.beehive.capture.activity;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.capture.utils.CameraUtils;
import com.alipay.mobile.beehive.capture.utils.Logger;
import com.alipay.mobile.beehive.capture.views.CustomRecordImageView.RecordListener;

final class CaptureRecordListener implements RecordListener {
    final CaptureActivity activity;

    CaptureRecordListener(CaptureActivity captureActivity) {
        this.activity = captureActivity;
    }

    @Override // com.alipay.mobile.beehive.capture.views.CustomRecordImageView.RecordListener
    public final void onRecordCanceled() {
        Logger.debug("CustomRecordImageView", "Record cancel called,perform cancel record.");
        // isRecording is cleared before cancelling, so CaptureAnimationListener will not call the
        // finish path for a recording that is being cancelled.
        this.activity.isRecording = false;
        CameraUtils.cancelRecord(this.activity.cameraView);
    }

    @Override // com.alipay.mobile.beehive.capture.views.CustomRecordImageView.RecordListener
    public final void onRecordFinish(boolean z) {
        Logger.debug("CustomRecordImageView", "Record finish called.");
        this.activity.stopRecord(z);
    }

    @Override // com.alipay.mobile.beehive.capture.views.CustomRecordImageView.RecordListener
    public final void onRecordStart() {
        Logger.debug("CustomRecordImageView", "Record start called.");
        this.activity.startRecord();
        this.activity.showCommonTips(this.activity.getString(R.string.tips_up_to_cancel), R.color.colorWhite, R.drawable.video_tips_common_bg);
        // Interception stays on until something clears it again; RecordTipTask is one place that
        // does.
        this.activity.btnRecord.setInterceptUserRecordAction(true);
    }

    @Override // com.alipay.mobile.beehive.capture.views.CustomRecordImageView.RecordListener
    public final void onRecordTimeUnSatisfied() {
        Logger.debug("CustomRecordImageView", "Record time too short,cancel record.");
        // The too-short tip is shown in red at the bottom, and then the take is discarded the same
        // way as a user cancel.
        this.activity.showBottomTips(this.activity.getString(R.string.tips_record_too_short), R.color.textColorRed);
        this.activity.isRecording = false;
        CameraUtils.cancelRecord(this.activity.cameraView);
    }

    @Override // com.alipay.mobile.beehive.capture.views.CustomRecordImageView.RecordListener
    public final void onTouchOutside(boolean isOutside) {
        // true shows the leave-to-cancel text on the warning background; false restores the
        // up-to-cancel tip shown at start.
        if (isOutside) {
            this.activity.showCommonTips(this.activity.getString(R.string.tips_leave_to_cancel), R.color.colorWhite, R.drawable.video_tips_waring_bg);
        } else {
            this.activity.showCommonTips(this.activity.getString(R.string.tips_up_to_cancel), R.color.colorWhite, R.drawable.video_tips_common_bg);
        }
    }
}
