/*
 * Receives recording events from the camera view and turns them into activity actions. Cancel and
 * finish re-enable the record button, and finish passes the response on to the activity. An error
 * becomes a message, a button reset, a dialog that ends the activity, and a report. Prepare sets
 * the preview type and then posts PreparedTask to the activity's handler. Info and start events
 * are ignored.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoRecordRsp;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.OnRecordListener;
import com.alipay.mobile.beehive.R;

final class CaptureRecordCallback implements OnRecordListener {
    final CaptureActivity activity;

    CaptureRecordCallback(CaptureActivity captureActivity) {
        this.activity = captureActivity;
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.OnRecordListener
    public final void onCancel() {
        this.activity.enableRecordBtn("Camera onCancel called.");
        // State is reset only while the activity is not stopped; a cancel that arrives after stop
        // leaves the state as it is.
        if (!this.activity.isStopped) {
            this.activity.resetState();
        }
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.OnRecordListener
    public final void onError(APVideoRecordRsp rsp) {
        int i = rsp.mRspCode;
        // The response code picks the message: 100 gives the camera error tip, 200 the sdcard
        // error tip, 300 the sdcard-not-enough tip, and 1 to 6 the mic error tip. Any other code
        // gives a fixed literal. For example, code 4 yields tips_mic_error.
        String string = i != 100 ? i != 200 ? i != 300 ? (i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 6) ? this.activity.getString(R.string.tips_mic_error) : "相机错误" : this.activity.getString(R.string.tips_sdcard_not_enough) : this.activity.getString(R.string.tips_sdcard_error) : this.activity.getString(R.string.tips_camera_error);
        // runOnUiThread runs the button reset on the UI thread, immediately if this callback is
        // already on it.
        this.activity.runOnUiThread(new CancelRecordTask(this));
        // The dialog's button runs ErrorDialogClickListener, which notifies failure and finishes
        // the activity.
        this.activity.alert(null, string, this.activity.getString(R.string.confirm), new ErrorDialogClickListener(this), null, null, false, false);
        this.activity.reportTakeVideoError(rsp, string);
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.OnRecordListener
    public final void onFinish(APVideoRecordRsp rsp) {
        this.activity.enableRecordBtn("Camera onFinish called.");
        this.activity.onRecordFinish(rsp);
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.OnRecordListener
    public final void onInfo(int i, Bundle bundle) {
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.OnRecordListener
    public final void onPrepared(APVideoRecordRsp rsp) {
        this.activity.setupPreviewType(rsp);
        this.activity.handler.post(new PreparedTask(this));
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.OnRecordListener
    public final void onStart() {
    }
}
