/*
 * Connects camera preview frames to a BeautyRenderer that runs on a GL thread. The setters store
 * filter, material and beauty state, and once a GL handler exists they post messages that
 * handleGLMessage applies on that thread. When the chosen material is of type 1, the processor
 * registers itself as a buffered preview callback, passes each frame with an orientation code to
 * the renderer and returns the buffer to the camera. Picture taking is handed to a
 * FalconTakePictureProcessor that shares the same renderer. The expected order is setCamera or
 * onCameraSwitch first, then setBeautyRenderAndGlHandler, which replays the stored settings.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.processor;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.alipaylogger.Log;
import com.alipay.android.phone.falcon.falconlooks.BeautyRenderer;
import com.alipay.android.phone.mobilecommon.multimedia.material.APMaterialInfo;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APDetectionResult;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.common.TaskScheduleManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.OrientationDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用Falcon进行预览图像处理
 *
 */
public class FalconProcessor implements PreviewCallback {

    private static final String TAG = "FalconProcessor";
    /**
     * Message codes for handleGLMessage, which returns false for any other code so the caller can
     * handle it.
     */
    private static final int MSG_GL_SET_FILTER = 100;
    private static final int MSG_GL_SET_MATERIAL = 101;
    private static final int MSG_GL_SET_PICTURE = 102;
    private static final int MSG_GL_SET_BEAUTY = 103;

    public static final int NO_FILTER = 0;

    private boolean mUseBeauty;
    private int mFilterId = NO_FILTER;
    /**
     * An empty string means no material; setMaterial turns null or empty input into "", so this
     * field is never null.
     */
    String mMaterialId = "";
    private int mCameraId; // 相机ID
    private Size mPreviewSize; // 预览尺寸
    /*package*/Camera mCamera;
    private BeautyRenderer mBeautyRender; // 美图处理器
    Handler mGLHandler; // GL线程Handler

    private Handler mUIHandler = new Handler(Looper.getMainLooper());
    private FalconTakePictureProcessor mTakePictureProcessor; // 拍照处理器
    APMaterialInfo mMaterialInfo; // 当前material
    /**
     * True only when a non-empty material of type 1 is set; handleFrameCallback feeds frames to
     * the renderer only while it is true.
     */
    boolean mFaceDetectedMaterial = false; // 人脸检测material标识
    private int mOrientation = 90; // 预览方向，前置270，后置90
    SightCameraView.FaceDetectionListener mFaceDetectionListener; // 人脸检测监听
    private boolean mCameraFacing = false; // 默认反面

    /**
     * Three NV21 buffers of mBufSize bytes, allocated once per camera and dropped by
     * onCameraSwitch when the camera object changes.
     */
    private List<byte[]> mPreviewBuffers;
    private int mBufSize;
    public FalconProcessor() {
        // The picture processor gets a back-reference so it can use the renderer and GL message
        // path of this instance.
        mTakePictureProcessor = new FalconTakePictureProcessor(this);
        Log.d("FalconProcessor", "create FalconProcessor");
    }

    public void setUseBeauty(boolean use) {
        Log.d(TAG, "setUseBeauty use: " + use);
        mUseBeauty = use;
        if (mGLHandler != null) {
            // The flag travels boxed in msg.obj and is unboxed in handleGLMessage; without a GL
            // handler it is only stored until setupPreSettings runs.
            mGLHandler.obtainMessage(MSG_GL_SET_BEAUTY, use).sendToTarget();
        }
    }

    public void setFilter(int filter) {
        Log.d(TAG, "setFilter filter: " + filter);
        mFilterId = filter;
        if (mGLHandler != null) {
            // The id is not put in the message; the GL thread reads mFilterId when it handles it,
            // so the latest value set wins.
            mGLHandler.sendEmptyMessage(MSG_GL_SET_FILTER);
        }
    }

    public void setMaterial(final String materialId) {
        Log.d(TAG, "setMaterial id: " + materialId + ", camera: " + mCamera);
        if (null == mCamera) {
            // Without a camera the id is only stored; setupPreSettings replays the last stored id
            // later.
            mMaterialId = !TextUtils.isEmpty(materialId) ? materialId : "";
            return;
        }
        // The material lookup runs as a background task, and MSG_GL_SET_MATERIAL is sent only
        // after mMaterialInfo is written, so the GL thread reads the new info.
        TaskScheduleManager.get().execute(new Runnable() {
            @Override
            public void run() {
                mMaterialId = !TextUtils.isEmpty(materialId) ? materialId : "";
                mMaterialInfo = AppUtils.getMaterialService().getMaterialInfo(mMaterialId);
                mFaceDetectedMaterial = !TextUtils.isEmpty(materialId) && 1 == mMaterialInfo.type;

                if (mFaceDetectedMaterial) {
                    // A face-detection material turns on buffered preview callbacks with this
                    // processor as the receiver.
                    setupPreviewCallbackBuffer(mCamera, FalconProcessor.this);
                }

                if (mGLHandler != null) {
                    mGLHandler.sendEmptyMessage(MSG_GL_SET_MATERIAL);
                }
            }
        });
    }

