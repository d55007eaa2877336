/*
 * Beauty camera view that hands face effects, filters, materials, detection callbacks and picture
 * capture to one FalconProcessor created in every constructor. When the renderer is configured,
 * the processor gets the camera, the beauty renderer and the GL render handler, and it sees GL
 * messages first. Camera init, setup and switch all go through onCameraSwitch, which passes the
 * camera, id and cameraParams to the processor and reapplies its stored settings. Video is written
 * to the session's publish URL and encoded by a FalconFFmpegCameraEncoder.
 */
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import com.alipay.alipaylogger.Log;
import com.alipay.android.phone.falcon.falconlooks.BeautyRenderer;
import com.alipay.android.phone.falcon.falconlooks.FalconCallback;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.processor.FalconProcessor;

import java.io.File;

import tv.danmaku.ijk.media.encode.FFmpegCameraEncoder;
import tv.danmaku.ijk.media.encode.FFmpegSessionConfig;
import tv.danmaku.ijk.media.encode.FalconFFmpegCameraEncoder;

class SightCameraFalconLooksView extends SightCameraBeautyView implements FalconCallback, FalconLooksViewInterface {
	private static final String TAG = "FalconLooksView";
	/**
	 * Assigned in every constructor right after the superclass constructor returns; the methods
	 * below use it without a null check.
	 */
	private FalconProcessor mFalconProcessor;

	public SightCameraFalconLooksView(Context context) {
		super(context);
		initFalconProcessor();
	}

	public SightCameraFalconLooksView(Context context, int defaultCamera, String recorderId, String sessionId) {
		super(context, defaultCamera, recorderId, sessionId);
		initFalconProcessor();
	}

	public SightCameraFalconLooksView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFalconProcessor();
	}

	public SightCameraFalconLooksView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initFalconProcessor();
	}

	private void initFalconProcessor() {
		mFalconProcessor = new FalconProcessor();
	}

	@Override
	protected BeautyRenderer createBeautyRenderer() {
		return new BeautyRenderer(AppUtils.getResources().getAssets(), this);
	}

	@Override
	protected FFmpegCameraEncoder createCameraEncoder(Camera camera, FFmpegSessionConfig config, CameraView cameraView, int w, int h) {
		return new FalconFFmpegCameraEncoder(camera, config, cameraView, w, h);
	}

	/**
	 * Ignores sessionId and uses the publish URL from the session config as the output file path.
	 */
	@Override
    protected File createVideoPath(String sessionId){
        return new File(mSessionConfig.vPublishUrl);
    }


	/**
	 * The base settings are applied first. The processor then receives the current camera and
	 * renderer before setupPreSettings reapplies its stored settings.
	 */
	@Override
	protected void doMoreBeautyRenderSetting(BeautyRenderer render) {
		super.doMoreBeautyRenderSetting(render);
		mFalconProcessor.setCamera(mCamera);
		mFalconProcessor.setBeautyRenderAndGlHandler(render, getRenderHandler());
		mFalconProcessor.setupPreSettings();
	}

	/**
	 * The processor gets first chance at each GL message; only messages it reports as not handled
	 * (false) fall through to the base handling.
	 */
	@Override
	protected void handleGLMessage(Message msg) {
		if (!mFalconProcessor.handleGLMessage(msg)) {
			super.handleGLMessage(msg);
		}
	}

	@Override
	protected void initCamera(boolean force) {
		super.initCamera(force);
		onCameraSwitch(mCamera, getCameraId());
	}

	public void onBitmapResult(Bitmap bitmapResult) {
		mFalconProcessor.onBitmapResult(bitmapResult);
	}

	@Override
	public void onCameraSwitch(Camera camera, int cameraId) {
		mFalconProcessor.onCameraSwitch(camera, cameraId, cameraParams);
		mFalconProcessor.setupPreSettings();
	}

	public void onResult(int result) {
		mFalconProcessor.onResult(result);
	}

	/**
	 * Both draw passes call the renderer's chartlet methods instead of the base drawing.
	 */
	@Override
	protected void renderDraw() {
		mBeautyRender.chartlet();
	}

	@Override
	protected void renderDraw2() {
		mBeautyRender.chartlet2();
	}

	/**
	 * Only the sign of progress matters: 0 or less turns beauty off, and any positive value such
	 * as 40 turns it on.
	 */
	public void setBeautyValue(int progress) {
		Log.d(TAG, "setBeautyValue value: " + progress);
		mFalconProcessor.setUseBeauty(progress > 0);
	}

	public void setFaceDetectionListener(SightCameraView.FaceDetectionListener faceDetectionListener) {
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
		onCameraSwitch(getCamera(), getCameraId());
	}


	@Override
    public Camera switchCamera() {
        Camera camera = super.switchCamera();
        onCameraSwitch(camera, getCameraId());
        return camera;
    }

	public void takePicture(SightCameraView.TakePictureListener takePictureListener, Looper callbackHandlerlooper) {
		mFalconProcessor.takePicture(takePictureListener, callbackHandlerlooper, cameraParams);
	}
}
