package com.alipay.mobile.beehive.capture.activity;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APTakePictureOption;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoRecordRsp;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.service.impl.CaptureServiceImpl;
import com.alipay.mobile.beehive.capture.utils.CameraUtils.CameraHelperListener;
import com.alipay.mobile.beehive.capture.utils.Logger;
import com.alipay.mobile.beehive.capture.utils.OtherUtils;
import com.alipay.mobile.beehive.capture.views.CustomRecordImageView;
import com.alipay.mobile.beehive.capture.views.EffectSelectView;
import com.alipay.mobile.beehive.capture.views.FilterSelectView;
import com.alipay.mobile.beehive.capture.views.TouchInterceptFrameLayout;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.beehive.util.MultiThreadUtil;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.commonui.widget.APImageButton;
import com.alipay.mobile.commonui.widget.APImageButtonEnd;
import com.alipay.mobile.framework.app.ui.BaseActivity;

/**
 * The capture screen opened by CaptureServiceImpl: takes a picture or records a video and hands
 * it to the caller's listener.
 */
public class CaptureActivity extends BaseActivity {
    private static final String TAG = "CaptureFragment";

    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * flushMode flips between these two with abs(flushMode - 1).
     */
    public static final int FLUSH_MODE_CLOSE = 0;
    public static final int FLUSH_MODE_OPEN = 1;

    /**
     * currentMode: 0 records video, 1 takes pictures, 2 is a picture being taken.
     */
    static final int MODE_VIDEO = 0;
    static final int MODE_PHOTO = 1;
    static final int MODE_TAKING_PICTURE = 2;

    /**
     * The longest recording; the record animation runs this long and ends the recording.
     */
    private static final long MAX_RECORD_DURATION_MS = 10000;
    /**
     * How long after the start of a recording the record button takes the user's gestures again.
     */
    private static final long RECORD_ACTION_BLOCK_MS = 500;
    /**
     * How long a bottom or top tip stays.
     */
    private static final long TIPS_DURATION_MS = 2000;
    /**
     * The beauty strength set when beauty is switched on.
     */
    private static final int BEAUTY_VALUE_ON = 50;
    /**
     * CAPTURE_MODE of the caller's bundle: video only, pictures only, or both (when absent).
     */
    private static final int CAPTURE_MODE_VIDEO = 1;
    private static final int CAPTURE_MODE_PICTURE = 2;
    private static final int CAPTURE_MODE_ALL = 3;
    private static final int RECORD_PROGRESS_HEIGHT_PX = 6;

    /**
     * The hint shown over the camera while face detection finds no face.
     */
    ImageView ivNoFace;
    /**
     * The tip lines over the record button; WeakCaptureActivityHandler clears them when their
     * time is up.
     */
    TextView tipsText;
    TextView tipsText2;
    /**
     * The tip at the top of the screen.
     */
    TextView topTips;

    /**
     * The buttons of the title bar.
     */
    static class TitleBar {
        ImageView ivFlash;
        ImageView ivCamera;
        ImageView ivBeauty;
    }

    TitleBar mTitle = new TitleBar();
    SightCameraView cameraView;
    Camera camera;
    CustomRecordImageView btnRecord;
    /**
     * The camera-preparing picture, hidden once the recorder is prepared.
     */
    ImageView ivPrepare;
    /**
     * The bar that shrinks while a recording runs; its animation ends the recording.
     */
    View recordProgress;
    /**
     * The buttons under the camera; hidden while a panel is shown.
     */
    View controlPanel;
    EffectSelectView effectSelectView;
    FilterSelectView filterSelectView;
    TouchInterceptFrameLayout touchInterceptLayout;

    int currentMode = MODE_VIDEO;
    int cameraFacing = CAMERA_FACING_BACK;
    int mInitCameraFacing = CAMERA_FACING_BACK;
    int flushMode = FLUSH_MODE_CLOSE;
    boolean isBeautyModeOn;
    boolean mEnableBeauty;
    boolean isRecording;
    boolean isStopped;
    /**
     * Whether the screen closes once the caller has been told the result.
     */
    boolean mFinishAfterCallback = true;
    /**
     * Whether recording goes on after a video is handed over, for another one.
     */
    boolean mContinuousRecord;
    /**
     * Whether a recorded video is also saved to the album.
     */
    boolean mSaveVideoToAlbum;
    private LBSLocation mLatestPosition;

