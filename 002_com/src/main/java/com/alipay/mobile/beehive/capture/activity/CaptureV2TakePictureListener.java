/*
 * Photo capture callbacks for CaptureV2OrientationActivity, created with a flag that tells whether
 * the shot was taken by a command. All three terminal callbacks clear isTakingPicture. Both errors
 * also show a toast, notify failure and finish the activity. A processed result is packed into a
 * MediaInfo with the mask rect, the inner window rect and the cut bounds, and then published.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.hardware.Camera;

import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.modle.MediaInfo.Bounds;
import com.alipay.mobile.beehive.capture.utils.Logger;
import com.alipay.mobile.common.lbs.LBSLocation;

import java.io.File;

final class CaptureV2TakePictureListener implements TakePictureListener {
    final CaptureV2OrientationActivity activity;
    /**
     * Copied into MediaInfo.isTakenByCMD for the published result.
     */
    private boolean takenByCmd;

    public CaptureV2TakePictureListener(CaptureV2OrientationActivity captureV2OrientationActivity, boolean takenByCmd) {
        this.activity = captureV2OrientationActivity;
        this.takenByCmd = takenByCmd;
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener
    public final void onPictureProcessError(int i, byte[] data) {
        Logger.error("CaptureV2OrientationActivity", "onPictureProcessError errorCode = " + i);
        this.activity.isTakingPicture = false;
        this.activity.dismissProgressDialog();
        this.activity.toast(this.activity.getString(R.string.tips_take_pic_error), 0);
        this.activity.notifyFail();
        this.activity.finish();
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener
    public final void onPictureProcessFinish(String str, int i, int i2, int i3) {
        CaptureV2OrientationActivity captureV2OrientationActivity = this.activity;
        // Cleared on success just as on both failure paths, so the activity's taking-picture flag
        // never stays set once a result arrives.
        captureV2OrientationActivity.isTakingPicture = false;
        this.activity.dismissProgressDialog();
        long j = 0;
        Bounds bounds = null;
        if (str.startsWith(File.separator)) {
            str = "file://" + str;
        }
        LBSLocation latestPosition = this.activity.getLatestPosition();
        // Each rect is wrapped in Bounds only when it is set; a null rect leaves that Bounds
        // argument null.
        Bounds bounds2 = this.activity.mMaskRect == null ? null : new Bounds(this.activity.mMaskRect);
        if (this.activity.mInnerWindowRect != null) {
            bounds = new Bounds(this.activity.mInnerWindowRect);
        }
        // Media type 0 and duration j, which is still 0, are passed. The cut bounds come from the
        // activity and are computed from the first two ints of the callback.
        MediaInfo mediaInfo = new MediaInfo(0, str, i, i2, i3, j, latestPosition, bounds2, bounds, this.activity.calculateCutBounds(i, i2));
        mediaInfo.isTakenByCMD = this.takenByCmd;
        mediaInfo.isTakenByFrontCamera = this.activity.cameraFacing == CaptureV2OrientationActivity.CAMERA_FACING_FRONT;
        this.activity.publishImageAction(mediaInfo);
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener
    public final void onPictureProcessStart() {
        this.activity.showProgressDialog("");
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener
    public final void onPictureTaken(byte[] data, Camera camera) {
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener
    public final void onPictureTakenError(int i, Camera camera) {
        Logger.error("CaptureV2OrientationActivity", "onPictureTakenError errorCode = " + i);
        this.activity.toast(this.activity.getString(R.string.tips_take_pic_error), 0);
        this.activity.isTakingPicture = false;
        this.activity.notifyFail();
        this.activity.finish();
        // The error is reported after finish, and only on this path, not on process errors.
        this.activity.reportTakePictureError(i);
    }
}
