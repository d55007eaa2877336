/*
 * A beauty camera view that hands face-look work to a FalconProcessor. The processor is created at
 * the end of each constructor. It is wired to the camera, beauty renderer and render handler when
 * the renderer is configured, and it gets first pick of GL-thread messages. Frames are drawn
 * through the renderer's chartlet calls. This view is passed to BeautyRenderer as its
 * FalconCallback, and bitmap and result callbacks are forwarded to the processor. Camera changes
 * from initCamera, setup and switchCamera all go through onCameraSwitch, which forwards the camera
 * and cameraParams and reapplies the processor's presettings. Filter, material, face listener,
 * beauty on/off and picture capture are forwarded unchanged.
 */
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import com.alipay.android.phone.falcon.falconlooks.BeautyRenderer;
import com.alipay.android.phone.falcon.falconlooks.FalconCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APTakePictureOption;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.FaceDetectionListener;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.processor.FalconProcessor;

import java.io.File;

import tv.danmaku.ijk.media.encode.FFmpegCameraEncoder;
import tv.danmaku.ijk.media.encode.FFmpegSessionConfig;
import tv.danmaku.ijk.media.encode.FalconFFmpegCameraEncoder;

class SightCameraFalconLooksView extends SightCameraBeautyView implements
		FalconCallback, FalconLooksViewInterface {
	private static final String TAG = "FalconLooksView";

	/**
	 * Assigned after the superclass constructor returns, by each of the four constructors.
	 */
	private FalconProcessor mFalconProcessor;

	public SightCameraFalconLooksView(Context context) {
		super(context);
		initFalconProcessor();
	}

	public SightCameraFalconLooksView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFalconProcessor();
	}

	public SightCameraFalconLooksView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initFalconProcessor();
	}

	public SightCameraFalconLooksView(Context context, int cameraType,
			String publishUrl, String roomid) {
		super(context, cameraType, publishUrl, roomid);
		initFalconProcessor();
	}

	private void initFalconProcessor() {
		mFalconProcessor = new FalconProcessor();
	}

	@Override
	protected BeautyRenderer createBeautyRenderer() {
		// This view implements FalconCallback and is passed to the renderer as the callback
		// target.
		return new BeautyRenderer(AppUtils.getResources().getAssets(), this);
	}

	@Override
	protected FFmpegCameraEncoder createCameraEncoder(Camera camera,
			FFmpegSessionConfig config, CameraView cameraView, int outWidth,
			int outHeight) {
		// Substitutes the Falcon encoder for the base encoder, with the same camera, config, view
		// and output size.
		return new FalconFFmpegCameraEncoder(camera, config, cameraView,
				outWidth, outHeight);
	}
	
	@Override
	protected File createVideoPath(String rootPath) {
		// The output file comes from the session's publish url; rootPath is not used.
		return new File(mSessionConfig.vPublishUrl);
	}

	@Override
	protected void doMoreBeautyRenderSetting(BeautyRenderer beautyRender) {
		// The base settings are applied first. The processor then receives camera, renderer and
		// render handler, in that order, before its presettings run.
		super.doMoreBeautyRenderSetting(beautyRender);
		mFalconProcessor.setCamera(mCamera);
		mFalconProcessor.setBeautyRenderAndGlHandler(beautyRender,
				getRenderHandler());
		mFalconProcessor.setupPreSettings();
	}

	@Override
	protected void handleGLMessage(Message msg) {
		// A true return means the processor consumed the message; otherwise the base class handles
		// it as usual.
		if (!mFalconProcessor.handleGLMessage(msg)) {
			super.handleGLMessage(msg);
		}
	}

	@Override
	protected void initCamera(boolean reConfig) {
		super.initCamera(reConfig);
		// Reported after the base initialisation, so the processor sees the camera and
		// cameraParams it just configured.
		onCameraSwitch(mCamera, getCameraId());
	}

	public void onBitmapResult(Bitmap bitmap) {
		mFalconProcessor.onBitmapResult(bitmap);
	}

	@Override
	public void onCameraSwitch(Camera camera, int cameraId) {
		mFalconProcessor.onCameraSwitch(camera, cameraId, cameraParams);
		// Presettings are reapplied after every camera change so the new camera gets the current
		// looks.
		mFalconProcessor.setupPreSettings();
	}

	public void onResult(int result) {
		mFalconProcessor.onResult(result);
	}

	@Override
	protected void renderDraw() {
		// Replaces the base drawing with the renderer's chartlet pass; renderDraw2 likewise uses
		// chartlet2.
		mBeautyRender.chartlet();
	}

	@Override
	protected void renderDraw2() {
		mBeautyRender.chartlet2();
	}

	@Override
	public void setBeautyValue(int progress) {
		Logger.D(TAG, "setBeautyValue value: " + progress);
		// Only on or off reaches the processor. Any progress above 0 enables beauty, so 30 and 100
		// behave alike, while 0 or less disables it.
		mFalconProcessor.setUseBeauty(progress > 0);
	}

	public void setFaceDetectionListener(
			FaceDetectionListener faceDetectionListener) {
		mFalconProcessor.setFaceDetectionListener(faceDetectionListener);
	}

	public void setFilter(int filter) {
		mFalconProcessor.setFilter(filter);
	}

	public void setMaterial(String materialId) {
		mFalconProcessor.setMaterial(materialId);
	}

	@Override
	public void setup() {
		super.setup();
		// Once the base setup has opened the camera, the processor is told about it.
		onCameraSwitch(getCamera(), getCameraId());
	}

	@Override
	public Camera switchCamera() {
		final Camera tmp = super.switchCamera();
		// The camera returned by the base switch is passed to the processor before being returned
		// to the caller.
		onCameraSwitch(tmp, getCameraId());
		return tmp;
	}

	@Override
	public void takePicture(TakePictureListener listener, Looper callbackLooper) {
		// Both overloads pass this view's cameraParams; this one sends a null option.
		mFalconProcessor.takePicture(listener, callbackLooper, cameraParams,
				null);
	}

	@Override
	public void takePicture(TakePictureListener listener,
			Looper callbackLooper, APTakePictureOption option) {
		mFalconProcessor.takePicture(listener, callbackLooper, cameraParams,
				option);
	}

}
