/*
 * Hosts a camera capture screen: once the window first gains focus, it builds an AntCameraView
 * inside the container and draws a crop mask whose rectangle is computed from the mask view's
 * size. Tapping the capture button takes one picture at a time. The taken bitmap goes to the
 * AICaptureManager singleton, and the mask rectangle is scaled into bitmap pixels. When processing
 * finishes, the activity opens RecordPreviewActivity and finishes itself. Preview frames and quit
 * events are forwarded to the manager's callback while holding the manager's lock. The flash state
 * lives in a static field shared by all instances; the flash icon toggles it, and it is applied
 * when the camera reports it is prepared.
 */
package com.ant.phone.airecognize;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.alipaylogger.Log;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.ant.phone.airecognize.api.manager.AICaptureManager;
import com.ant.phone.airecognize.capture.AntCameraView;
import com.ant.phone.airecognize.capture.CameraParams;
import com.ant.phone.airecognize.data.MediaInfo;
import com.ant.phone.airecognize.permission.APVideoRecordRsp;
import com.ant.phone.airecognize.widget.CaptureMaskView;

import java.util.List;

public class AICaptureActivity extends BaseFragmentActivity {
    private static final float DEFAULT_HEIGHT_PERCENT = 0.3f;
    private static final float DEFAULT_WIDTH_PERCENT = 0.8f;
    private final String TAG;
    AntCameraView mCameraView;
    MediaInfo mMediaInfo;
    FrameLayout mCameraViewContainer;
    Camera mCamera;
    protected Button mCaptureButton;
    /**
     * Mask rectangle in mask-view pixels, set by pendingCrop and scaled into mBitmapRect when a
     * picture arrives.
     */
    Rect mCropRect;
    /**
     * Set on a capture tap and cleared only by the process-finish or error callbacks, so taps in
     * between are ignored.
     */
    boolean mIsTakingPicture;
    protected CaptureMaskView mMaskView;
    /**
     * Full bounds of the mask view with origin at 0,0, used as the reference size when scaling
     * mCropRect to the bitmap.
     */
    Rect mSrcRect;

    AntCameraView.TakePictureListener mTakePictureListener;

    /**
     * Fractions of the mask view's width and height used by calcMaskOptions; values of zero or
     * less are replaced there by 0.8 and 0.3.
     */
    protected float widthPercent = 0.7733333f;
    protected float heightPercent = 0.14392804f;
    com.ant.phone.airecognize.capture.AntCameraView.OnRecordListener cameraListener;


    public static int FLASH_MODE_CLOSE = 0;

    public static int FLASH_MODE_OPEN = 1;

    public static final String EXTRA_FLASH_MODE = "extra_flash_mode";

    /**
     * Static, so the chosen flash mode carries over to later instances of this activity; only 0
     * and 1 are used, which lets the flash button flip it with abs(mode - 1).
     */
    static int mFlashMode = FLASH_MODE_OPEN;
    protected ImageView mBackImageView;
    protected ImageView mFlashImageView;
    /**
     * Crop rectangle in bitmap pixels, refilled in place for each taken picture and passed to the
     * preview as an extra.
     */
    Rect mBitmapRect;
    TextView mRectTip;
    /**
     * True once the preview has been launched, so onStop does not report the resulting stop as a
     * user quit.
     */
    private boolean mLaunchPreview;

    protected TextView mTipsTextView;

