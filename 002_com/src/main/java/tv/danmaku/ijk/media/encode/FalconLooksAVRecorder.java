/*
 * Recorder that uses a FalconLooksCameraEncoder for video and picks the microphone encoder by the
 * session's OMX flag. The remaining methods forward camera switching, beauty, face detection,
 * filter, material and picture requests to that camera encoder.
 */
package tv.danmaku.ijk.media.encode;

import android.hardware.Camera;
import android.os.Looper;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APTakePictureOption;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;

public class FalconLooksAVRecorder extends AVRecorder {

	public FalconLooksAVRecorder(SessionConfig sessionConfig) {
		super(sessionConfig);
	}

	@Override
	protected void init(SessionConfig sessionConfig) {
		mCamEncoder = new FalconLooksCameraEncoder(sessionConfig);
		// In OMX mode the camera encoder uses the native video encoder and audio goes through
		// FFmpeg with the FFmpeg session config; otherwise MicrophoneEncoder takes the plain
		// config.
		if (sessionConfig.isOMXVideo()) {
			mCamEncoder.mUseVideoEncoderNative = true;
			mMicEncoder = new FFmpegMicEncoder(sessionConfig.getFFmpegSessionConfig());
		} else {
			mMicEncoder = new MicrophoneEncoder(sessionConfig);
		}
	}

	public void onCameraSwitch(Camera c, int width, CameraParams params) {
		// A null camera or an encoder that is not yet created makes the switch a no-op.
		if (c == null || mCamEncoder == null) {
			return;
		}
		((FalconLooksCameraEncoder) mCamEncoder).onCameraSwitch(c, width, params);
	}

	@Override
	public void setBeautyValue(int value) {
		// Effect setters are dropped silently when mCamEncoder is null or of another type.
		if (mCamEncoder instanceof FalconLooksCameraEncoder) {
			((FalconLooksCameraEncoder) mCamEncoder).setBeautyValue(value);
		}
	}

	public void setFaceDetectionListener(SightCameraView.FaceDetectionListener listener) {
		if (mCamEncoder instanceof FalconLooksCameraEncoder) {
			((FalconLooksCameraEncoder) mCamEncoder).setFaceDetectionListener(listener);
		}
	}

	public void setFilter(int pos) {
		if (mCamEncoder instanceof FalconLooksCameraEncoder) {
			((FalconLooksCameraEncoder) mCamEncoder).setFilter(pos);
		}
	}

	public void setMaterial(String path) {
		if (mCamEncoder instanceof FalconLooksCameraEncoder) {
			((FalconLooksCameraEncoder) mCamEncoder).setMaterial(path);
		}
	}
	
	public void takePicture(final SightCameraView.TakePictureListener listener, Looper looper, final CameraParams params, APTakePictureOption takePictureOption) {
		// Only null is checked here; the cast assumes the encoder built in init.
		if (mCamEncoder != null) {
			((FalconLooksCameraEncoder) mCamEncoder).takePicture(listener, looper, params, takePictureOption);
		}
	}
}
