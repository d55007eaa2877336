/*
 * A GLES camera view that sends filter, material, face-detection, camera-switch and picture
 * requests to the FalconLooksAVRecorder it builds when the base class asks for a recorder. Filter,
 * material and listener are kept in fields so that setupPreSettings can replay them; both setup
 * and switchCamera call it. Each setter stores its value first and forwards it only if the
 * recorder already exists. takePicture assumes createAVRecorder has already run.
 */
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.hardware.Camera;
import android.os.Looper;
import android.util.AttributeSet;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APTakePictureOption;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.FaceDetectionListener;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener;

import tv.danmaku.ijk.media.encode.AVRecorder;
import tv.danmaku.ijk.media.encode.FalconLooksAVRecorder;
import tv.danmaku.ijk.media.encode.SessionConfig;

class SightCameraFalconLooksGLESView extends SightCameraGLESView
		implements FalconLooksViewInterface {
	/**
	 * Last values given to the setters; setupPreSettings pushes these to the recorder.
	 */
	private int mFilter = 0;
	private String mMaterialId = "";
	private FaceDetectionListener mFaceDetectionListener;

	/**
	 * Null until createAVRecorder runs, so the setters and camera callbacks test it before use.
	 */
	private FalconLooksAVRecorder mFalconLooksAVRecorder;

	public SightCameraFalconLooksGLESView(Context context) {
		super(context);
	}

	public SightCameraFalconLooksGLESView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SightCameraFalconLooksGLESView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public AVRecorder createAVRecorder(SessionConfig config) {
		// The reference is kept so that later settings and camera events can reach the recorder
		// the base class now owns.
		mFalconLooksAVRecorder = new FalconLooksAVRecorder(config);
		return mFalconLooksAVRecorder;
	}

	@Override
	public void onCameraSwitch(Camera camera, int cameraId) {
		if (mFalconLooksAVRecorder != null) {
			mFalconLooksAVRecorder.onCameraSwitch(camera, cameraId,
					cameraParams);
		}
	}

	public void setFaceDetectionListener(
			FaceDetectionListener faceDetectionListener) {
		// Stored even without a recorder, so a later setupPreSettings can deliver it.
		this.mFaceDetectionListener = faceDetectionListener;
		if (mFalconLooksAVRecorder != null) {
			mFalconLooksAVRecorder
					.setFaceDetectionListener(faceDetectionListener);
		}
	}

	public void setFilter(int filter) {
		this.mFilter = filter;
		if (mFalconLooksAVRecorder != null) {
			mFalconLooksAVRecorder.setFilter(filter);
		}
	}

	public void setMaterial(String materialId) {
		this.mMaterialId = materialId;
		if (mFalconLooksAVRecorder != null) {
			mFalconLooksAVRecorder.setMaterial(materialId);
		}
	}
	
	@Override
	public void setup() {
		super.setup();
		// Runs after the base setup, so any recorder present by then receives the cached settings.
		setupPreSettings();
	}
	
	protected void setupPreSettings() {

		// Each setter stores the same value again and forwards it only when the recorder is
		// non-null.
		setFilter(mFilter);
		setMaterial(mMaterialId);
		setFaceDetectionListener(mFaceDetectionListener);
	}

	@Override
	public void startPreview() {
		super.startPreview();
		
		// After preview starts, the recorder gets the current camera, id and cameraParams, the
		// same data a camera switch sends.
		if (mFalconLooksAVRecorder != null) {
			mFalconLooksAVRecorder
					.onCameraSwitch(getCamera(), getCameraId(), cameraParams);
		}
	}
	
	@Override
	public Camera switchCamera() {
		final Camera tmp = super.switchCamera();
		// The recorder learns of the new camera before the settings are replayed to it.
		onCameraSwitch(tmp, getCameraId());
		setupPreSettings();
		return tmp;
	}

	@Override
	public void takePicture(TakePictureListener listener, Looper callbackLooper) {
		// Both overloads pass this view's cameraParams; this one sends no picture option.
		mFalconLooksAVRecorder.takePicture(listener, callbackLooper, cameraParams, null);
	}

	@Override
	public void takePicture(TakePictureListener listener, Looper callbackLooper, APTakePictureOption option) {
		mFalconLooksAVRecorder.takePicture(listener, callbackLooper, cameraParams, option);
	}
	
}