    public AICaptureActivity() {
        this.TAG = "AICaptureActivity";
        this.mMediaInfo = new MediaInfo();
        this.mIsTakingPicture = false;
        this.mBitmapRect = new Rect();
        // Listener passed to takePicture2; each error callback clears mIsTakingPicture so the
        // capture button works again.
        this.mTakePictureListener = new AntCameraView.TakePictureListener() {
            public void onPictureProcessError(int errorCode, byte[] bArr) {
                Log.i(TAG, "onPictureProcessError");
                mIsTakingPicture = false;
            }

            public void onPictureTaken(Bitmap bitmap, Camera camera) {
                if (bitmap == null) {
                    Log.i(TAG, "onPictureTaken, but bitmap is null");
                    return;
                }
                // Maps the mask-view crop into bitmap pixels. E.g. mask view 1000x1334 and bitmap
                // 2000x2668 give both scales 2.0, so a crop of (250,360,750,693) becomes left 500,
                // top 720, width 1000, height 666, i.e. (500,720,1500,1386).
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                int width = mSrcRect.right - mSrcRect.left;
                int height = mSrcRect.bottom - mSrcRect.top;
                float bitmapWidthScale = ((float) bitmapWidth) * 1.0f / ((float) width);
                float bitmapHeightScale = ((float) bitmapHeight) * 1.0f / ((float) height);
                int cropRectWidth = (int) (((float) (mCropRect.right - mCropRect.left)) * bitmapWidthScale);
                int cropRectHeight = (int) (((float) (mCropRect.bottom - mCropRect.top)) * bitmapHeightScale);
                mBitmapRect.left = (int) (((float) mCropRect.left) * bitmapWidthScale);
                mBitmapRect.top = (int) (((float) mCropRect.top) * bitmapHeightScale);
                mBitmapRect.right = mBitmapRect.left + cropRectWidth;
                mBitmapRect.bottom = mBitmapRect.top + cropRectHeight;
                Log.i(TAG, "onPictureTaken, bitmap w:" + bitmapWidth + ", h:" + bitmapHeight);
                Log.i(TAG, "current process id:" + android.os.Process.myPid());
                // The full bitmap goes to the manager; the crop is not applied here, only recorded
                // in mBitmapRect for the preview.
                AICaptureManager.getInstance().setBitmap(bitmap);
            }

            public void onPictureProcessFinish(String str, int i, int i2, int i3) {
                Log.i(TAG, "onPictureProcessFinish, path:" + str + ", w:" + i + ",h:" + i2);
                // The processed picture's path reaches the preview through mMediaInfo;
                // gotoImagePreview sets mLaunchPreview before finish, so onStop skips userQuit.
                mMediaInfo.path = str;
                mIsTakingPicture = false;
                gotoImagePreview();
                finish();
            }

            public void onPictureProcessStart() {
                Log.i(TAG, "onPictureProcessStart");
            }

            public void onPictureTakenError(int reason, Camera camera) {
                Log.i(TAG, "onPictureTakenError");
                mIsTakingPicture = false;
            }
        };
        this.cameraListener = new com.ant.phone.airecognize.capture.AntCameraView.OnRecordListener() {
            public void onCancel() {
                Log.i(TAG, "CameraView onCancel");
            }

            public void onError(APVideoRecordRsp aPVideoRecordRsp) {
                Log.i(TAG, "CameraView onError:" + aPVideoRecordRsp.mRspCode);
                // Fallback message kept for response codes other than 100 and 200.
                String stringResource = "\u76f8\u673a\u9519\u8bef";
                switch (aPVideoRecordRsp.mRspCode) {
                    case 100:
                        stringResource = AICaptureActivity.this.getString(R.string.tips_camera_error);
                        break;
                    case 200:
                        stringResource = AICaptureActivity.this.getString(R.string.tips_sdcard_error);
                        break;
                }
                // The dialog's only button quits through userQuit, which notifies the callback and
                // finishes the activity.
                AICaptureActivity.this.alert(null, stringResource, AICaptureActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        userQuit();
                    }
                }, null, null, Boolean.valueOf(false), Boolean.valueOf(false));
            }

            public void onFinish(APVideoRecordRsp aPVideoRecordRsp) {
                Log.i(TAG, "CameraView onFinish");
            }

            public void onFrame(byte[] bArr, int i, int i2) {
                // Each frame the camera view delivers is passed to the manager's callback if one
                // is set, with the call made while holding the manager's monitor, the same lock
                // userQuit and onBackPressed take.
                AICaptureManager instance = AICaptureManager.getInstance();
                AICaptureManager.AICaptureCallback callback = instance.getCallback();
                synchronized (instance) {
                    if (callback != null) {
                        callback.analyzeFrame(bArr, i, i2, null);
                    }
                }
            }

            public void onInfo(int i, Bundle bundle) {
                Log.i(TAG, "CameraView onInfo");
            }

            public void onPrepared(APVideoRecordRsp aPVideoRecordRsp) {
                Log.i(TAG, "CameraView onPrepared");
                // The camera handle is first available here, so the current flash mode is applied
                // now; any exception resets the mode to closed through onFlushError.
                mCamera = aPVideoRecordRsp.mCamera;
                try {
                    toggleFlash();
                } catch (Exception e) {
                    onFlushError();
                }
            }

