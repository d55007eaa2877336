/*
 * Operations a camera view exposes for camera switching, face-detection callbacks, filter and
 * material selection, and still capture delivered on a given Looper.
 */
package tv.danmaku.ijk.media.widget;

import android.hardware.Camera;
import android.os.Looper;

import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;

public interface FalconLooksViewInterface {
    void onCameraSwitch(Camera camera, int cameraId);

    void setFaceDetectionListener(SightCameraView.FaceDetectionListener faceDetectionListener);

    void setFilter(int filter);

    void setMaterial(String materialId);

    void takePicture(SightCameraView.TakePictureListener takePictureListener, Looper looper);
}