    public void setupPreSettings() {
        setFilter(mFilterId);
        // If the camera is still null, setMaterial only stores the id; the material is applied on
        // a later call once a camera is set.
        setMaterial(mMaterialId);
        setUseBeauty(mUseBeauty);
        Log.d(TAG, "setupPreSettings filterId: " + mFilterId + ", materialId: " + mMaterialId + ", useBeauty: " + mUseBeauty);
    }

    /**
     * 初始化FalconProcessor的各个必备组件
     */
    public void setBeautyRenderAndGlHandler(BeautyRenderer beautyRenderer, Handler glHandler) {
        Log.d(TAG, "setBeautyRenderAndGlHandler beautyRender: " + beautyRenderer + ", glHandler: " + glHandler);
        mBeautyRender = beautyRenderer;
        // The renderer is switched to video mode before the stored settings are replayed to it.
        mBeautyRender.setType(BeautyRenderer.TYPE_VIDEO);
        mGLHandler = glHandler;
        mTakePictureProcessor.setBeautyRender(beautyRenderer);
        // Settings made before a GL handler existed were only stored, so they are sent to the GL
        // thread now.
        setupPreSettings();
    }

    /**
     * 拍照
     */
    public void takePicture(final SightCameraView.TakePictureListener listener, Looper looper, CameraParams cameraParams) {
        if (mBeautyRender != null) {
            // The renderer is told about the capture before the picture processor starts,
            // regardless of whether the capture succeeds.
            mBeautyRender.clickTakePicBtn(true);
        }
        try {
            mTakePictureProcessor.takePicture(mCamera, mCameraId, listener, looper, cameraParams);
        } catch (Throwable ex) {
            Log.e(TAG, "takePicture error! listener: " + listener + ", looper: " + looper
                    + ", params: " + cameraParams, ex);
            if (null != listener) {
                // Any failure is reported to the listener with code 1 and a null result.
                listener.onPictureProcessError(1, null);
            }
        }
    }

    /**
     * 判断是否使用到了滤镜（美图）或者Material（抠图）
     */
    public boolean isApplyMaterialOrFilter() {
        // The beauty flag is not considered; only a filter id or a material counts.
        if (mFilterId == NO_FILTER && TextUtils.isEmpty(mMaterialId)) {
            return false;
        }
        return true;
    }

    private void addPreviewBuffer(Camera camera) {
        if (mPreviewBuffers == null) {
            // Three buffers allow the camera to fill one while others are still being processed.
            mPreviewBuffers = new ArrayList<byte[]>(3);
            for (int i = 0; i < 3; i++) {
                mPreviewBuffers.add(new byte[mBufSize]);
            }
        }
        for (byte[] buffer : mPreviewBuffers) {
            camera.addCallbackBuffer(buffer);
        }
    }

    private void setupPreviewBuffer(Camera camera, PreviewCallback cb, boolean resetCache) {
        if (!resetCache) {
            // resetCache is false only on the first call for a camera, so buffers are queued once;
            // later calls only register the callback again.
            addPreviewBuffer(camera);
        }
        camera.setPreviewCallbackWithBuffer(cb);
    }

    /**
     * 初始化预览Buffer，主要用于预览回调
     */
    public void setupPreviewCallbackBuffer(Camera camera, PreviewCallback cb) {
        Log.d(TAG, "setupPreviewCallbackBuffer start! cb: " + cb + ", camera: " + camera);
        if (null == camera) {
            return;
        }

        boolean resetCache = true;
        // Preview size and buffer size are read only on the first call for a camera; later calls
        // keep them and only re-register the callback.
        if (null == mPreviewSize) {
            mPreviewSize = camera.getParameters().getPreviewSize();
            if (mPreviewSize != null) {
                Log.d(TAG, "setupPreviewCallbackBuffer previewSize: " + mPreviewSize.width + "x" + mPreviewSize.height);
                // NV21 uses 12 bits per pixel, so a 1280x720 preview gives 1280*720*12/8 = 1382400
                // bytes.
                mBufSize = mPreviewSize.width * mPreviewSize.height
                        * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
            }
            resetCache = false;
        }
        setupPreviewBuffer(camera, cb, resetCache);
        Log.d(TAG, "setupPreviewCallbackBuffer end, by cache: " + resetCache);
    }

    /**
     * 处理预览回调中的数据
     */
    public void handleFrameCallback(byte[] data, Camera camera, Size previewSize) {
        // A missing renderer is only logged; the buffer below is still returned so the camera
        // keeps delivering frames.
        if (mBeautyRender == null) {
            Log.d(TAG, "handleFrameCallback mBeautyRender is null");
        }
        if (mFaceDetectedMaterial && mBeautyRender != null && data != null) {
            // The frame size comes from the cached preview size, and the orientation code depends
            // on device rotation and camera facing.
            mBeautyRender.setYUVFrame(data, previewSize.width, previewSize.height,
                    getFalconOrientation());
        }

        // 回收内存
        if (data != null && data.length == mBufSize) {
            // With setPreviewCallbackWithBuffer the camera delivers frames only into queued
            // buffers, so each used buffer is queued again.
            camera.addCallbackBuffer(data);
        } else {
            // A frame of unexpected length is replaced by a fresh buffer of mBufSize, keeping the
            // number of queued buffers steady.
            camera.addCallbackBuffer(new byte[mBufSize]);
        }
    }

