/*
 * Camera view that keeps filter, material and face-detection listener values locally and forwards
 * them to the recorder it creates. Settings made before the recorder exists are stored, then
 * replayed by setupPreSettings after setup and again after each camera switch. Starting the
 * preview and switching cameras both pass the current camera, its id and cameraParams to the
 * recorder.
 */
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.hardware.Camera;
import android.os.Looper;
import android.util.AttributeSet;

import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;

import tv.danmaku.ijk.media.encode.AVRecorder;
import tv.danmaku.ijk.media.encode.FalconLooksAVRecorder;
import tv.danmaku.ijk.media.encode.SessionConfig;

class SightCameraFalconLooksGLESView extends SightCameraGLESView implements FalconLooksViewInterface {

	/**
	 * Last requested values, kept so they can be reapplied to a recorder created later. They
	 * default to filter 0, an empty material id and no listener.
	 */
	private int mFilter = 0;
	private String mMaterialId = "";
	private FalconLooksAVRecorder mFalconLooksAVRecorder;
	private SightCameraView.FaceDetectionListener mFaceDetectionListener;

	public SightCameraFalconLooksGLESView(Context context) {
		super(context);
	}

	public SightCameraFalconLooksGLESView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SightCameraFalconLooksGLESView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Keeps the created recorder so the setters and camera callbacks below can reach it; until
	 * this runs they only store values.
	 */
	@Override
	public AVRecorder createAVRecorder(SessionConfig config) {
		mFalconLooksAVRecorder = new FalconLooksAVRecorder(config);
		return mFalconLooksAVRecorder;
	}

	public void onCameraSwitch(Camera camera, int cameraId) {
		if (mFalconLooksAVRecorder != null) {
			mFalconLooksAVRecorder.onCameraSwitch(camera, cameraId, cameraParams);
		}
	}

	public void setFaceDetectionListener(SightCameraView.FaceDetectionListener faceDetectionListener) {
		mFaceDetectionListener = faceDetectionListener;
		if (mFalconLooksAVRecorder != null) {
			mFalconLooksAVRecorder.setFaceDetectionListener(faceDetectionListener);
		}
	}

	public void setFilter(int filter) {
		mFilter = filter;
		if (mFalconLooksAVRecorder != null) {
			mFalconLooksAVRecorder.setFilter(filter);
		}
	}

	public void setMaterial(String materialId) {
		mMaterialId = materialId;
		if (mFalconLooksAVRecorder != null) {
			mFalconLooksAVRecorder.setMaterial(materialId);
		}
	}

    @Override
    public void setup() {
        super.setup();
		setupPreSettings();
	}

	/**
	 * Each setter stores the value again and pushes it to the recorder if one exists, so calling
	 * this with no recorder is harmless.
	 */
	protected void setupPreSettings( ) {
		setFilter(mFilter);
		setMaterial(mMaterialId);
		setFaceDetectionListener(mFaceDetectionListener);
	}

	@Override
    public void startPreview() {
        super.startPreview();
        if (mFalconLooksAVRecorder != null) {
            mFalconLooksAVRecorder.onCameraSwitch(getCamera(), getCameraId(), cameraParams);
        }
    }

	@Override
    public Camera switchCamera() {
        Camera camera = super.switchCamera();
        onCameraSwitch(camera, getCameraId());
		setupPreSettings();
        return camera;
    }

	public void takePicture(SightCameraView.TakePictureListener takePictureListener, Looper callbackHandlerlooper) {
		mFalconLooksAVRecorder.takePicture(takePictureListener, callbackHandlerlooper, cameraParams);
	}
}
