// Stand-in for the media player library's camera preview view (not served by Maven Central; it
// drives the camera through the library's native encoder). Only the members the project calls: it
// shows a TextureView and, once its surface is ready, hands it to the subclass; it opens, sets up and
// releases the phone's camera (android.hardware.Camera), takes plain pictures, keeps the recording and
// live settings, and tells the record listener of its steps and errors.
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoRecordRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;

import java.io.File;
import java.util.List;

public abstract class CameraView extends SightCameraView implements TextureView.SurfaceTextureListener {
    /** The record listener's codes: 1 a microphone error, 100 a camera error (an encoder's own code otherwise). */
    private static final int RSP_MIC_ERROR = 1;
    private static final int RSP_CAMERA_ERROR = 100;
    /** The preview size asked for when the params give none. */
    private static final int DEFAULT_PREVIEW_WIDTH = 1280;
    private static final int DEFAULT_PREVIEW_HEIGHT = 720;

    /** When the first camera view was made, for the time it took to get the camera ready. */
    protected static long sCreateTime = System.currentTimeMillis();

    protected CameraParams cameraParams = new CameraParams();
    protected Camera mCamera;
    protected Camera.Size mPreviewSize;
    /** Camera.CameraInfo.CAMERA_FACING_BACK or _FRONT. */
    protected int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /** Degrees the preview is turned by on the screen. */
    protected int mRotation;
    protected int mMode;
    protected SurfaceTexture mSurfaceTexture;
    protected SightCameraView.OnRecordListener mListener;

    /** Whether the camera is opened apart from the surface; mCameraStatus is then 0 opening, 1 failed, 2 open. */
    protected boolean mInitCameraAsync;
    protected volatile int mCameraStatus;
    protected final Object mCameraInitLock = new Object();
    protected boolean mHasReqPermissionTime;
    protected volatile boolean isSwitching;

    /** The encoder's CPU level, constant rate factor and preset. */
    protected int mLevel;
    protected String mCrf;
    protected String mPreset;
    /** The beauty strength: below 0 no beauty. */
    protected int mBeautyValue;
    protected boolean mMute;

    /** The live and recording log: whether a recording started, its start, trace id and result. */
    protected boolean hasStart;
    protected long logStartTime;
    protected long traceId;
    protected int logRet;
    protected int loseCount;
    protected long audioCurTimeStamp;
    protected long videoCurTimeStamp;

    private boolean mLive;
    private String mLiveRefId;
    private final TextureView mTextureView;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /** The surface is ready: the camera and the encoders are set up on it. */
    protected abstract void handleOnSurfaceTextureAvailable(SurfaceTexture surface);

    /** Makes the encoders for the current camera. */
    public abstract void setup();

    /** Sets the camera up on the new surface, then tells the subclass the surface's first size. */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurfaceTexture = surface;
        handleOnSurfaceTextureAvailable(surface);
        onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Opens the camera of mCameraFacing and sets its preview size (the one nearest the params',
     * 1280x720 when they give none) and turn; reConfig also applies the picture size and focus.
     * Throws a RuntimeException when the camera can't be opened.
     */
    protected void initCamera(boolean reConfig) {
        int cameraId = getCameraId();
        mCamera = Camera.open(cameraId);
        Camera.Parameters params = mCamera.getParameters();
        int wantWidth = cameraParams.width > 0 ? Math.max(cameraParams.width, cameraParams.height) : DEFAULT_PREVIEW_WIDTH;
        int wantHeight = cameraParams.height > 0 ? Math.min(cameraParams.width, cameraParams.height) : DEFAULT_PREVIEW_HEIGHT;
        Camera.Size preview = nearest(params.getSupportedPreviewSizes(), wantWidth, wantHeight);
        if (preview != null) {
            params.setPreviewSize(preview.width, preview.height);
        }
        if (reConfig) {
            Camera.Size picture = nearest(params.getSupportedPictureSizes(), wantWidth, wantHeight);
            if (picture != null) {
                params.setPictureSize(picture.width, picture.height);
            }
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
        }
        mCamera.setParameters(params);
        mPreviewSize = mCamera.getParameters().getPreviewSize();
        mRotation = displayRotation(cameraId);
        mCamera.setDisplayOrientation(mRotation);
    }