    public boolean handleGLMessage(Message msg) {
        // Each of the four known codes is reported as handled even when the renderer is still null
        // and nothing is applied; only unknown codes return false.
        switch (msg.what) {
            case MSG_GL_SET_FILTER:
                if (null != mBeautyRender) {
                    mBeautyRender.setFilter(mFilterId);
                    return true;
                }
                break;
            case MSG_GL_SET_MATERIAL:
                if (null != mBeautyRender) {
                    mBeautyRender.setMaterialPath(mMaterialInfo.materialPath);
                    return true;
                }
                break;
            case MSG_GL_SET_PICTURE:
                // The picture bitmap arrives in msg.obj from setTakenPictureToFalcon.
                mTakePictureProcessor.handleSetPicture((Bitmap) msg.obj);
                return true;
            case MSG_GL_SET_BEAUTY:
                if (null != mBeautyRender) {
                    mBeautyRender.setBeautyOn((Boolean) msg.obj);
                    return true;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 获取当前手机物理方向，结合摄像头信息获取传递给Falcon的方向值<br />
     */
    private int getFalconOrientation() {
        final int devOrientation = OrientationDetector.getInstance(AppUtils.getApplicationContext()).getDevOrientation();
        // Front cameras map to 1001–1004 and back cameras to 1005–1008; for example, a back camera
        // with the device at 90 degrees gives 1008, and any rotation not listed gives 1001 or
        // 1005.
        if (mCameraFacing) {
            switch (devOrientation) {
                case 90:
                    return 1004;
                case 180:
                    return 1002;
                case 270:
                    return 1003;
                default:
                    return 1001;
            }
        } else {
            switch (devOrientation) {
                case 90:
                    return 1008;
                case 180:
                    return 1006;
                case 270:
                    return 1007;
                default:
                    return 1005;
            }
        }
    }

    /*--------------------以下接口供外部调用------------------*/

    public void setFaceDetectionListener(SightCameraView.FaceDetectionListener listener) {
        Log.d(TAG, "setFaceDetectionListener listener: " + listener);
        mFaceDetectionListener = listener;
    }

    public void setCamera(Camera camera) {
        // Unlike onCameraSwitch, this does not clear the cached preview size or buffers.
        this.mCamera = camera;
    }

    /*--------------------以下实现PreviewCallback接口------------------*/

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // mPreviewSize stays null until setupPreviewCallbackBuffer has read it for the current
        // camera.
        handleFrameCallback(data, camera, mPreviewSize);
    }

    /*--------------------以下为处理结果回调------------------*/
    public void onBitmapResult(Bitmap bitmap) {
        mTakePictureProcessor.onHandleProcessBitmapFinish(bitmap);
    }

    // 人脸检测结果，在UI线程通知监听者
    public void onResult(int detected) {
        Log.d(TAG, "onFaceDetectionResult: " + detected);
        if (mFaceDetectionListener != null) {
            final APDetectionResult result = new APDetectionResult();
            result.code = detected;
            // The detection code is copied into a new result object and the listener is called on
            // the main thread.
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    mFaceDetectionListener.onFaceDetection(result);
                }
            });
        }
    }

    public void setTakenPictureToFalcon(Bitmap picture) {
        // setBeautyRenderAndGlHandler must have run first, since this dereferences mGLHandler
        // without a null check.
        mGLHandler.obtainMessage(MSG_GL_SET_PICTURE, picture).sendToTarget();
    }

    public void onCameraSwitch(Camera camera, int cameraId, CameraParams params) {
        Log.d(TAG, "onCameraSwitch camera: " + camera + ", cameraId: " + cameraId + ", params: " + params);
        final long start = System.currentTimeMillis();
        // A different camera object may have another preview size, so the size and buffers are
        // cleared to force setupPreviewCallbackBuffer to read them again.
        if (this.mCamera != camera) {
            mPreviewSize = null;
            mPreviewBuffers = null;
        }
        this.mCamera = camera;
        // This sets mCameraFacing, which getFalconOrientation reads for every frame.
        setupCameraInfo(cameraId);

        this.mCameraId = cameraId;
        Log.d(TAG, "onCameraSwitch cost: " + (System.currentTimeMillis() - start));
    }

    private void setupCameraInfo(int cameraId) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        mCameraFacing = (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        // Front cameras get 270 and back cameras 90.
        mOrientation = mCameraFacing ? 270 : 90;
        Log.d(TAG, "setupCameraInfo mOrientation: " + mOrientation);
    }
}
