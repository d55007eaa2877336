/*
 * Opens the default camera and sets its preview and picture sizes, focus mode, white balance and
 * display orientation. It then runs preview, focus and capture requests, reporting each outcome as
 * a Message to the caller's Handler, with a CaptureStatus code in what and frame or JPEG bytes in
 * obj. Callers open the camera with a surface, then call SetCameraPara before starting preview.
 * Most public methods lock on this instance. The focus flags chosen in SetCameraPara decide
 * whether a capture first runs autoFocus or grabs a frame or picture directly, while a loop on the
 * main looper keeps refocusing during preview.
 */
package com.alipay.android.phone.falcon.zdoccamera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Collection;
import java.util.Locale;

/**
 * Wraps the Camera object and handles preview, focusing and picture taking.
 * Results are reported to the given Handler with the codes of CaptureStatus.
 */
public class CameraManager {
	/**
	 * The screen size of the mobile phone.
	 */
	public Point screenResolution;

	/**
	 * The size of the preview frame.
	 */
	public Point preivewResolution;

	/**
	 * The size of the picture.
	 */
	public Point pictureResolution;

	/**
	 * Tracks whether startPreview has been issued; the start methods skip the camera call while it
	 * is true, and capture paths clear it because takePicture stops the preview.
	 */
	public boolean previewing = false;

	// 选定的聚焦模式
	public String focusMode = null;

	// 连续聚焦模式，不需要手动触发聚焦
	public boolean isContinuesFocusMode = false;

	// 没有可用的聚焦模式
	public boolean otherFocusMode = false;

	/**
	 * Set when AUTO focus is chosen or forced; cancelAutoFocus reaches the camera only when this
	 * flag is set.
	 */
	public boolean isAutoFocusMode = false;

	/**
	 * Receives every result and error message; all callbacks obtain messages from it, so it must
	 * be non-null before any capture request.
	 */
	Handler mHandler;

	/**
	 * Only the value 1 changes anything: SetCameraPara then rotates the display by 90 degrees, and
	 * any other value keeps 0.
	 */
	public int screenOritation = 0;

	/**
	 * Null until openCamera succeeds and again after closeCamera or setCameraNull; most methods
	 * check it under the lock before use.
	 */
	Camera mCamera = null;

	private Context mContext;

	// 主线程 Handler，聚焦任务在主线程上执行
	private Handler mMainHandler;