            public void onStart() {
                Log.i(TAG, "CameraView onStart");
            }
        };
        this.mLaunchPreview = false;

    }

    private void bindEvents() {
        this.mCaptureButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Prevents a second takePicture2 while one capture is still being processed.
                if (!mIsTakingPicture) {
                    mIsTakingPicture = true;
                    mCameraView.takePicture2(mTakePictureListener);
                }
            }
        });
        this.mBackImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                userQuit();
            }
        });
        if (mFlashImageView != null) {
            mFlashImageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Flips 0 to 1 and 1 to 0, then applies the new mode to the camera at once.
                    AICaptureActivity.mFlashMode = Math.abs(AICaptureActivity.mFlashMode - 1);
                    try {
                        toggleFlash();
                    } catch (Exception e) {
                        onFlushError();
                    }
                }
            });
        }
    }

    final void gotoImagePreview() {
        // Must be set before the new activity starts, because the finish that follows triggers
        // onStop, which would otherwise call userQuit.
        this.mLaunchPreview = true;
        // Launched through the MicroApplicationContext into the top running app; the media info
        // and the bitmap crop rectangle travel as extras.
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), RecordPreviewActivity.class);
        intent.putExtra("EXTRA_KEY_MEDIA_INFO", this.mMediaInfo);
        intent.putExtra("EXTRA_KEY_MEDIA_DATA", this.mBitmapRect);
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        microApplicationContext.startActivity(microApplicationContext.findTopRunningApp(), intent);
        overridePendingTransition(17432576, 17432577);
    }

    private void initViews() {
        this.mCameraViewContainer = (FrameLayout) findViewById(R.id.cameraContainer);
        this.mCaptureButton = (Button) findViewById(R.id.btn_capture);
        this.mMaskView = (CaptureMaskView) findViewById(R.id.capture_mask);
        this.mBackImageView = (ImageView) findViewById(R.id.ivBack);
        this.mFlashImageView = (ImageView) findViewById(R.id.ivflash);
        this.mTipsTextView = (TextView) findViewById(R.id.tv_tips);
        this.mRectTip = (TextView) findViewById(R.id.tv_rect_tip);
        // Sets the flash icon from the current static mode; onCreate calls this before setupConfig
        // reads the intent extra.
        updateViewsWithConfig();
    }

    /**
     * Fallback for flash failures: shows a toast, forces the static mode to closed and shows the
     * off icon, so the next button tap tries to turn the flash on again.
     */
    final void onFlushError() {
        Log.e("AICaptureActivity", "onFlushError");
        toast(getString(R.string.tips_unable_to_flush), 0);
        mFlashMode =  FLASH_MODE_CLOSE;
        mFlashImageView.setImageResource(R.drawable.ic_flash_off);
    }

    /**
     * Prefers torch when the camera lists both torch and off, otherwise uses on; a null camera, a
     * null mode list or neither option ends in onFlushError. The on icon is shown only after
     * setParameters succeeds.
     */
    private void openFlash(Camera camera) {
        if (camera == null) {
            onFlushError();
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List supportedFlashModes = parameters.getSupportedFlashModes();
        if (supportedFlashModes == null) {
            onFlushError();
            return;
        }
        if (supportedFlashModes.contains("torch") && supportedFlashModes.contains("off")) {
            parameters.setFlashMode("torch");
        } else if (supportedFlashModes.contains("on")) {
            parameters.setFlashMode("on");
        } else {
            onFlushError();
            return;
        }
        try {
            camera.setParameters(parameters);
            mFlashImageView.setImageResource(R.drawable.ic_flash_on);
        } catch (Exception e) {
            Log.e("AICaptureActivity", "mCamera.setParameters exception," + e.getMessage());
            onFlushError();
        }
    }

    /**
     * Records the mask view bounds and the mask rectangle as source and crop for onPictureTaken;
     * onWindowFocusChanged calls it before creating the camera view.
     */
    final void pendingCrop(CaptureMaskView.MaskOptions maskOptions) {
        this.mSrcRect = new Rect(0, 0, this.mMaskView.getWidth(), this.mMaskView.getHeight());
        this.mCropRect = maskOptions.rect;
        Log.d("AICaptureActivity", "Need crop, srcRect=" + this.mSrcRect + ",mCropRect=" + this.mCropRect);
    }

    private void setupConfig() {
        Intent intent = getIntent();
        // Only an intent carrying the extra changes the static mode; otherwise the mode left by an
        // earlier instance stays, and a read failure is just logged.
        if (intent != null && intent.hasExtra("extra_flash_mode")) {
            try {
                mFlashMode = intent.getIntExtra("extra_flash_mode", FLASH_MODE_CLOSE);
                Log.i("AICaptureActivity", "getIntExtra flash mode:" + mFlashMode);
            } catch (Exception e) {
                Log.e("AICaptureActivity", "getIntExtra exp:", e);
            }
        }
        this.mLaunchPreview = false;
    }

    /**
     * Applies mFlashMode to mCamera. For closed it writes off when a camera exists and shows the
     * off icon even while mCamera is null, and a failure there is only logged; any other mode goes
     * through openFlash.
     */
    final void toggleFlash() {
        Log.i("AICaptureActivity", "toggleFlash flashmode:" + mFlashMode);
        if (mFlashMode == FLASH_MODE_CLOSE) {
            try {
                if (this.mCamera != null) {
                    Camera.Parameters parameters = this.mCamera.getParameters();
                    parameters.setFlashMode("off");
                    this.mCamera.setParameters(parameters);
                }
                this.mFlashImageView.setImageResource(R.drawable.ic_flash_off);
                return;
            } catch (Exception e) {
                Log.d(this.TAG, "Shutdown flash error! mCamera.setParameters exception ," + e.getMessage());
                return;
            }
        }
        openFlash(this.mCamera);
    }

    private void updateViewsWithConfig() {
        if (mFlashMode == FLASH_MODE_CLOSE) {
            mFlashImageView.setImageResource(R.drawable.ic_flash_off);
        } else {
            mFlashImageView.setImageResource(R.drawable.ic_flash_on);
        }
    }

    /**
     * Reached from the error dialog, the back icon and onStop; it reports the quit to the
     * manager's callback under the manager's lock, then finishes.
     */
    final void userQuit() {
        Log.i("AICaptureActivity", "userQuit.");
        AICaptureManager instance = AICaptureManager.getInstance();
        AICaptureManager.AICaptureCallback callback = instance.getCallback();
        synchronized (instance) {
            if (callback != null) {
                callback.userQuit();
            }
        }
        finish();
    }

    /**
     * Centers a box of widthPercent by heightPercent of the given size horizontally. E.g.
     * 1000x1334 at 0.5 and 0.25 gives width 500, left 250, right 750, top 360, height 333, bottom
     * 693.
     */
    protected CaptureMaskView.MaskOptions calcMaskOptions(int i, int i2) {
        // Writes the defaults back into the fields so later calls and subclasses see the values
        // actually used.
        float f3 = this.widthPercent <= 0.0f ? 0.8f : this.widthPercent;
        this.widthPercent = f3;
        float f = this.heightPercent <= 0.0f ? 0.3f : this.heightPercent;
        this.heightPercent = f;
        int maskWidth = (int) (((float) i) * this.widthPercent);
        int maskHeight = (int) (((float) i2) * this.heightPercent);
        int left = (i - maskWidth) / 2;
        int right = (maskWidth + i) / 2;
        // top edge sits at 180/667 of the view height
        int top = i2 * 180 / 667;
        return new CaptureMaskView.MaskOptions(new Rect(left, top, right, maskHeight + top));
    }
    /**
     * Reports the quit to the manager's callback, under the manager's lock, after the default back
     * handling has run.
     */
    public void onBackPressed() {
        super.onBackPressed();
        Log.i(this.TAG, this + "\tonBackPressed");
        AICaptureManager instance = AICaptureManager.getInstance();
        AICaptureManager.AICaptureCallback callback = instance.getCallback();
        synchronized (instance) {
            if (callback != null) {
                callback.userQuit();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_capture);
        LogCatLog.i(this.TAG, this + "\toncreate..");
        initViews();
        bindEvents();
        setupConfig();
    }

    protected void onDestroy() {
        super.onDestroy();
        Log.i(this.TAG, "onDestroy");
    }

    protected void onPause() {
        Log.i(this.TAG, this + "\tonPause");
        super.onPause();
    }

    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Forwards the permission result to the camera view.
        this.mCameraView.onRequestPermissionsResult(i, strArr, iArr);
    }

    protected void onRestart() {
        super.onRestart();
    }

    protected void onResume() {
        Log.i(this.TAG, this + "\tonResume");
        super.onResume();
    }

    protected void onStop() {
        super.onStop();
        Log.i(this.TAG, this + "\tonStop");
        // The camera is released whenever the activity stops.
        if (this.mCameraView != null) {
            this.mCameraView.releaseCamera();
        }
        // A stop without a preview launch, such as another screen covering this one, is treated as
        // the user quitting, which also finishes this activity.
        if (!mLaunchPreview) {
            userQuit();
        }
    }

    public void onWindowFocusChanged(boolean z) {
        // Built on focus rather than in onCreate because the mask view must already be laid out
        // for its width and height to be non-zero; the null check keeps later focus changes from
        // adding a second camera view.
        if (z) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (mCameraView == null) {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                        CameraParams cameraParams = new CameraParams();
                        CaptureMaskView.MaskOptions calcMaskOptions = calcMaskOptions(mMaskView.getWidth(), mMaskView.getHeight());
                        pendingCrop(calcMaskOptions);
                        cameraParams.recordType = 0;
                        cameraParams.autoRotateTakenPicture = false;
                        cameraParams.mMode = 1;
                        mCameraView = new AntCameraView(AICaptureActivity.this, cameraParams);
                        mCameraView.setActivityOrFragment(AICaptureActivity.this);
                        mCameraView.setOnRecordListener(cameraListener);
                        mCameraViewContainer.addView(mCameraView, layoutParams);
                        Log.d(TAG, "calcMaskOptions: " + calcMaskOptions);
                        mMaskView.setMaskOptions(calcMaskOptions);
                        // Places the tip label at 94/667 of the mask height, e.g. y = 188 for a
                        // 1334-pixel mask.
                        mRectTip.setY(mMaskView.getHeight() * 94 / 667);
                        mRectTip.requestLayout();
                    }
                }
            });
        }
    }
}