    Handler handler = new WeakCaptureActivityHandler(this);
    TakePictureListener mTakePictureListener = new CaptureTakePictureListener(this);
    APTakePictureOption mTakePictureOption;
    CameraHelperListener mCameraHelperListener = new CameraHelperCallback2(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.mFinishAfterCallback = intent.getBooleanExtra("FINISH_AFTER_CALLBACK", true);
        this.mInitCameraFacing = intent.getIntExtra("cameraFacing", CAMERA_FACING_BACK);
        this.cameraFacing = this.mInitCameraFacing;
        int captureMode = intent.getIntExtra("CAPTURE_MODE", CAPTURE_MODE_ALL);
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Built in code: the camera area, the title bar and top tip over it, the panels and the
        // buttons under the camera at the bottom.
        FrameLayout root = new FrameLayout(this);
        this.touchInterceptLayout = new TouchInterceptFrameLayout(this);
        this.touchInterceptLayout.setTapListener(new TapDismissListener(this));
        root.addView(this.touchInterceptLayout, new FrameLayout.LayoutParams(match, match));
        this.ivPrepare = new ImageView(this);
        this.ivPrepare.setImageResource(R.drawable.ic_camera_prepare);
        root.addView(this.ivPrepare, new FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER));

        LinearLayout top = new LinearLayout(this);
        top.setOrientation(LinearLayout.VERTICAL);
        top.setGravity(Gravity.RIGHT);
        LinearLayout titleBar = new LinearLayout(this);
        this.mTitle.ivFlash = addButton(titleBar, R.drawable.ic_flash_off, R.string.turn_on_flash, new FlashToggleListener(this));
        this.mTitle.ivFlash.setVisibility(this.cameraFacing == CAMERA_FACING_BACK ? View.VISIBLE : View.GONE);
        this.mTitle.ivBeauty = addButton(titleBar, R.drawable.ic_beauty_off, R.string.turn_on_beauty, new BeautyModeClickListener(this));
        this.mTitle.ivCamera = addButton(titleBar, R.drawable.ic_change_camera,
                this.cameraFacing == CAMERA_FACING_BACK ? R.string.switch_to_front_camera : R.string.switch_to_back_camera, new CameraSwitchListener(this));
        top.addView(titleBar);
        this.topTips = new TextView(this);
        top.addView(this.topTips);
        root.addView(top, new FrameLayout.LayoutParams(match, wrap, Gravity.TOP));

        this.effectSelectView = new EffectSelectView(this);
        this.effectSelectView.setEffectSelectListener(new EffectSelectCallback(this));
        this.filterSelectView = new FilterSelectView(this);
        this.filterSelectView.setFilterSelectListener(new FilterSelectCallback(this));
        for (View selectView : new View[]{this.effectSelectView, this.filterSelectView}) {
            selectView.setVisibility(View.GONE);
            selectView.setOnTouchListener(new CaptureViewTouchBlocker(this));
            root.addView(selectView, new FrameLayout.LayoutParams(match, wrap, Gravity.BOTTOM));
        }

        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setOnTouchListener(new CaptureTouchBlocker(this));
        this.controlPanel = panel;
        this.tipsText = new TextView(this);
        panel.addView(this.tipsText);
        this.recordProgress = new View(this);
        this.recordProgress.setBackgroundColor(Color.WHITE);
        this.recordProgress.setVisibility(View.GONE);
        panel.addView(this.recordProgress, new LinearLayout.LayoutParams(match, RECORD_PROGRESS_HEIGHT_PX));
        LinearLayout modes = new LinearLayout(this);
        addButton(modes, R.drawable.ic_camera_normal, R.string.talkback_picture, new PhotoModeClickListener(this));
        addButton(modes, R.drawable.ic_video_play, R.string.talkback_video, new VideoModeClickListener(this));
        modes.setVisibility(captureMode == CAPTURE_MODE_ALL ? View.VISIBLE : View.GONE);
        panel.addView(modes);
        this.btnRecord = new CustomRecordImageView(this);
        this.btnRecord.setImageResource(R.drawable.ic_capture_normal);
        this.btnRecord.setRecordListener(new CaptureRecordListener(this));
        this.btnRecord.setVisibility(captureMode == CAPTURE_MODE_PICTURE ? View.GONE : View.VISIBLE);
        panel.addView(this.btnRecord);
        addButton(panel, R.drawable.ic_take_picture, R.string.take_photo, new TakePhotoClickListener(this))
                .setVisibility(captureMode == CAPTURE_MODE_VIDEO ? View.GONE : View.VISIBLE);
        this.tipsText2 = new TextView(this);
        panel.addView(this.tipsText2);
        root.addView(panel, new FrameLayout.LayoutParams(match, wrap, Gravity.BOTTOM));
        setContentView(root);

