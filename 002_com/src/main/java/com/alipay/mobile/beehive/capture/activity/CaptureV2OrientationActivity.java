package com.alipay.mobile.beehive.capture.activity;

import android.content.BroadcastReceiver;
import android.content.DialogInterface.OnClickListener;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoRecordRsp;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.modle.MediaInfo.Bounds;
import com.alipay.mobile.beehive.capture.service.CaptureParam;
import com.alipay.mobile.beehive.capture.service.impl.CaptureServiceImpl;
import com.alipay.mobile.beehive.capture.utils.Logger;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.framework.app.ui.BaseActivity;

/**
 * The capture screen that follows the device orientation, with a mask and window over the camera.
 */
public class CaptureV2OrientationActivity extends BaseActivity {
    private static final String TAG = "CaptureV2OrientationActivity";

    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * How long the tips without a background stay.
     */
    private static final long PURE_TIPS_DURATION_MS = 3000;

    /**
     * The tips shown over the camera without a background; hidden when their time is up.
     */
    View mPureTipsContainer;
    TextView mPureTipsView;
    SightCameraView mCameraView;
    Camera mCurrentCamera;
    int cameraFacing = CAMERA_FACING_BACK;
    /**
     * 1 takes pictures, 0 records video.
     */
    int mCurrentMode = 1;
    ImageView mSwitchCameraImageView;
    ImageView mFlashImageView;
    /**
     * The moving line shown while the page scans with AI.
     */
    ImageView mScanEffectView;
    View mCaptureButton;
    Drawable mDefaultRecordBtnBg;
    Drawable mDisabledRecordBtnBg;
    /**
     * The mask over the camera and the window in it, in the camera view's pixels; null when not
     * shown.
     */
    Rect mMaskRect;
    Rect mInnerWindowRect;
    boolean isTakingPicture;
    /**
     * Whether a picture is shown for preview before it goes to the caller.
     */
    boolean isNeedPreview;
    boolean isFlashOn;
    private LBSLocation mLatestPosition;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private BroadcastReceiver mUpdateUIReceiver = new CaptureV2OrientationReceiver(this);

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.mUpdateUIReceiver, new IntentFilter(CaptureParam.ACTION_UPDATE_UI));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mUpdateUIReceiver);
    }

    /**
     * Tells the caller the capture failed. The listener knows only cancel or a result, so a failure
     * reaches it as a cancel without media, and ends the capture.
     */
    void notifyFail() {
        CaptureServiceImpl.notifyAction(true, null, true);
    }

    /**
     * Work kept off the main thread: looking up the last known position, stamped on each media.
     */
    void mainThreadUnFriendlyJob() {
        try {
            this.mLatestPosition = LBSLocationManagerProxy.getInstance().getLastKnownLocation(getApplicationContext());
        } catch (Exception e) {
            Logger.warn(TAG, "Get latest position exception," + e.getMessage());
        }
    }

    LBSLocation getLatestPosition() {
        return this.mLatestPosition;
    }

    public void alert(String title, String msg, String positive, OnClickListener positiveListener,
                      String negative, OnClickListener negativeListener, Boolean cancelable, Boolean canceledOnTouchOutside) {
        // A dialog that cannot be cancelled is not cancelled by a touch outside it either.
        alert(title, msg, positive, positiveListener, negative, negativeListener, cancelable);
    }

    void reportTakePictureError(int errorCode) {
        Logger.error(TAG, "Take picture error, errorCode = " + errorCode);
    }

    void reportTakeVideoError(APVideoRecordRsp rsp, String msg) {
        Logger.error(TAG, "Take video error, rspCode = " + rsp.mRspCode + ", msg = " + msg);
    }

    /**
     * Takes a picture unless one is being taken; byCmd marks one asked for by the caller's
     * command instead of the shutter.
     */
    void doTakePicture(boolean byCmd) {
        if (this.isTakingPicture || this.mCameraView == null) {
            return;
        }
        this.isTakingPicture = true;
        this.mCameraView.takePicture(new CaptureV2TakePictureListener(this, byCmd), null);
    }

    void switchCamera() {
        if (this.isTakingPicture || this.mCameraView == null) {
            return;
        }
        this.mCurrentCamera = this.mCameraView.switchCamera();
        this.cameraFacing = this.cameraFacing == CAMERA_FACING_BACK ? CAMERA_FACING_FRONT : CAMERA_FACING_BACK;
        this.mSwitchCameraImageView.setContentDescription(getString(this.cameraFacing == CAMERA_FACING_BACK ? R.string.switch_to_front_camera : R.string.switch_to_back_camera));
        if (this.cameraFacing == CAMERA_FACING_FRONT) {
            this.isFlashOn = false;
            updateFlashIcon();
        }
    }

    /**
     * Turns the torch of the back camera on or off; a camera without one is left alone.
     */
    void toggleFlash() {
        if (this.mCurrentCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = this.mCurrentCamera.getParameters();
            String mode = this.isFlashOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH;
            java.util.List<String> supported = parameters.getSupportedFlashModes();
            if (supported == null || !supported.contains(mode)) {
                toast(getString(R.string.tips_unable_to_flush), 0);
                return;
            }
            parameters.setFlashMode(mode);
            this.mCurrentCamera.setParameters(parameters);
            this.isFlashOn = !this.isFlashOn;
            updateFlashIcon();
            toast(getString(this.isFlashOn ? R.string.flashlight_opend : R.string.flashlight_closed), 0);
        } catch (Exception e) {
            Logger.warn(TAG, "toggleFlash exception," + e.getMessage());
            toast(getString(R.string.tips_unable_to_flush), 0);
        }
    }

    private void updateFlashIcon() {
        if (this.mFlashImageView != null) {
            this.mFlashImageView.setImageResource(this.isFlashOn ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
        }
    }

    /**
     * A picture was taken: shown for preview first when asked for, else handed over at once.
     */
    void publishImageAction(MediaInfo mediaInfo) {
        this.mHandler.post(new DirectFinishOrPreviewRunnable(this, mediaInfo));
    }

    void directlyFinish(MediaInfo mediaInfo) {
        CaptureServiceImpl.notifyAction(false, mediaInfo, true);
        finish();
    }

    /**
     * The preview screen of this capture takes no media of its own, so the picture goes to the
     * caller as without a preview.
     */
    void gotoImagePreview(MediaInfo mediaInfo) {
        directlyFinish(mediaInfo);
    }

    /**
     * The window's area in a picture of width by height pixels: the window in the camera view's
     * pixels, scaled to the picture. Null without a window.
     */
    Bounds calculateCutBounds(int width, int height) {
        if (this.mInnerWindowRect == null || this.mCameraView == null || this.mCameraView.getWidth() == 0 || this.mCameraView.getHeight() == 0) {
            return null;
        }
        float scaleX = ((float) width) / this.mCameraView.getWidth();
        float scaleY = ((float) height) / this.mCameraView.getHeight();
        return new Bounds((int) (this.mInnerWindowRect.left * scaleX), (int) (this.mInnerWindowRect.top * scaleY), (int) (this.mInnerWindowRect.right * scaleX), (int) (this.mInnerWindowRect.bottom * scaleY));
    }

    /**
     * Puts into the bundle the preview frame's size and the window's area in the frame, for the
     * caller to cut frames with.
     */
    void calPreviewFrameCutRegion(APVideoRecordRsp rsp, Bundle bundle) {
        bundle.putInt("frameWidth", rsp.mWidth);
        bundle.putInt("frameHeight", rsp.mHeight);
        bundle.putInt("frameOrientation", rsp.mOrientation);
        Bounds bounds = calculateCutBounds(rsp.mWidth, rsp.mHeight);
        if (bounds != null) {
            bundle.putInt("cutLeft", bounds.left);
            bundle.putInt("cutTop", bounds.top);
            bundle.putInt("cutRight", bounds.right);
            bundle.putInt("cutBottom", bounds.bottom);
        }
    }

    /**
     * A command of the caller: take a picture.
     */
    void handleCMD(Bundle extras) {
        if (CaptureParam.CMD_TAKE_PICTURE.equals(extras.getString(CaptureParam.UPDATE_UI_CMD))) {
            doTakePicture(true);
        }
    }

    void updateFlashBtnStatus(Bundle extras) {
        if (extras.containsKey(CaptureParam.UPDATE_UI_SHOW_FLASH_BTN) && this.mFlashImageView != null) {
            this.mFlashImageView.setVisibility(extras.getBoolean(CaptureParam.UPDATE_UI_SHOW_FLASH_BTN) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the caller's tip without a background for a while.
     */
    void updateTips(Bundle extras) {
        String tips = extras.getString(CaptureParam.UPDATE_UI_TIPS);
        if (TextUtils.isEmpty(tips) || this.mPureTipsContainer == null) {
            return;
        }
        if (this.mPureTipsView != null) {
            this.mPureTipsView.setText(tips);
        }
        this.mPureTipsContainer.setVisibility(View.VISIBLE);
        this.mHandler.postDelayed(new HidePureTipsRunnable(this), PURE_TIPS_DURATION_MS);
    }

    /**
     * The caller's quit command ends the capture as cancelled.
     */
    void handleQuitCMD(Bundle extras) {
        if (CaptureParam.CMD_QUIT.equals(extras.getString(CaptureParam.UPDATE_UI_CMD))) {
            notifyFail();
            finish();
        }
    }

    void handleAIScanEffect(Bundle extras) {
        if (extras.containsKey(CaptureParam.UPDATE_UI_SHOW_SCAN_EFFECT) && this.mScanEffectView != null) {
            this.mScanEffectView.setVisibility(extras.getBoolean(CaptureParam.UPDATE_UI_SHOW_SCAN_EFFECT) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Tells the caller the screen took the update.
     */
    void dispatchUpdateUI(Bundle extras) {
        CaptureServiceImpl.notifyRecorderEvent("CaptureForIndustry.onUpdateUI", extras, false);
    }
}
