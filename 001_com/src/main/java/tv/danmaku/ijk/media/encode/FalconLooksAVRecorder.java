/*
 * Records with FalconLooksCameraEncoder as the camera encoder, and picks the microphone encoder
 * from the session's OMX setting. The other public methods pass camera switches, picture requests
 * and effect settings on to that encoder through a cast.
 */
package tv.danmaku.ijk.media.encode;

import android.hardware.Camera;
import android.os.Looper;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView$FaceDetectionListener;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView$TakePictureListener;

public class FalconLooksAVRecorder extends AVRecorder {

	public FalconLooksAVRecorder(SessionConfig sessionConfig) {
		super(sessionConfig);
	}

	@Override
	protected void init(SessionConfig sessionConfig) {
		mCamEncoder = new FalconLooksCameraEncoder(sessionConfig);

		if (sessionConfig.isOMXVideo()) {
			// In OMX mode the camera encoder's native-encoder flag is set, and audio goes through
			// FFmpegMicEncoder with the FFmpeg session config.
			mCamEncoder.mUseVideoEncoderNative = true;

			mMicEncoder = new FFmpegMicEncoder(sessionConfig.getFFmpegSessionConfig());
		} else {
			mMicEncoder = new MicrophoneEncoder(sessionConfig);
		}
	}

	/**
	 * Does nothing when the camera or the camera encoder is null.
	 */
	public void onCameraSwitch(Camera camera, int rotateDegrees, CameraParams camParams) {
		if (camera != null && mCamEncoder != null) {
			((FalconLooksCameraEncoder) mCamEncoder).onCameraSwitch(camera, rotateDegrees, camParams);
        }
	}

	/**
	 * Only a null check guards the cast here, unlike the instanceof checks used by the setters
	 * below.
	 */
	public void takePicture(SightCameraView$TakePictureListener listener, Looper looper, CameraParams camParams) {
        if (mCamEncoder != null) {
            ((FalconLooksCameraEncoder)mCamEncoder).takePicture(listener, looper, camParams);
        }
    }

	@Override
	public void setBeautyValue(int seekBarProgress) {
		// The effect setters do nothing unless the encoder is a FalconLooksCameraEncoder.
		if (mCamEncoder instanceof FalconLooksCameraEncoder)
			((FalconLooksCameraEncoder)mCamEncoder).setBeautyValue(seekBarProgress);
	}

	public void setFilter(int index) {
		if (mCamEncoder instanceof FalconLooksCameraEncoder)
			((FalconLooksCameraEncoder)mCamEncoder).setFilter(index);
	}

	public void setMaterial(String m) {
		if (mCamEncoder instanceof FalconLooksCameraEncoder)
			((FalconLooksCameraEncoder)mCamEncoder).setMaterial(m);
	}

    public void setFaceDetectionListener(SightCameraView$FaceDetectionListener listener) {
        if (mCamEncoder instanceof FalconLooksCameraEncoder) {
            ((FalconLooksCameraEncoder)mCamEncoder).setFaceDetectionListener(listener);
        }
    }
}
