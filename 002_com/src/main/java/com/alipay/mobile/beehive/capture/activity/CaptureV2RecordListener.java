/*
 * Handles video recorder callbacks for the orientation capture activity, and only onError and
 * onPrepared do any work. An error becomes a localized message in a one-button alert, whose
 * confirm notifies failure and finishes the activity, and is then reported. A prepared recorder
 * hands its camera to the activity and broadcasts the computed preview cut region.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoRecordRsp;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.OnRecordListener;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.capture.service.impl.CaptureServiceImpl;

final class CaptureV2RecordListener implements OnRecordListener {
    final CaptureV2OrientationActivity activity;

    CaptureV2RecordListener(CaptureV2OrientationActivity captureActivity) {
        this.activity = captureActivity;
    }

    public final void onCancel() {
    }

    public final void onError(APVideoRecordRsp rsp) {
        // Any response code not listed below keeps this fallback text, so code 7 or 101 shows it.
        String message = "相机错误";
        switch(rsp.mRspCode) {
            // Codes 1 through 6 all map to the microphone error text.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                message = this.activity.getString(R.string.tips_mic_error);
                break;
            case 100:
                message = this.activity.getString(R.string.tips_camera_error);
                break;
            case 200:
                message = this.activity.getString(R.string.tips_sdcard_error);
                break;
            case 300:
                message = this.activity.getString(R.string.tips_sdcard_not_enough);
                break;
            default:
                break;
        }

        // The alert is shown before the error is reported, with no title and no second button.
        this.activity.alert((String)null, message, this.activity.getString(R.string.confirm), new
                RecordErrorDialogListener(this), (String)null, (DialogInterface.OnClickListener)null,
                Boolean.valueOf(false), Boolean.valueOf(false));
        this.activity.reportTakeVideoError(rsp, message);
    }

    public final void onFinish(APVideoRecordRsp rsp) {
    }

    public final void onInfo(int what, Bundle extra) {
    }

    public final void onPrepared(APVideoRecordRsp rsp) {
        this.activity.mCurrentCamera = rsp.mCamera;
        Bundle bundle = new Bundle();
        // The cut region is written into the new bundle, which then becomes the payload of the
        // prepared event.
        this.activity.calPreviewFrameCutRegion(rsp, bundle);
        CaptureServiceImpl.notifyRecorderEvent("CaptureForIndustry.onRecorderPrepared", bundle, false);
    }

    public final void onStart() {
    }
}
