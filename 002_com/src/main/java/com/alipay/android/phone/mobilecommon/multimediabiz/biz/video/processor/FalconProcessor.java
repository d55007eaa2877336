/*
 * Connects the camera preview to a Falcon BeautyRenderer. Filter, material and beauty settings are
 * stored in fields and sent to the GL thread as messages 100 to 103, which handleGLMessage applies
 * to the renderer. Settings made before the renderer and GL handler exist are kept and replayed by
 * setupPreSettings, which setBeautyRenderAndGlHandler calls. Preview frames arrive through
 * onPreviewFrame from a pool of three NV21 buffers; each frame is fed to the renderer while a
 * material is active and its buffer is always handed back to the camera. Picture capture is
 * delegated to FalconTakePictureProcessor, whose rendered result returns through onBitmapResult,
 * and face detection codes are posted to the listener on the main thread.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.processor;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.android.phone.falcon.falconlooks.BeautyRenderer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APTakePictureOption;
import com.alipay.android.phone.mobilecommon.multimedia.material.APMaterialInfo;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APDetectionResult;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.FaceDetectionListener;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.common.TaskScheduleManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.OrientationDetector;

import java.util.ArrayList;
import java.util.List;

public class FalconProcessor implements PreviewCallback
{
    private static final String TAG = "FalconProcessor";
    /**
     * Filter id 0 is the value isApplyMaterialOrFilter treats as no filter.
     */
    public static int NO_FILTER = 0;

    private FalconTakePictureProcessor takePictureProcessor;

    private BeautyRenderer   beautyRenderer;
    /**
     * onCameraSwitch sets this to 270 for a front-facing camera and 90 otherwise.
     */
    private int              orientation = 90;
    private boolean          frontCamera = false;

    private int              cameraId;

    /**
     * Byte length of one NV21 preview frame, width times height times 12 bits over 8; a 1280x720
     * preview gives 1,382,400.
     */
    private int              previewBufferSize;
    private Size             previewSize;
    private int              filterId   = 0;
    /**
     * Package-visible so MaterialUpdateTask can write it; null ids are stored as an empty string.
     */
    String                   materialId = "";
    private boolean          useBeauty;

    /**
     * Null until setBeautyRenderAndGlHandler; while it is null the setters only store their
     * values.
     */
    Handler                  glHandler;

    /**
     * Three frame buffers per camera, dropped together with previewSize when a different camera
     * object arrives.
     */
    private List             callbackBuffers;

    private Handler          mainHandler = new Handler(Looper.getMainLooper());
    FaceDetectionListener    faceDetectionListener;
    Camera                   camera;
    /**
     * Set by MaterialUpdateTask; frames are passed to the renderer only while it is true.
     */
    boolean                  useMaterial = false;
    APMaterialInfo           materialInfo;

    public FalconProcessor() {
        takePictureProcessor = new FalconTakePictureProcessor(this);
        Logger.D(TAG, "create FalconProcessor");
    }

    public void setUseBeauty(boolean use) {
        Logger.D(TAG, "setUseBeauty use: " + use);
        this.useBeauty = use;
        if (this.glHandler != null) {
            // The boolean is boxed into msg.obj, and case 103 of handleGLMessage unboxes it.
            glHandler.obtainMessage(103, use).sendToTarget();
        }
    }

    /**
     * Without a camera the id is only stored, so a later setupPreSettings replays it.
     */
    public void setMaterial(String id) {
        Logger.D(TAG, "setMaterial id: " + id + ", camera: " + camera);
        if (this.camera != null) {
            // With a camera, the lookup runs as a background task that sets materialId,
            // materialInfo and useMaterial, so none of them change before this returns.
            TaskScheduleManager.get().execute(new MaterialUpdateTask(this, id));
        } else {
            this.materialId = TextUtils.isEmpty(id) ? "" : id;
        }
    }

    public void setFilter(int filter) {
        Logger.D(TAG, "setFilter filter: " + filter);
        this.filterId = filter;
        if (this.glHandler != null) {
            // Message 100 carries no value; the GL thread reads filterId when it handles it, so
            // the last filter set before then is the one applied.
            this.glHandler.sendEmptyMessage(100);
        }
    }

    /**
     * Set material, filter and beauty parameters to Falcon.
     */
    public void setupPreSettings() {
        // Each setter only stores its value when glHandler is null, and setMaterial also only
        // stores it when no camera is set, so this replays all three once both exist.
        setFilter(filterId);
        setMaterial(materialId);
        setUseBeauty(useBeauty);
        Logger.D(TAG, "setupPreSettings filterId: " + filterId + ", materialId: " + materialId
                + ", useBeauty: " + useBeauty);
    }

    public void setFaceDetectionListener(FaceDetectionListener listener) {
        Logger.D(TAG, "setFaceDetectionListener listener: " + listener);
        this.faceDetectionListener = listener;
    }

    public void setBeautyRenderAndGlHandler(BeautyRenderer beautyRender, Handler glhandler) {
        Logger.D(TAG, "setBeautyRenderAndGlHandler beautyRender: " + beautyRender + ", glHandler: "
                + glhandler);
        this.beautyRenderer = beautyRender;
        // The renderer is switched to video type before the stored settings are replayed onto it.
        this.beautyRenderer.setType(BeautyRenderer.TYPE_VIDEO);
        this.glHandler = glhandler;
        this.takePictureProcessor.setBeautyRender(beautyRenderer);
        // glHandler is set just above, so the replay now sends messages instead of only storing
        // values.
        setupPreSettings();
    }

    public void onCameraSwitch(Camera camera, int cameraId, CameraParams currentParams) {
        Logger.D(TAG, "onCameraSwitch camera: " + camera + ", cameraId: " + cameraId + ", params: "
                + currentParams);
        long costStart = System.currentTimeMillis();
        // A different camera object invalidates the cached size and buffers, so the next
        // setupPreviewCallbackBuffer reads the size again and allocates new buffers.
        if (this.camera != camera) {
            this.previewSize = null;
            this.callbackBuffers = null;
        }
        this.camera = camera;
        CameraInfo cameraInfo = new CameraInfo();
        // Facing is read for the given cameraId, not taken from the Camera object.
        Camera.getCameraInfo(cameraId, cameraInfo);
        frontCamera = (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT);
        orientation = frontCamera ? 270 : 90;
        Logger.D(TAG, "setupCameraInfo mOrientation: " + orientation);
        this.cameraId = cameraId;
        Logger.D(TAG, "onCameraSwitch cost: " + (System.currentTimeMillis() - costStart));
    }

    /**
     * set preview callback
     */
    public void setupPreviewCallbackBuffer(Camera camera, Camera.PreviewCallback cb) {
        // Preview size and buffer length are read from the camera only on the first call for a
        // camera. Later calls reuse them and re-register the callback without adding buffers.
        Logger.D(TAG, "setupPreviewCallbackBuffer start! cb: " + cb + ", camera: " + camera);
        if (camera == null) {
            return;
        }
        boolean byCache = true;
        if (this.previewSize == null) {
            Camera.Size size;
            try {
                Camera.Parameters params = camera.getParameters();
                size = params.getPreviewSize();
            } catch (RuntimeException e) {
                Logger.E(TAG, e, "setupPreviewCallbackBuffer exp");
                // On a getParameters failure the callback is not registered and previewSize stays
                // null, so the next call tries again.
                return;
            }
            // If the camera reports no size, previewSize stays null and buffers are still added
            // with the previous previewBufferSize.
            if (size != null) {
                this.previewSize = size;
                Logger.D(TAG, "setupPreviewCallbackBuffer previewSize: " + this.previewSize.width
                        + "x" + this.previewSize.height);
                // e.g. 640x480 gives 307,200 pixels times 12 bits over 8, which is 460,800 bytes.
                this.previewBufferSize = (this.previewSize.width * this.previewSize.height)
                        * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
            }
            byCache = false;
        }

        // Buffers are queued only when the size was just read; cached calls rely on
        // handleFrameCallback handing each buffer back.
        if (!byCache) {
            addCallbackBuffers(camera);
        }
        try {
            camera.setPreviewCallbackWithBuffer(cb);
        } catch (Exception e) {
            Logger.E(TAG, "setPreviewCallbackWithBuffer exp:", e);
        }
        Logger.D(TAG, "setupPreviewCallbackBuffer end, by cache: " + byCache);
    }

    private void addCallbackBuffers(Camera camera) {
        int count = 3;
        // Arrays are created once per camera; a later read of the size queues the same arrays
        // again.
        if (callbackBuffers == null) {
            callbackBuffers = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                callbackBuffers.add(new byte[previewBufferSize]);
            }
        }
        for (Object obj : callbackBuffers) {
            byte[] buf = (byte[]) obj;
            camera.addCallbackBuffer(buf);
        }
    }

    public void handleFrameCallback(byte[] data, Camera camera, Size size) {
        // This only logs; the frame buffer is still handed back below.
        if (beautyRenderer == null) {
            Logger.D(TAG, "handleFrameCallback mBeautyRender is null");
        }

        // Frames reach the renderer only while a material of the accepted type is active.
        if (useMaterial && beautyRenderer != null && data != null) {
            // frame rotation code for Falcon, chosen by camera facing and device orientation
            int devOrientation = OrientationDetector.getInstance(AppUtils.getApplicationContext()).getDevOrientation();
            int rotation;
            if (frontCamera) {
                switch (devOrientation) {
                    case 90:
                        rotation = 1004;
                        break;
                    case 180:
                        rotation = 1002;
                        break;
                    case 270:
                        rotation = 1003;
                        break;
                    default:
                        rotation = 1001;
                        break;
                }
            } else {
                switch (devOrientation) {
                    case 90:
                        rotation = 1008;
                        break;
                    case 180:
                        rotation = 1006;
                        break;
                    case 270:
                        rotation = 1007;
                        break;
                    default:
                        rotation = 1005;
                        break;
                }
            }
            beautyRenderer.setYUVFrame(data, size.width, size.height, rotation);
        }

        // A buffer goes back to the camera for every frame so the queue never runs dry; a null or
        // wrongly sized buffer is replaced by a new array of previewBufferSize bytes.
        if (data == null || data.length != previewBufferSize) {
            camera.addCallbackBuffer(new byte[previewBufferSize]);
        } else {
            camera.addCallbackBuffer(data);
        }
    }

    public void onPreviewFrame(byte[] data, Camera camera) {
        // Uses the cached preview size instead of asking the camera on every frame.
        handleFrameCallback(data, camera, previewSize);
    }

    /**
     * Applies messages 100 to 103 to the renderer or the picture processor, and returns false for
     * any other what value so the message is left unhandled here.
     */
    public boolean handleGLMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case 103: // set is use beauty
                if (beautyRenderer != null) {
                    beautyRenderer.setBeautyOn((Boolean) msg.obj);
                }
                break;
            case 101: // set material
                if (beautyRenderer != null) {
                    // Reads the materialInfo that MaterialUpdateTask stored before it sent message
                    // 101.
                    beautyRenderer.setMaterialPath(materialInfo.materialPath);
                }
                break;
            case 100: // set filter
                if (beautyRenderer != null) {
                    beautyRenderer.setFilter(filterId);
                }
                break;
            case 102:
                // Message 102 carries the captured bitmap sent by setTakenPictureToFalcon.
                takePictureProcessor.handleSetPicture((Bitmap) msg.obj);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * current state is it apply material or filter
     */
    public boolean isApplyMaterialOrFilter() {
        // True when filterId is not 0 or materialId is non-empty. With a camera, materialId
        // changes only once the material task runs.
        return !(filterId == 0 && TextUtils.isEmpty(materialId));
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public void takePicture(TakePictureListener callback, Looper callbackLooper, CameraParams params, APTakePictureOption option) {
        boolean isCheckGalleryAlbum = true;
        if (this.beautyRenderer != null) {
            // The renderer is told about the capture before the picture is taken.
            beautyRenderer.clickTakePicBtn(isCheckGalleryAlbum);
        }
        try {
            // Any Throwable from starting the capture is reported to the callback with code 1 on
            // the calling thread, not through the callback looper.
            takePictureProcessor.takePicture(camera, cameraId, callback, callbackLooper, params, option);
        } catch (Throwable e) {
            Logger.E(TAG, e, "takePicture error! listener: " + callback + ", looper: "
                    + callbackLooper + ", params: " + params);
            if (callback != null) {
                callback.onPictureProcessError(1, null);
            }
        }
    }

    public void setTakenPictureToFalcon(Bitmap bitmap) {
        // Moves the bitmap to the GL thread, where message 102 passes it to the renderer's
        // setPhoto.
        glHandler.obtainMessage(102, bitmap).sendToTarget();
    }

    public void onBitmapResult(Bitmap bitmap) {
        // The rendered bitmap is paired with the oldest pending capture in the picture processor.
        takePictureProcessor.onHandleProcessBitmapFinish(bitmap);
    }

    public void onResult(int code) {
        Logger.D(TAG, "onFaceDetectionResult: " + code);
        // Results are dropped when no listener is set.
        if (faceDetectionListener != null) {
            APDetectionResult result = new APDetectionResult();
            result.code = code;
            mainHandler.post(new FaceDetectionNotifier(this, result));
        }
    }

}