    private static Camera.Size nearest(List<Camera.Size> sizes, int width, int height) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || Math.abs(size.width * size.height - width * height)
                        < Math.abs(best.width * best.height - width * height)) {
                    best = size;
                }
            }
        }
        return best;
    }

    /** Degrees the preview is turned by for the screen's rotation (a front camera is mirrored). */
    private int displayRotation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    public void startPreview() {
        if (mCamera != null) {
            mCamera.startPreview();
        }
    }

    protected void releaseCamera() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } finally {
                mCamera.release();
                mCamera = null;
            }
        }
    }

    public Camera getCamera() {
        return mCamera;
    }

    /** The id of the first camera of mCameraFacing (0 when there is none). */
    public int getCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mCameraFacing) {
                return i;
            }
        }
        return 0;
    }

    /** Lays the view out again, after the preview size changed. */
    public void reLayout() {
        requestLayout();
    }

    protected int getRecordType() {
        return cameraParams.recordType;
    }

    /** Publishes to the live stream at url instead of recording a file. */
    protected void setLive(String refId, String url) {
        mLive = true;
        mLiveRefId = refId;
    }

    protected boolean isLive() {
        return mLive;
    }

    /** Whether the live stream carries the beautified picture; this plain view sends none. */
    public boolean isSupportLiveBeauty() {
        return false;
    }

    /** Switches the microphone off or on again. */
    protected void setMute() {
        mMute = !mMute;
    }

    /** The id of the video being recorded; null before a recording is set up. */
    public String getOutputId() {
        return null;
    }

    /** The file (or the live stream's URL) being recorded to; null before a recording is set up. */
    public String getOutputPath() {
        return null;
    }

    /** Logs leaving the live stream. */
    protected void pingQuit() {
        if (mLive) {
            behaviorLog(0, System.currentTimeMillis() - logStartTime, "re", "re_q", traceId, null);
        }
    }

    /** Logs a recording or live step: its result, its time, the call type ("re") and the step. */
    protected void behaviorLog(int ret, long cost, String callType, String logType, long trace, String ext) {
        UCLogUtil.UC_MM_C21(ret, cost, mLiveRefId, callType, logType, mBeautyValue, trace, ext, 0);
    }

    /** Takes a picture with the open camera; the listener hears of it on the looper's thread. */
    @Override
    public void takePicture(final TakePictureListener listener, Looper callbackLooper) {
        final Handler handler = new Handler(callbackLooper != null ? callbackLooper : Looper.getMainLooper());
        final Camera camera = mCamera;
        if (camera == null) {
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPictureTakenError(RSP_CAMERA_ERROR, null);
                    }
                });
            }
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, final Camera cam) {
                cam.startPreview();
                if (listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPictureTaken(data, cam);
                        }
                    });
                }
            }
        });
    }

    /** Ends the recording, deletes its file and tells the listener. */
    @Override
    public void cancelRecord() {
        stopRecord(false);
        String path = getOutputPath();
        if (!mLive && path != null) {
            new File(path).delete();
        }
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    /** This plain view draws no materials. */
    @Override
    public void setSelectedMaterial(String materialId) {
    }

    /** This plain view draws no colour filters. */
    @Override
    public void setSelectedFilter(int filterId) {
    }

    protected void notifyPrepared() {
        final APVideoRecordRsp rsp = new APVideoRecordRsp();
        rsp.mCamera = mCamera;
        rsp.mId = getOutputId();
        if (mPreviewSize != null) {
            rsp.mWidth = mPreviewSize.width;
            rsp.mHeight = mPreviewSize.height;
        }
        rsp.mOrientation = mRotation;
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPrepared(rsp);
                }
            }
        });
    }

    protected void notifyOpenCameraError() {
        notifyError(RSP_CAMERA_ERROR);
    }

    protected void notifyMicError() {
        notifyError(RSP_MIC_ERROR);
    }

    /** The encoder could not start: the listener gets its code. */
    protected void notifyEncodeError(int code) {
        logRet = code;
        notifyError(code);
    }

    private void notifyError(int code) {
        final APVideoRecordRsp rsp = new APVideoRecordRsp();
        rsp.mRspCode = code;
        rsp.mCamera = mCamera;
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError(rsp);
                }
            }
        });
    }
}
