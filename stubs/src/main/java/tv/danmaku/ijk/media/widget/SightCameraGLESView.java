// Stand-in for the media player library's GL camera view (not served by Maven Central; it drives the
// camera and its GL preview through the library's native encoder). Only the members the project calls:
// once attached it sets up its recorder (createAVRecorder); no camera is opened (getCamera is null),
// switching only flips the camera id, and there is no encoder to record with.
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.hardware.Camera;
import android.os.Looper;
import android.util.AttributeSet;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;

import tv.danmaku.ijk.media.encode.AVRecorder;
import tv.danmaku.ijk.media.encode.FFmpegSessionConfig;
import tv.danmaku.ijk.media.encode.SessionConfig;

public class SightCameraGLESView extends SightCameraView {
    protected CameraParams cameraParams = new CameraParams();
    private AVRecorder mRecorder;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    public SightCameraGLESView(Context context) {
        this(context, null);
    }

    public SightCameraGLESView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SightCameraGLESView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRecorder == null) {
            setup();
        }
    }

    /** Makes the recorder, with the native (OMX) encoder off. */
    public void setup() {
        mRecorder = createAVRecorder(new SessionConfig(false, new FFmpegSessionConfig(null)));
    }

    public AVRecorder createAVRecorder(SessionConfig config) {
        return new AVRecorder(config);
    }

    public void onCameraSwitch(Camera camera, int cameraId) {
    }

    public void startPreview() {
    }

    public Camera getCamera() {
        return null;
    }

    public int getCameraId() {
        return mCameraId;
    }

    /** Lays the view out again, after the preview size changed. */
    public void reLayout() {
        requestLayout();
    }

    @Override
    public void takePicture(TakePictureListener listener, Looper callbackLooper) {
        if (listener != null) {
            listener.onPictureTakenError(100, null);
        }
    }

    @Override
    public Camera reopenCamera(int mode) {
        return null;
    }

    @Override
    public Camera switchCamera() {
        mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        return null;
    }

    /** There is no encoder. */
    @Override
    public int startRecord() {
        return -1;
    }

    @Override
    public void stopRecord(boolean release) {
    }

    @Override
    public void cancelRecord() {
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public void setBeautyValue(int value) {
        if (mRecorder != null) {
            mRecorder.setBeautyValue(value);
        }
    }

    @Override
    public void setSelectedMaterial(String materialId) {
    }

    @Override
    public void setSelectedFilter(int filterId) {
    }
}