	/**
	 * Constructor initializes the CameraManager.
	 * 
	 * @param context
	 *            The context which owns the CameraManager.
	 * @param handler
	 *            The handler that receives the capture results.
	 */
	public CameraManager(Context context, Handler handler) {

		mHandler = handler;
		mContext = context;
		// Bound to the main looper, so the focus runnables run on the main thread whichever thread
		// built this manager.
		mMainHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Receives diagnostic strings from configuration and preview start; the body discards them.
	 */
	public void falconLog(String entry) {
	}

	/**
	 * Requires an open camera, since mCamera is dereferenced without a null check. All settings go
	 * into one Parameters object, which is applied with a single setParameters call at the end.
	 */
	public void SetCameraPara() {

		synchronized (this) {

			CameraConfigManager configManager = new CameraConfigManager(mContext);

			configManager.initFromCameraParameters(mCamera);

			// New Points copy the chosen sizes, so later changes to the config manager's fields do
			// not reach these.
			preivewResolution = new Point(configManager.cameraPreviewPointResolution.x,
					configManager.cameraPreviewPointResolution.y);
			pictureResolution = new Point(configManager.cameraPicturePointResolution.x,
					configManager.cameraPicturePointResolution.y);
			screenResolution = new Point(configManager.screenResolution);

			Camera.Parameters parameters = mCamera.getParameters();

			// NV21 preview frames and full-quality JPEG pictures are what previewCallback and
			// jpegCallback pass to the handler as raw bytes.
			parameters.setPreviewFormat(ImageFormat.NV21);
			parameters.setPreviewSize(preivewResolution.x, preivewResolution.y);
			parameters.setPictureFormat(ImageFormat.JPEG);
			parameters.setJpegQuality(100);
			parameters.setPictureSize(pictureResolution.x, pictureResolution.y);

			// AUTO is preferred and MACRO is the fallback; if neither is supported, focusMode
			// stays null. Example: supported [continuous-picture, macro] gives null for AUTO, then
			// macro.
			focusMode = findSettableValue(parameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_AUTO);

			if (focusMode == null)
				focusMode = findSettableValue(parameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_MACRO);

			// On the listed models AUTO is set even if it is not in the supported list, and
			// focusMode keeps whatever was found above.
			if (isForceModeAuto()) {
				isContinuesFocusMode = false;
				isAutoFocusMode = true;

				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			} else {
				// With MACRO chosen, neither flag is set and otherFocusMode stays false, so
				// capture requests still go through autoFocus.
				if (focusMode != null)
					parameters.setFocusMode(focusMode);
				if (focusMode != null && focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
					isContinuesFocusMode = true;
				if (focusMode != null && focusMode.equals(Camera.Parameters.FOCUS_MODE_AUTO))
					isAutoFocusMode = true;
				// With no usable mode, capture requests skip autoFocus and use justTakePicture or
				// justGetPreviewImg.
				if (focusMode == null) {
					otherFocusMode = true;
				}
			}

			// Placed after the branch above so it overrides any focus mode set there;
			// isForceModeMacroAuto returns false, so this does not apply.
			if (isForceModeMacroAuto())
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);

			falconLog("focusmode:size:" + focusMode + "," + preivewResolution.x + " " + preivewResolution.y);

			if (isWhiteBalanceAuto()) {
				parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
			}

			int rotation = 0;

			if (screenOritation == 1) {
				rotation = 90;
            }

			// Nexus 5X 需要额外旋转 180 度
			if (Build.MODEL.toLowerCase(Locale.US).replace(" ", "").contains("nexus5x")) {
				rotation += 180;
			}

			// Example: orientation 1 on a Nexus 5X gives 90 + 180 = 270. Possible values here are
			// 0, 90, 180 or 270, so the modulo leaves them unchanged.
			int cameraDisplayOrientation = rotation % 360;

			mCamera.setDisplayOrientation(cameraDisplayOrientation);

			// A RuntimeException from an unsupported value propagates to the caller, and none of
			// the settings above take effect.
			mCamera.setParameters(parameters);

		}

	}

	/**
	 * Close driver.
	 */
	public void closeCamera() {
		// Exceptions from stopPreview or release are swallowed, but the finally still nulls the
		// reference and clears previewing, so even a failed release leaves the manager closed.
		synchronized (this) {

			if (mCamera != null) {
				try {
					mCamera.stopPreview();
					mCamera.release();
				} catch (Exception e) {
					// ignored
				} finally {
					mCamera = null;
					previewing = false;
				}
			}
		}
	}

	/**
	 * 获取预览帧的宽，参照相机的原始方向
	 */
	public int getPreviewWidth() {
		synchronized (this) {
			// Reads the size back from the camera rather than from preivewResolution, so it
			// reflects what was actually applied.
			if (mCamera != null) {
				Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
				return previewSize.width;
			}
		}

		return 0;

	}

	/**
	 * 获取预览帧的高 ，参照相机的原始方向
	 */
	public int getPreviewHeight() {
		synchronized (this) {
			// Same lookup as the width; 0 when no camera is open.
			if (mCamera != null) {
				Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
				return previewSize.height;
			}
		}

		return 0;

	}

	public Camera.Parameters getCurCameraParam() {
		synchronized (this) {
			// Throws NullPointerException when no camera is open, unlike the size getters, which
			// return 0.
			return mCamera.getParameters();
		}
	}

	/**
	 * Calls stopPreview even when previewing is already false, whereas StopPreview skips the call
	 * then.
	 */
	public void forceStopPreview() {
		synchronized (this) {
			if (mCamera != null) {
				mCamera.stopPreview();
				previewing = false;
			}
		}
	}

	public void StopPreview() {
		synchronized (this) {
			if (mCamera != null) {
				if (previewing) {
					mCamera.stopPreview();
					previewing = false;
				}
			}
		}
	}

	/**
	 * 
	 * 开始预览，不触发自动聚焦
	 * 
	 */
	public void startPreviewNoFocus() {
		synchronized (this) {
			if (mCamera != null) {
				// Repeated calls do nothing while previewing is true.
				if (!previewing) {
					mCamera.startPreview();
					previewing = true;
					falconLog("startPreviewNoFocus()");
				}
			}
		}
	}

	/**
	 * 
	 * 开始预览并触发自动聚焦
	 * 
	 */
	public void startPreview() {
		synchronized (this) {
			if (mCamera != null) {
				if (!previewing) {
					mCamera.startPreview();

					// autoFocus only queues mfocusTask on the main looper, which checks previewing
					// when it runs; previewing is set on the next line, before the lock is
					// released.
					autoFocus();

					previewing = true;

					falconLog("mCamera.startPreview()");
				}
			}
		}
	}

	public boolean isCameraOpen() {
		synchronized (this) {
			return mCamera != null;
		}
	}

	/**
	 * Closes any camera this instance holds first, so the previous device is released before
	 * Camera.open runs again.
	 */
	public void openCamera(SurfaceHolder holder) {
		try {
			synchronized (this) {

				// 如果摄像头打开先关闭
				closeCamera();

				if (mCamera == null) {
					// Open camera
					mCamera = Camera.open();
				}

				// Camera.open returns null when the device has no back-facing camera; that case
				// becomes an IOException.
				if (mCamera == null) {
					IOException ioException = new IOException();
					throw ioException;
				}

				mCamera.setPreviewDisplay(holder);

			}
		} catch (IOException e) {
			// rethrow passes the checked IOException, itself rather than a wrapper, to the caller
			// without openCamera declaring it.
			throw rethrow(e);
		}
	}

	/**
	 * With autoFocus in use, a frame is grabbed only after a successful focus; in continuous or
	 * no-focus modes a frame is requested at once.
	 */
	public void getPreview() {
		synchronized (this) {
			if (mCamera != null) {

				if (!isContinuesFocusMode && !otherFocusMode) {

					try {
						// If preview is not running, startPreview also queues the periodic focus
						// task alongside this explicit autoFocus.
						startPreview();
						mCamera.autoFocus(autoFocusAndTakePreviewCallback);
					} catch (Exception e) {
						Message msg = mHandler.obtainMessage();
						msg.what = CaptureStatus.PREVIEW_CALLBACK_ERROR;
						mHandler.sendMessage(msg);
					}

				} else {
					justGetPreviewImg();
				}

			}
		}
	}

	/**
	 * Unlike getAutoFocusPic, the picture is taken whether or not focus succeeds, and
	 * AUTOFOCUSFAILED follows on failure.
	 */
	public void getTakePicture() {
		synchronized (this) {
			if (mCamera != null) {
				if (!isContinuesFocusMode && !otherFocusMode) {
					try {
						mCamera.autoFocus(autoFocusTakePicture);
					} catch (Exception e) {
						Message msg = mHandler.obtainMessage();
						msg.what = CaptureStatus.PICTURE_CALLBACK_ERROR;
						mHandler.sendMessage(msg);
					}
				} else {
					justTakePicture();
				}

			}
		}
	}

	/**
	 * Cancels the queued focus loop so its requests do not overlap this one, then takes one frame
	 * after focus whatever its outcome. A null camera ends in the catch as PREVIEW_CALLBACK_ERROR.
	 */
	public void manualtakePicture() {
		mMainHandler.removeCallbacks(mfocusTask);
		mMainHandler.removeCallbacks(mDetectfocusTask);

		try {
			mCamera.autoFocus(autoFocusAndTakePreviewCallbackNew);
		} catch (Exception e) {
			Message msg = mHandler.obtainMessage();
			msg.what = CaptureStatus.PREVIEW_CALLBACK_ERROR;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Removes both pending tasks before posting, so only one focus request is queued; mfocusTask
	 * then starts the 3s/7s cycle through mAutoFocusCallback.
	 */
	public void autoFocus() {
		synchronized (this) {
			mMainHandler.removeCallbacks(mDetectfocusTask);

			mMainHandler.removeCallbacks(mfocusTask);

			mMainHandler.post(mfocusTask);
		}

	}

	public void cancelAutoFocus() {
		synchronized (this) {
			// Only an AUTO focus mode has a pending autoFocus to cancel.
			if (mCamera != null && isAutoFocusMode) {
				mCamera.cancelAutoFocus();
			}
		}
	}

	/**
	 * Takes the picture only if focus succeeds; a failed focus sends AUTO_FOCUS_PICTURE_FAILED and
	 * takes no picture.
	 */
	public void getAutoFocusPic() {
		synchronized (this) {
			if (mCamera != null) {

				if (!isContinuesFocusMode && !otherFocusMode) {

					try {
						mCamera.autoFocus(autoFocusCallbackAndTakePic);
					} catch (Exception e) {
						Message msg = mHandler.obtainMessage();
						msg.what = CaptureStatus.PICTURE_CALLBACK_ERROR;
						mHandler.sendMessage(msg);
					}
				} else {
					justTakePicture();
				}

			}
		}
	}

	// Schedules the next focus after 3s and a full refocus after 7s
	final void startAutofocus() {

		// Each focus callback removes the pending 7s task. Example: callback at 0s, focus at 3s,
		// callback at 3.5s reschedules to 6.5s and 10.5s. So mDetectfocusTask runs only if no
		// callback arrives within 7s, restarting a lost or failed loop.
		if (mCamera != null) {
			mMainHandler.removeCallbacks(mfocusTask);
			mMainHandler.removeCallbacks(mDetectfocusTask);

			mMainHandler.postDelayed(mfocusTask, 3000L);
			mMainHandler.postDelayed(mDetectfocusTask, 7000L);
		}

	}

	/**
	 * Focuses only while previewing; once preview stops it does nothing and schedules nothing, so
	 * the loop ends until autoFocus posts it again.
	 */
	private Runnable mfocusTask = new Runnable() {

		@Override
		public void run() {
			if (mCamera != null) {
				if (previewing) {
					try {
						mCamera.autoFocus(mAutoFocusCallback);
					} catch (Exception e) {
						Message msg = mHandler.obtainMessage();
						msg.what = CaptureStatus.AUTOFOCUSFAILED;
						mHandler.sendMessage(msg);
					}
				}
			}
		}
	};

	private Runnable mDetectfocusTask = new Runnable() {

		@Override
		public void run() {
			autoFocus();
		}
	};

	/**
	 * Ignores success: both outcomes schedule the next round, keeping the loop running.
	 */
	Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {

		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			startAutofocus();
		}
	};

	/**
	 * Only ever set as a one-shot callback, so each request delivers at most one NV21 frame in
	 * msg.obj.
	 */
	Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {

			Message msg = mHandler.obtainMessage();

			if (data == null) {
				msg.what = CaptureStatus.PREVIEW_DATA_NULL;
			} else {
				msg.what = CaptureStatus.PREVIEW_DATA_VALID;
				msg.obj = data;
			}

			mHandler.sendMessage(msg);
		}
	};

	/**
	 * Passed as the JPEG callback of every takePicture call here; the bytes reach the handler
	 * unmodified.
	 */
	public Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			Message msg = mHandler.obtainMessage();

			if (data == null) {
				msg.what = CaptureStatus.PICTURE_DATA_NULL;
			} else {
				msg.what = CaptureStatus.PICTURE_DATA_VALID;
				msg.obj = data;
			}

			mHandler.sendMessage(msg);
		}
	};

	/**
	 * 手动模式，每次点击去做Preview
	 */
	private Camera.AutoFocusCallback autoFocusAndTakePreviewCallbackNew = new Camera.AutoFocusCallback() {
		// Ignores success and calls mCamera.startPreview directly, so the frame is requested even
		// when the previewing flag says preview is running.
		public void onAutoFocus(boolean success, Camera camera) {

			try {

				mCamera.setOneShotPreviewCallback(previewCallback);

				mCamera.startPreview();
			} catch (Exception e) {
				Message msg = mHandler.obtainMessage();
				msg.what = CaptureStatus.PREVIEW_CALLBACK_ERROR;
				mHandler.sendMessage(msg);
			}
		}
	};

	/** 聚焦成功后获取一帧预览 */
	private Camera.AutoFocusCallback autoFocusAndTakePreviewCallback = new Camera.AutoFocusCallback() {
		// The one-shot callback is registered before startPreview, so the frame sent follows
		// focusing; if preview is already running, the next frame is caught.
		public void onAutoFocus(boolean success, Camera camera) {

			if (success) {
				try {

					mCamera.setOneShotPreviewCallback(previewCallback);

					startPreview();
				} catch (Exception e) {
					Message msg = mHandler.obtainMessage();
					msg.what = CaptureStatus.PREVIEW_CALLBACK_ERROR;
					mHandler.sendMessage(msg);
				}
			} else {
				Message msg = mHandler.obtainMessage();
				msg.what = CaptureStatus.AUTO_FOCUS_PREVIEW_FAILED;
				mHandler.sendMessage(msg);
			}
		}
	};

	/** 聚焦成功后拍照 */
	private Camera.AutoFocusCallback autoFocusCallbackAndTakePic = new Camera.AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {

			if (success) {
				try {
					mCamera.takePicture(null, null, jpegCallback);
				} catch (Exception e) {
					Message msg = mHandler.obtainMessage();
					msg.what = CaptureStatus.PICTURE_CALLBACK_ERROR;
					mHandler.sendMessage(msg);
				} finally {
					// takePicture stops the preview, so the flag is cleared so that the next
					// startPreview restarts it; the finally clears it on failure too.
					previewing = false;
				}

			} else {
				Message msg = mHandler.obtainMessage();
				msg.what = CaptureStatus.AUTO_FOCUS_PICTURE_FAILED;
				mHandler.sendMessage(msg);
			}
		}
	};

	/** 聚焦后拍照，聚焦失败时另外通知 */
	private Camera.AutoFocusCallback autoFocusTakePicture = new Camera.AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {

			try {
				mCamera.takePicture(null, null, jpegCallback);

			} catch (Exception e) {
				Message msg = mHandler.obtainMessage();
				msg.what = CaptureStatus.PICTURE_CALLBACK_ERROR;
				mHandler.sendMessage(msg);
			} finally {
				previewing = false;
			}

			// Sent after the picture request, so a failed focus yields both a picture result and
			// AUTOFOCUSFAILED.
			if (!success) {
				Message msg = mHandler.obtainMessage();
				msg.what = CaptureStatus.AUTOFOCUSFAILED;
				mHandler.sendMessage(msg);
			}

		}
	};

	/** just Take A Picture 不聚焦直接拍照 */
	public void justTakePicture() {

		// A null camera is caught as an exception and reported as JUST_PICTURE_FAILED.
		synchronized (this) {
			try {

				mCamera.takePicture(null, null, jpegCallback);

			} catch (Exception e) {
				Message msg = mHandler.obtainMessage();
				msg.what = CaptureStatus.JUST_PICTURE_FAILED;
				mHandler.sendMessage(msg);
			} finally {
				previewing = false;
			}

		}
	}


	/** just Preview 不聚焦直接成像 */
	public void justGetPreviewImg() {

		synchronized (this) {
			try {

				// Starts preview first if needed, then arms the one-shot callback, so the next
				// frame after this call goes to the handler.
				startPreview();

				mCamera.setOneShotPreviewCallback(previewCallback);

			} catch (Exception e) {
				Message msg = mHandler.obtainMessage();
				msg.what = CaptureStatus.JUST_PREVIEW_FAILED;
				mHandler.sendMessage(msg);
			}
		}
	}

	private boolean isWhiteBalanceAuto(){
		// Matches Build.MODEL by substring, so any model name containing the listed text
		// qualifies.
		if (Build.MODEL.contains("R819T"))
           return true;
		else
         return false;
	}

	private boolean isForceModeMacroAuto() {
		return false;
	}

	// 需要强制使用自动聚焦的机型
	private boolean isForceModeAuto() {

		// && binds tighter than ||, so only the first model test is paired with the brand test;
		// the others match the model alone, by substring.
		if (Build.BRAND.contains("Meizu") && Build.MODEL.contains("M35")
                || Build.MODEL.contains("SM-G9280") || Build.MODEL.contains("R819T")
				|| Build.MODEL.contains("Coolpad 8720L") || Build.MODEL.contains("Che1-CL10")
				|| Build.MODEL.contains("CHM-CL00")
				|| Build.MODEL.contains("G7-UL20")
				|| Build.MODEL.contains("C8817D")
				|| Build.MODEL.contains("HTC 802w")
				) {
			return true;
		}

		return false;
	}

	/**
	 * Takes effect only at the next SetCameraPara call, which reads it when computing rotation.
	 */
	public void setScreenOritation(int screenOritation) {
		synchronized (this) {
			this.screenOritation = screenOritation;
		}
	}

	public void setCameraFlashModel(String model) {
		synchronized (this) {
			if (mCamera != null) {

				Camera.Parameters cp = mCamera.getParameters();

				cp.setFlashMode(model);

				try {
					// An unsupported flash mode makes setParameters throw; the exception is
					// swallowed and the camera's previous settings stay in place.
					mCamera.setParameters(cp);
				} catch (RuntimeException e) {
				}
			}
		}
	}

	/**
	 * Drops the reference without stopPreview or release, unlike closeCamera; later calls treat
	 * the camera as closed.
	 */
	public void setCameraNull() {
		synchronized (this) {
			if (mCamera != null) {
				mCamera = null;
			}
		}
	}

	/**
	 * 从values中查找第一个在supportedValues中都有的值
	 *
	 */
	private static String findSettableValue(Collection<String> supportedValues, String... values) {

		// The order of values is the preference order: the first one present wins. Returns null
		// for a null list or no match; supported [auto, macro] with values (macro, auto) gives
		// macro.
		String result = null;
		if (supportedValues != null) {

			for (String value : values)
				if (supportedValues.contains(value)) {
					result = value;
					break;
				}
		}
		return result;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to a type variable is unchecked and erased, so the original Throwable is thrown
		// as is; the return type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}

}
