// Stand-in for the media player library's camera encoder with the beauty, filter and material effects
// (not served by Maven Central; its renderer and encoder are native). It keeps the effect settings;
// no camera is open, so a picture request ends in onPictureTakenError (code 100, a camera error).
package tv.danmaku.ijk.media.encode;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APTakePictureOption;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;

public class FalconLooksCameraEncoder extends CameraEncoder {
    private static final int ERROR_CAMERA = 100;

    private final SessionConfig mSessionConfig;
    private Camera mCamera;
    private int mCameraId;
    private CameraParams mCameraParams;
    private int mBeautyValue;
    private int mFilter;
    private String mMaterial;
    private SightCameraView.FaceDetectionListener mFaceDetectionListener;

    public FalconLooksCameraEncoder(SessionConfig sessionConfig) {
        this.mSessionConfig = sessionConfig;
    }

    public void onCameraSwitch(Camera camera, int cameraId, CameraParams params) {
        this.mCamera = camera;
        this.mCameraId = cameraId;
        this.mCameraParams = params;
    }

    public void setBeautyValue(int value) {
        this.mBeautyValue = value;
    }

    public void setFaceDetectionListener(SightCameraView.FaceDetectionListener listener) {
        this.mFaceDetectionListener = listener;
    }

    public void setFilter(int filter) {
        this.mFilter = filter;
    }

    public void setMaterial(String material) {
        this.mMaterial = material;
    }

    public void takePicture(final SightCameraView.TakePictureListener listener, Looper looper, CameraParams params,
            APTakePictureOption option) {
        if (listener == null) {
            return;
        }
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPictureTakenError(ERROR_CAMERA, mCamera);
            }
        });
    }
}
