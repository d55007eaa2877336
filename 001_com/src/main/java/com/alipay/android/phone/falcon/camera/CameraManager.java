/*
 * Wraps one android.hardware.Camera behind the instance lock and reports preview, capture and
 * focus outcomes to the caller's Handler as Messages, with frame or JPEG bytes in obj. A caller
 * opens the camera on a SurfaceHolder, sets screenOritation, then calls SetCameraPara, which picks
 * sizes, formats and a focus mode and sets the focus flags. Those flags decide whether getPreview,
 * getAutoFocusPic and getTakePicture focus before capturing or capture at once. The previewing
 * flag keeps start and stop calls from repeating, and the takePicture paths clear it. A second
 * Handler on the main looper runs a repeating focus loop: autoFocus posts mfocusTask, and each
 * focus completion reschedules the loop through startAutofocus.
 */
package com.alipay.android.phone.falcon.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import com.alipay.mobile.aspect.AspectAdvice;
import com.alipay.mobile.aspect.AspectPointcutEffect;
import com.alipay.mobile.aspect.AspectPointcutManager;

import java.util.Collection;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class CameraManager {
    /**
     * Describes the Camera.open call site; it is built once in the static block and used for a new
     * join point on every openCamera call.
     */
    private static JoinPoint.StaticPart openJoinPoint;
    /**
     * Receives every result Message; the callbacks call obtainMessage on it with no null check, so
     * it must be set before any camera callback fires.
     */
    Handler mHandler;
    private Context mContext;
    /**
     * Bound to the main looper, so the focus tasks run on the UI thread whatever thread calls into
     * this class.
     */
    private Handler mMainHandler;
    /** 相机的预览尺寸 */
    public Point preivewResolution;
    /** 拍照图片的尺寸 */
    public Point pictureResolution;
    /** 屏幕尺寸 */
    public Point screenResolution;


    /**
     * Set by SetCameraPara to FOCUS_MODE_AUTO if the device lists it, otherwise FOCUS_MODE_MACRO,
     * otherwise null.
     */
    public String focusMode = null;

    //是否是不需要自动对焦的机型
    public boolean isContinuesFocusMode = false;
    /**
     * True when SetCameraPara found neither auto nor macro focus; capture methods then skip
     * focusing, as they do in continuous mode.
     */
    public boolean otherFocusMode = false;
    /**
     * Gates cancelAutoFocus, so focus is only cancelled when auto mode was chosen.
     */
    public boolean isAutoFocusMode = false;

    /**
     * A value of 1 gives a 90-degree display rotation in SetCameraPara; any other value gives 0.
     */
    public int screenOritation = 0;


    /**
     * Null whenever no camera is open; every public method except getCurCameraParam,
     * manualtakePicture, justGetPreviewImg and justTakePicture checks it first.
     */
    Camera mCamera = null;

    /**
     * Mirrors whether this class last started or stopped the preview; the start methods do nothing
     * while it is true.
     */
    public boolean previewing = false;

    static {
        // Builds the static join-point description that openCameraAdvised hands to the aspect
        // manager.
        Factory factory = new Factory("CameraManager.java", CameraManager.class);
        openJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("9", "open", "android.hardware.Camera", "", "", "", "android.hardware.Camera"),
                78);
    }

    /**
     * 获取预览图片
     */
    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Runs once for each setOneShotPreviewCallback registration and turns the frame into a
            // Message.
            Message message = mHandler.obtainMessage();
            if (data == null) {
                //获取预览失败
                message.what = 1000;
            } else {
                //获取预览成功
                message.what = 1006;
                // The raw preview bytes, in the NV21 preview format that SetCameraPara sets.
                message.obj = data;
            }
            mHandler.sendMessage(message);
        }
    };
    /**
     * 先对焦，在获取预览图像
     */
    private Camera.AutoFocusCallback autoFocusAndTakePreviewCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean paramBoolean, Camera paramCamera) {
            // On focus success, registers for one frame and makes sure the preview is running; a
            // failed focus only reports 1002.
            if (paramBoolean) {
                //对焦成功

                try {
                    // Registered before startPreview so the first frame of a newly started preview
                    // is caught; if the preview is already running, startPreview does nothing and
                    // the next frame is delivered.
                    mCamera.setOneShotPreviewCallback(previewCallback);
                    startPreview();
                } catch (Exception e) {
                    //获取预览失败
                    Message message = mHandler.obtainMessage();
                    message.what = 1004;
                    mHandler.sendMessage(message);
                }
            } else {
                //对焦失败
                Message message = mHandler.obtainMessage();
                message.what = 1002;
                mHandler.sendMessage(message);
            }
        }
    };
    /**
     * Public so callers can pass the same JPEG handler to their own takePicture calls.
     */
    public Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] paramArrayOfByte, Camera paramCamera) {
            Message message = mHandler.obtainMessage();
            if (paramArrayOfByte == null) {
                //take pic failed
                message.what = 1001;
            } else {
                //take pic success
                message.what = 1007;
                message.obj = paramArrayOfByte;
            }
            mHandler.sendMessage(message);
        }
    };


    /**
     * 对焦，并且拍照
     */
    private Camera.AutoFocusCallback autoFocusCallbackAndTakePic = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean paramBoolean, Camera paramCamera) {
            if (paramBoolean) {
                //foucs success
                try {
                    // Only reached after a successful focus. takePicture stops the preview, so the
                    // finally block clears previewing even when the call throws.
                    mCamera.takePicture(null, null, jpegCallback);
                    //takePicture 成功以后，previewing应该设为false
                } catch (Exception e) {
                    //take pic fail
                    Message message = mHandler.obtainMessage();
                    message.what = 1005;
                    mHandler.sendMessage(message);
                } finally {
                    previewing = false;
                }
            } else {
                //foucs falied
                Message message = mHandler.obtainMessage();
                message.what = 1003;
                mHandler.sendMessage(message);
            }
        }
    };

    /**
     * Takes the picture whether focus succeeded or not, then reports a failed focus separately as
     * 1011, so the handler may get both 1011 and a picture result.
     */
    private Camera.AutoFocusCallback autoFocusTakePicture = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean paramBoolean, Camera paramCamera) {
            //无论对焦是否成功都拍照
            try {
                mCamera.takePicture(null, null, jpegCallback);
            } catch (Exception e) {
                //take pic failed
                Message message = mHandler.obtainMessage();
                message.what = 1005;
                mHandler.sendMessage(message);
            } finally {
                //takePicture 成功以后，previewing应该设为false
                previewing = false;
            }

            if (!paramBoolean) {
                //对焦失败
                Message message = mHandler.obtainMessage();
                message.what = 1011;
                mHandler.sendMessage(message);
            }
        }
    };


    /**
     * Returns the first desired value, in argument order, that the supported list contains; e.g.
     * supported [auto, macro] with desired (macro, auto) gives macro. Returns null when the list
     * is null or nothing matches.
     */
    private static String findSettableValue(Collection<String> supportedValues, String... desiredValues) {
        String result = null;
        if (supportedValues != null) {
            for (String desiredValue : desiredValues) {
                String parameterString = desiredValue;
                if (supportedValues.contains(parameterString)) {
                    result = parameterString;
                    break;
                }
            }
        }
        return result;

    }


    /**
     * Devices are matched by substring.
     */
    private boolean isForceModeAuto() {
        // Matches Build.BRAND and Build.MODEL by substring; the first entry needs both brand and
        // model to match. Any match makes SetCameraPara force auto focus.
        if ((android.os.Build.BRAND.contains("Meizu") && android.os.Build.MODEL.contains("M35"))
                || android.os.Build.MODEL.contains("SM-G9280")
                || android.os.Build.MODEL.contains("R819T")
                || android.os.Build.MODEL.contains("Coolpad 8720L")
                || android.os.Build.MODEL.contains("Che1-CL10")
                || android.os.Build.MODEL.contains("CHM-CL00")
                ||  android.os.Build.MODEL.contains("G7-UL20")
                ||  android.os.Build.MODEL.contains("C8817D")
                || android.os.Build.MODEL.contains("HTC 802w")
                ) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Always false, so the macro override in SetCameraPara never runs.
     */
    private boolean isForceModeMacroAuto() {
        return false;

    }

    /**
     * Single-model substring check that makes SetCameraPara set auto white balance.
     */
    private boolean isWhiteBalanceAuto() {
        if (android.os.Build.MODEL.contains("R819T")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * The main-looper Handler is created with an explicit looper, so the constructor can run on
     * any thread.
     */
    public CameraManager(Context context, Handler handler1) {
        this.mHandler = handler1;
        this.mContext = context;
        mMainHandler = new Handler(Looper.getMainLooper());


    }

    /**
     * Closes any open camera first, so a second call releases the old one before opening again.
     * Any failure, including from setPreviewDisplay, is thrown as a plain checked Exception.
     */
    public void openCamera(SurfaceHolder surfaceHolder) throws Exception {

        synchronized (this) {
            try {
                closeCamera();
                if (mCamera == null) {
                    JoinPoint joinPoint = Factory.makeJP(openJoinPoint, this, null);
                    mCamera = (Camera) openCameraAdvised(this, joinPoint, AspectAdvice.aspectOf(), null, joinPoint);
                }
                // The advised open can return a non-Camera result cast to Camera, possibly null,
                // when the aspect manager refuses or absorbs a failure, so the display is only
                // attached when a camera came back.
                if (mCamera != null) {
                    mCamera.setPreviewDisplay(surfaceHolder);
                }
            } catch (Exception exception) {
                throw new Exception();
            }
        }
    }

    /**
     * The plain open: Camera.open() opens the first back-facing camera and returns null if the
     * device has none.
     */
    private static Camera openCameraBody(CameraManager object, JoinPoint joinPoint) {
        return Camera.open();
    }

    /**
     * 经切面管理器检查后打开相机
     */
    private static Object openCameraAdvised(CameraManager object, JoinPoint joinPoint, AspectAdvice advice,
            AroundClosure closure, JoinPoint adviceJoinPoint) {
        // Asks the AspectPointcutManager singleton for an effect before opening. If proceeding is
        // allowed, it opens the camera and returns whatever onAspectAfter gives back for it. If
        // the open throws, it logs through the effect and then either rethrows or returns
        // resultIfNotThrowOnCatch. If refused, it returns resultIfRefuseProceed.
        AspectPointcutEffect effect;
        try {
            effect = AspectAdvice.ajc$inlineAccessMethod$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectPointcutManager$onAspectBefore_RuntimeException(AspectPointcutManager.getInstance(),
                    adviceJoinPoint);
        } catch (Throwable e) {
            // Failures of the before-check become RuntimeExceptions, which openCamera catches and
            // rethrows as its checked Exception.
            throw new RuntimeException(e);
        }
        if (effect.isAllowProceed) {
            Camera camera;
            try {
                camera = openCameraBody(object, joinPoint);
            } catch (Throwable e) {
                AspectAdvice.ajc$inlineAccessMethod$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectPointcutEffect$onPrintException(effect,
                        adviceJoinPoint, e);
                if (effect.isThrowExceptionOnCatch) {
                    throw new RuntimeException(e);
                }
                return effect.resultIfNotThrowOnCatch;
            }
            AspectAdvice.ajc$inlineAccessFieldSet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(advice,
                    AspectAdvice.ajc$inlineAccessFieldGet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(advice));
            return AspectAdvice.ajc$inlineAccessMethod$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectPointcutManager$onAspectAfter(AspectPointcutManager.getInstance(),
                    adviceJoinPoint, camera);
        }
        return effect.resultIfRefuseProceed;
    }

    /**
     * Starts the preview without starting the focus loop.
     */
    public void startPreviewNoFocus() {
        synchronized (this) {
            if (mCamera != null && !previewing) {
                mCamera.startPreview();
                previewing = true;
                falconLog("startPreviewNoFocus()");
            }
        }
    }

    /**
     * 停止Preview后，必须调用startPreview()
     *
     * @see #startPreview()
     */
    public void startPreview() {
        // The focus loop starts only when this call really started the preview, so repeated calls
        // do not stack focus tasks.
        synchronized (this) {
            if (mCamera != null && !previewing) {
                mCamera.startPreview();
                autoFocus();
                previewing = true;
                falconLog("mCamera.startPreview()");
            }
        }
    }

    /**
     * Same as startPreviewNoFocus except that it does not log.
     */
    public void startPreviewZM() {
        synchronized (this) {
            if (mCamera != null && !previewing) {
                mCamera.startPreview();
                previewing = true;
            }
        }
    }

    /**
     * Stops only if the flag says the preview is running; forceStopPreview below ignores the flag,
     * for when the flag and the device may disagree.
     */
    public void StopPreview() {
        synchronized (this) {
            if (mCamera != null && previewing) {
                mCamera.stopPreview();
                previewing = false;
            }
        }
    }

    public void forceStopPreview() {
        synchronized (this) {
            if (mCamera != null) {
                mCamera.stopPreview();
                previewing = false;
            }
        }
    }

    /**
     * 需要强制StopPreview
     *
     * @see #startPreview()
     */
    public void closeCamera() {
        // Errors from stopPreview or release are swallowed. The finally block always drops the
        // reference and clears previewing, so pending focus tasks see a closed camera and return.
        synchronized (this) {
            if (mCamera != null) {
                try {
                    mCamera.stopPreview();
                    mCamera.release();
                } catch (Exception e) {

                } finally {
                    mCamera = null;
                    previewing = false;
                }
            }
        }
    }

    /**
     * Drops the reference without stopping or releasing the camera.
     */
    public void setCameraNull() {
        synchronized (this) {
            if (mCamera != null) {
                mCamera = null;
            }
        }
    }

    /**
     * Needs an open camera and should follow setScreenOritation. It copies the sizes chosen by
     * CameraConfigManager into the public Points, then builds and applies one Parameters object.
     */
    public void SetCameraPara() {

        synchronized (this) {
            CameraConfigManager cameraConfigManager = new CameraConfigManager(mContext);
            cameraConfigManager.initFromCameraParameters(mCamera);
            preivewResolution = new Point(cameraConfigManager.cameraPreviewPointResolution.x, cameraConfigManager.cameraPreviewPointResolution.y);
            pictureResolution = new Point(cameraConfigManager.cameraPicturePointResolution.x, cameraConfigManager.cameraPicturePointResolution.y);
            screenResolution = new Point(cameraConfigManager.screenResolution);
            StringBuilder previewBuilder = new StringBuilder();
            previewBuilder.append("preview尺寸：").append(preivewResolution.x).append(" ").append(preivewResolution.y);
            Camera.Parameters cameraParameters = mCamera.getParameters();
            //设置图像质量（预览和成像）
            //设置预览格式
            cameraParameters.setPreviewFormat(ImageFormat.NV21);
            // The preview size set here is what getPreviewWidth and getPreviewHeight read back.
            cameraParameters.setPreviewSize(preivewResolution.x, preivewResolution.y);
            //设置生成图片的格式和质量
            cameraParameters.setPictureFormat(ImageFormat.JPEG);
            // 100 is the highest JPEG quality that Camera.Parameters accepts.
            cameraParameters.setJpegQuality(100);
            cameraParameters.setPictureSize(pictureResolution.x, pictureResolution.y);

            //检查是否有自动对焦模式
            //查看是不是支持自动对焦
            focusMode = findSettableValue(cameraParameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_AUTO);
            if (focusMode == null) {
                focusMode = findSettableValue(cameraParameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_MACRO);
            }

            // Devices on the forced list get auto focus even if the camera does not report it as
            // supported.
            if (isForceModeAuto()) {
                isContinuesFocusMode = false;
                isAutoFocusMode = true;
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            } else {
                if (focusMode != null) {
                    cameraParameters.setFocusMode(focusMode);
                    String focusString = focusMode;
                }

                // These flags are never reset to false here, so a second call keeps any true value
                // from an earlier call.
                if (focusMode != null && focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    isContinuesFocusMode = true;
                }
                if (focusMode != null && focusMode.equals(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    isAutoFocusMode = true;
                }


                // Neither mode is available, so captures will skip the focus step.
                if (focusMode == null) {
                    otherFocusMode = true;
                }

            }

            if (isForceModeMacroAuto()) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
            }
            falconLog("focusmode:size:" + focusMode + "," + preivewResolution.x + " " + preivewResolution.y);


            if (isWhiteBalanceAuto()) {
                cameraParameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
            }
            // Portrait (1) gives 90 and anything else gives 0; the matched model adds 180, and the
            // modulo keeps the result in 0..270. For example, portrait gives 270 on that model and
            // landscape gives 180.
            int cameraDisplayOrientation = screenOritation == 1 ? 90 : 0;
            if (Build.MODEL.toLowerCase(Locale.US).replace(" ", "").contains("nexus5x")) {
                cameraDisplayOrientation += 180;
            }
            cameraDisplayOrientation = cameraDisplayOrientation % 360;

            StringBuilder sb = new StringBuilder();
            sb.append("screenOritation:").append(screenOritation).append(",")
                    .append("cameraDisplayOrientation:").append(cameraDisplayOrientation);
            // Rotates only the on-screen preview; the frame bytes delivered to previewCallback are
            // not rotated.
            mCamera.setDisplayOrientation(cameraDisplayOrientation);

            // All changes are applied in one call; if the device rejects any of them it throws a
            // RuntimeException, which is not caught here.
            mCamera.setParameters(cameraParameters);
        }

    }

    /**
     * Returns 0 when no camera is open; otherwise the size currently applied on the device.
     */
    public int getPreviewWidth() {

        synchronized (this) {
            if (mCamera != null) {
                Camera.Parameters cameraParametersParameters = mCamera.getParameters();
                return cameraParametersParameters.getPreviewSize().width;
            } else {
                return 0;
            }
        }
    }

    public int getPreviewHeight() {

        synchronized (this) {
            if (mCamera != null) {
                Camera.Parameters cameraParametersParameters = mCamera.getParameters();
                return cameraParametersParameters.getPreviewSize().height;
            } else {
                return 0;
            }

        }
    }


    /**
     * If the device rejects the flash mode, the error is ignored and the previous mode stays in
     * effect.
     */
    public void setCameraFlashModel(String currentCameraFlashModel) {

        synchronized (this) {
            if (mCamera != null) {
                //设置预览的闪光灯
                Camera.Parameters cameraParametersParameters = mCamera.getParameters();
                cameraParametersParameters.setFlashMode(currentCameraFlashModel);
                try {
                    mCamera.setParameters(cameraParametersParameters);
                } catch (RuntimeException e) {
                }
            }
        }

    }

    /**
     * 获取预览图片
     */
    public void getPreview() {

        // In continuous or other-focus mode the next frame is taken at once; otherwise the preview
        // is started, which also starts the focus loop, and a frame is taken after an explicit
        // focus.
        synchronized (this) {
            if (mCamera != null) {
                if (isContinuesFocusMode || otherFocusMode) {
                    justGetPreviewImg();
                } else {
                    try {
                        //一定要startPreview() StopPreview() CloseCamera()成套使用
                        startPreview();
                        mCamera.autoFocus(autoFocusAndTakePreviewCallback);
                    } catch (Exception e) {
                        //获取预览失败
                        Message message = mHandler.obtainMessage();
                        message.what = 1004;
                        mHandler.sendMessage(message);
                    }
                }
            }
        }

    }


    /**
     * 对焦后获取预览图片
     */
    public void manualtakePicture() {
        // Cancels pending loop tasks so they cannot start another autoFocus while this manual
        // focus is running. This method does not take the instance lock.
        mMainHandler.removeCallbacks(mfocusTask);
        mMainHandler.removeCallbacks(mDetectfocusTask);

        try {
            mCamera.autoFocus(autoFocusAndTakePreviewCallbackNew);
        } catch (Exception e) {
            //获取预览失败
            Message message = mHandler.obtainMessage();
            message.what = 1004;
            mHandler.sendMessage(message);
        }
    }

    /**
     * 预览中触发一次自动对焦
     */
    private final Runnable mfocusTask = new Runnable() {

        // Runs on the main thread and does nothing if the camera is closed or not previewing. Its
        // focus result goes to mAutoFocusCallback, which keeps the loop going.
        @Override
        public void run() {
            if (mCamera == null || !previewing)
                return;
            try {
                mCamera.autoFocus(mAutoFocusCallback);
            } catch (Exception e) {
                Message message = mHandler.obtainMessage();
                message.what = 1011;
                mHandler.sendMessage(message);
            }


        }

    };

    /**
     * 自动对焦=auto 的hook
     */
    private final Runnable mDetectfocusTask = new Runnable() {

        // Fallback that calls autoFocus, which reposts mfocusTask to run at once.
        @Override
        public void run() {
            autoFocus();
        }
    };


    Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera arg1) {
            // Ignores success and reschedules, so the focus loop continues until preview stops.
            startAutofocus();
        }

    };

    /**
     * 对焦后获取预览图像
     */
    private Camera.AutoFocusCallback autoFocusAndTakePreviewCallbackNew = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera arg1) {
            try {
                // Unlike autoFocusAndTakePreviewCallback, this ignores the focus result and calls
                // the camera's startPreview directly, so the previewing flag is not updated.
                mCamera.setOneShotPreviewCallback(previewCallback);
                mCamera.startPreview();
            } catch (Exception e) {
                //获取预览失败
                Message message = mHandler.obtainMessage();
                message.what = 1004;
                mHandler.sendMessage(message);
            }
        }

    };


    /**
     * hook自动对焦
     */
    final void startAutofocus() {
        // Schedules focus at +3 s and the fallback at +7 s. Each focus completion cancels both and
        // schedules them again, so the 7 s task runs only if no focus callback arrives within 7 s.
        if (mCamera == null) {
            return;
        }
        mMainHandler.removeCallbacks(mfocusTask);
        mMainHandler.removeCallbacks(mDetectfocusTask);

        mMainHandler.postDelayed(mfocusTask, 3*1000);
        mMainHandler.postDelayed(mDetectfocusTask, 7*1000);

    }


    /**
     * Clears both pending tasks and posts mfocusTask to run as soon as the main looper reaches it.
     */
    public void autoFocus() {

        synchronized (this) {
            mMainHandler.removeCallbacks(mDetectfocusTask);
            mMainHandler.removeCallbacks(mfocusTask);
            mMainHandler.post(mfocusTask);
        }
    }

    /**
     * Has an empty body, so log strings passed in are discarded.
     */
    public void falconLog(String logString) {
    }

    /**
     * 不对焦，直接获取预览图片
     *
     * @see #previewCallback
     */
    public void justGetPreviewImg() {

        // Starts the preview if needed, which also starts the focus loop, then waits for one
        // frame; a failure is reported as 1008.
        synchronized (this) {

            try {
                startPreview();
                mCamera.setOneShotPreviewCallback(previewCallback);
            } catch (Exception e) {
                Message message = mHandler.obtainMessage();
                message.what = 1008;
                mHandler.sendMessage(message);
            }

        }

    }

    /**
     * 对焦后 获取照片
     */
    public void getAutoFocusPic() {
        // Takes a picture only if focus succeeds; otherwise the callback reports 1003.
        synchronized (this) {
            if (mCamera != null) {
                if (isContinuesFocusMode || otherFocusMode) {
                    justTakePicture();
                } else {
                    try {
                        mCamera.autoFocus(autoFocusCallbackAndTakePic);
                        //只要调用takePic后previewing一定是false
                    } catch (Exception e) {
                        //take pic failed
                        Message message = mHandler.obtainMessage();
                        message.what = 1005;
                        mHandler.sendMessage(message);
                    }
                }
            }
        }
    }

    /**
     * 对焦后拍照，对焦失败时也拍照
     */
    public void getTakePicture() {
        // Same as getAutoFocusPic except that the picture is taken even when focus fails.
        synchronized (this) {
            if (mCamera != null) {
                if (isContinuesFocusMode || otherFocusMode) {
                    justTakePicture();
                } else {
                    try {
                        mCamera.autoFocus(autoFocusTakePicture);
                    } catch (Exception e) {
                        //take pic failed
                        Message message = mHandler.obtainMessage();
                        message.what = 1005;
                        mHandler.sendMessage(message);
                    }
                }
            }
        }
    }

    /**
     * 不对焦 获取照片
     */
    public void justTakePicture() {
        // A failed call reports 1009, not 1005; previewing is cleared either way.
        synchronized (this) {
            try {
                mCamera.takePicture(null, null, jpegCallback);
                //takePicture 成功以后，previewing应该设为false
            } catch (Exception e) {
                //take pic failed
                Message message = mHandler.obtainMessage();
                message.what = 1009;
                mHandler.sendMessage(message);
            } finally {
                previewing = false;
            }

        }
    }

    /**
     * Has no closed check, unlike getPreviewWidth, so it throws NullPointerException when no
     * camera is open.
     */
    public Camera.Parameters getCurCameraParam() {
        synchronized (this) {
            return mCamera.getParameters();
        }

    }

    /**
     * Cancels only in auto focus mode, matching the flag set by SetCameraPara.
     */
    public void cancelAutoFocus() {
        synchronized (this) {
            if (mCamera != null) {
                if (isAutoFocusMode) {
                    mCamera.cancelAutoFocus();
                }
            }
        }
    }

    /**
     * Has an effect only if it is called before SetCameraPara, which reads the value once.
     */
    public void setScreenOritation(int oritation) {
        synchronized (this) {
            screenOritation = oritation;
        }
    }

    public boolean isCameraOpen() {
        synchronized (this) {
            // True while a Camera reference is held, which may not be the case after closeCamera
            // or setCameraNull.
            return mCamera == null ? false : true;
        }
    }
}