        // The camera view, from the video service, goes in touchInterceptLayout; without one the
        // capture fails as on a camera error.
        MultimediaVideoService videoService = MicroServiceUtil.getMicroService(MultimediaVideoService.class);
        if (videoService != null) {
            this.cameraView = videoService.createCameraView(this, new CaptureRecordCallback(this));
            this.touchInterceptLayout.addView(this.cameraView, new FrameLayout.LayoutParams(match, match));
        }
        if (this.cameraView == null) {
            Logger.error(TAG, "No camera view, capture failed.");
            notifyFail();
            finish();
            return;
        }
        MultiThreadUtil.runOnBackgroundThread(new CaptureActivityMainThreadJob(this));
        this.handler.post(new AudioPauseTask(this));
        if (captureMode == CAPTURE_MODE_PICTURE) {
            changeToPhotoState(true);
        } else {
            changeToVideoState(true);
        }
    }

    /**
     * Adds to the parent a button showing the picture and, beside it, its word (its content
     * description), whose clicks go to the listener; the pair comes and goes with the button and
     * takes the touches.
     */
    private ImageView addButton(ViewGroup parent, int imageRes, int wordRes, View.OnClickListener listener) {
        APImageButtonEnd end = new APImageButtonEnd(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        APImageButton button = end.getButton();
        button.setImageResource(imageRes);
        button.setContentDescription(getString(wordRes));
        button.setOnClickListener(listener);
        parent.addView(end);
        return button;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isStopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.isStopped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.cameraView != null) {
            // Lets the camera go.
            this.cameraView.stopRecord(true);
        }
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

    void notifyFail() {
        CaptureServiceImpl.notifyAction(true, null, true);
    }

    void notifyCaptureAction(boolean isCancel, MediaInfo mediaInfo, boolean isFinish) {
        CaptureServiceImpl.notifyAction(isCancel, mediaInfo, isFinish);
    }

    void reportTakePictureError(int errorCode) {
        Logger.error(TAG, "Take picture error, errorCode = " + errorCode);
    }

    void reportTakeVideoError(APVideoRecordRsp rsp, String msg) {
        Logger.error(TAG, "Take video error, rspCode = " + rsp.mRspCode + ", msg = " + msg);
    }

    /**
     * A picture was taken: back to picture mode, and the picture goes to the caller.
     */
    void publishImageAction(MediaInfo mediaInfo) {
        this.currentMode = MODE_PHOTO;
        this.handler.post(new ImagePreviewTask(this, mediaInfo));
    }

    /**
     * Hands the picture taken to the caller, ending the capture session.
     */
    void gotoImagePreview(MediaInfo mediaInfo) {
        Logger.debug(TAG, "Publish image, path = " + mediaInfo.path);
        notifyCaptureAction(false, mediaInfo, true);
    }

    void setupPreviewType(APVideoRecordRsp rsp) {
        this.camera = rsp.mCamera;
    }

    void initPreViewVideoMode() {
        this.currentMode = MODE_VIDEO;
        this.btnRecord.setVisibility(View.VISIBLE);
        this.btnRecord.setEnabled(true);
        showStartTips();
    }

    void initPreViewPhotoMode() {
        this.currentMode = MODE_PHOTO;
        removeAllTips();
    }

    void changeToVideoState(boolean isInit) {
        Logger.debug(TAG, "changeToVideoState, isInit = " + isInit);
        this.mCameraHelperListener.onVideoModeReached(this.cameraView.reopenCamera(MODE_VIDEO));
    }

    void changeToPhotoState(boolean isInit) {
        Logger.debug(TAG, "changeToPhotoState, isInit = " + isInit);
        this.mCameraHelperListener.onCaptureModeReached(this.cameraView.reopenCamera(MODE_PHOTO));
    }

    /**
     * Turns to the other camera, keeping the mode.
     */
    void switchCameraFacing(int mode) {
        Camera newCamera = this.cameraView.switchCamera();
        int newFacing = this.cameraFacing == CAMERA_FACING_BACK ? CAMERA_FACING_FRONT : CAMERA_FACING_BACK;
        this.mCameraHelperListener.onCameraFacingChanged(newCamera, newFacing, mode);
    }

    /**
     * Sets the camera's flash to flushMode: torch while recording video, flash for pictures.
     * Opening a flash the camera lacks throws, for the caller to report.
     */
    void toggleFlash() {
        if (this.camera == null) {
            return;
        }
        Camera.Parameters parameters = this.camera.getParameters();
        String mode;
        if (this.flushMode == FLUSH_MODE_OPEN) {
            mode = this.currentMode == MODE_VIDEO ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_ON;
        } else {
            mode = Camera.Parameters.FLASH_MODE_OFF;
        }
        java.util.List<String> supported = parameters.getSupportedFlashModes();
        if (supported == null || !supported.contains(mode)) {
            if (this.flushMode == FLUSH_MODE_OPEN) {
                throw new IllegalStateException("Flash mode " + mode + " not supported.");
            }
            return;
        }
        parameters.setFlashMode(mode);
        this.camera.setParameters(parameters);
        if (this.mTitle.ivFlash != null) {
            this.mTitle.ivFlash.setImageResource(this.flushMode == FLUSH_MODE_OPEN ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
            this.mTitle.ivFlash.setContentDescription(getString(this.flushMode == FLUSH_MODE_OPEN ? R.string.turn_off_flash : R.string.turn_on_flash));
        }
    }

    void onFlushError() {
        this.flushMode = FLUSH_MODE_CLOSE;
        toast(getString(R.string.tips_unable_to_flush), 0);
    }

    void showFlashTips(String tip) {
        showTopTips(tip);
    }

    private void showTopTips(String tip) {
        this.topTips.setText(tip);
        this.topTips.setVisibility(View.VISIBLE);
        this.handler.removeMessages(3);
        this.handler.sendEmptyMessageDelayed(3, TIPS_DURATION_MS);
    }

    void toggleBeautyMode(String from) {
        this.isBeautyModeOn = !this.isBeautyModeOn;
        Logger.debug(TAG, "toggleBeautyMode from " + from + ", on = " + this.isBeautyModeOn);
        this.cameraView.setBeautyValue(this.isBeautyModeOn ? BEAUTY_VALUE_ON : 0);
        this.mTitle.ivBeauty.setImageResource(this.isBeautyModeOn ? R.drawable.ic_beauty_on : R.drawable.ic_beauty_off);
        this.mTitle.ivBeauty.setContentDescription(getString(this.isBeautyModeOn ? R.string.turn_off_beauty : R.string.turn_on_beauty));
        showTopTips(getString(this.isBeautyModeOn ? R.string.tips_beauty_on : R.string.tips_beauty_off));
    }

    /**
     * Shows or hides the buttons under the camera; while hidden, a tap on the camera closes the
     * panel shown instead.
     */
    void toggleControlPanel(boolean show) {
        if (this.controlPanel != null) {
            this.controlPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (this.touchInterceptLayout != null) {
            this.touchInterceptLayout.setInterceptTouch(!show);
        }
    }

    void hideEffectPanel() {
        if (this.effectSelectView != null && this.effectSelectView.isShowing()) {
            this.effectSelectView.hide();
        }
    }

    void enableRecordBtn(String reason) {
        Logger.debug(TAG, "Enable record button, " + reason);
        this.btnRecord.setEnabled(true);
    }

    void startRecord() {
        this.isRecording = true;
        int ret = this.cameraView.startRecord();
        Logger.debug(TAG, "startRecord ret = " + ret);
        if (this.recordProgress != null) {
            ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(MAX_RECORD_DURATION_MS);
            animation.setInterpolator(new LinearInterpolator());
            animation.setAnimationListener(new CaptureAnimationListener(this));
            this.recordProgress.setVisibility(View.VISIBLE);
            this.recordProgress.startAnimation(animation);
        }
        this.handler.postDelayed(new RecordTipTask(this, "Record started, user record action allowed."), RECORD_ACTION_BLOCK_MS);
    }

    /**
     * Ends the recording and keeps it; the record button waits, disabled, for the recorder's
     * finish.
     */
    void stopRecord(boolean isTimeUp) {
        Logger.debug(TAG, "stopRecord, isTimeUp = " + isTimeUp);
        this.isRecording = false;
        if (this.recordProgress != null) {
            this.recordProgress.clearAnimation();
            this.recordProgress.setVisibility(View.GONE);
        }
        this.btnRecord.setEnabled(false);
        this.cameraView.stopRecord(false);
    }

    void onRecordFinish(APVideoRecordRsp rsp) {
        this.isRecording = false;
        runOnUiThread(new VideoRecordFinishTask(this, rsp));
    }

    boolean continueRecord() {
        return this.mContinuousRecord;
    }

    /**
     * When asked for, adds the recorded video (by its cached file) to the album.
     */
    void maySaveVideo2Album(String videoId) {
        if (!this.mSaveVideoToAlbum) {
            return;
        }
        try {
            MultimediaVideoService videoService = MicroServiceUtil.getMicroService(MultimediaVideoService.class);
            OtherUtils.scanMediaFile(videoService.getVideoPathById(videoId));
        } catch (Exception e) {
            Logger.warn(TAG, "VideoId = " + videoId + " Save video file exception," + e.getMessage());
        }
    }

    void resetToRecordState(MediaInfo mediaInfo) {
        Logger.debug(TAG, "Reset to record state, last video = " + mediaInfo.path);
        resetState();
    }

    void resetState() {
        this.isRecording = false;
        this.handler.post(new ResetTipsTask(this));
    }

    void revertRecordViewState() {
        if (this.recordProgress != null) {
            this.recordProgress.clearAnimation();
            this.recordProgress.setVisibility(View.GONE);
        }
        this.btnRecord.setInterceptUserRecordAction(false);
        this.btnRecord.setEnabled(true);
        showStartTips();
    }

    void showStartTips() {
        showCommonTips(getString(R.string.tips_press_to_record), R.color.colorWhite, R.drawable.video_tips_common_bg);
    }

    /**
     * The tip over the record button; it stays until replaced or removed.
     */
    void showCommonTips(String tip, int colorRes, int bgRes) {
        this.handler.removeMessages(1);
        this.tipsText.setText(tip);
        this.tipsText.setTextColor(getResources().getColor(colorRes));
        this.tipsText.setBackgroundResource(bgRes);
        this.tipsText.setVisibility(View.VISIBLE);
    }

    /**
     * The tip under the record button; it goes when its time is up.
     */
    void showBottomTips(String tip, int colorRes) {
        this.handler.removeMessages(2);
        this.tipsText2.setText(tip);
        this.tipsText2.setTextColor(getResources().getColor(colorRes));
        this.tipsText2.setVisibility(View.VISIBLE);
        this.handler.sendEmptyMessageDelayed(2, TIPS_DURATION_MS);
    }

    void removeAllTips() {
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
        this.handler.removeMessages(3);
        this.handler.sendEmptyMessage(1);
        this.handler.sendEmptyMessage(2);
        this.handler.sendEmptyMessage(3);
    }
}
