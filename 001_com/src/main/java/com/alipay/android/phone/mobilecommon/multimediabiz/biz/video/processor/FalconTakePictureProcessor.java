/*
 * Turns raw camera picture bytes into a processed, saved image. doPictureProcess decodes and
 * converts the bytes on a background task, stores the request context in a bounded queue and hands
 * the bitmap to the Falcon processor. When Falcon reports back, onHandleProcessBitmapFinish takes
 * the oldest queued context, saves the result on another background task and notifies the listener
 * through its handler. A result is paired with a request only by arrival order, so results must
 * come back in the order pictures were submitted. setBeautyRender must be called before any
 * picture is processed.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.processor;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Handler;

import com.alipay.alipaylogger.Log;
import com.alipay.android.phone.falcon.falconlooks.BeautyRenderer;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.common.TaskScheduleManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.FalconFacade;
import com.alipay.multimedia.img.ImageInfo;

import java.util.concurrent.ArrayBlockingQueue;

public class FalconTakePictureProcessor extends TakePictureProcessor {
    private BeautyRenderer mBeautyRender;
    FalconProcessor mFalconProcessor;
    /**
     * Holds the request context for each picture handed to Falcon and not yet finished, at most
     * four; a fifth request is refused.
     */
    private ArrayBlockingQueue<SetPictureParams> mProcessQueue = new ArrayBlockingQueue<SetPictureParams>(4);

    public FalconTakePictureProcessor(FalconProcessor falconProcessor) {
        mFalconProcessor = falconProcessor;
    }

    /**
     * Returns null when no request is pending; the caller then ignores the result.
     */
    private SetPictureParams dequeue() {
        return mProcessQueue.poll();
    }

    /**
     * Does not block: returns false when the queue is full.
     */
    final boolean enqueue(SetPictureParams params) {
        return mProcessQueue.offer(params);
    }

    @Override
    protected void doPictureProcess(final Camera camera, final Handler targetHandler, final TakePictureListener pictureListener,
            final byte[] data, final CameraParams cameraParams, final Size pictureSize, final int orientation) {
        //杜绝空指针
        if (mBeautyRender == null) {
            Log.e("TakePictureProcessor", "doPictureProcess mBeautyRender is null!!!");
            // A missing renderer ends the call at once with error 101, and no background task is
            // started.
            notifyProcessPictureError(targetHandler, pictureListener, 101, data);
            return;
        }
        //图片生成
        TaskScheduleManager.get().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap falconBitMap = null;
                try {
                    Log.d("TakePictureProcessor", "falconFacade decode picture, pictureSize: [" + pictureSize.height + "x" + pictureSize.width
                            + "]");
                    // Decoding can throw, so it is caught here; a failed decode leaves the bitmap
                    // null and falls through to the error post below.
                    falconBitMap = FalconFacade.get().cutImageKeepRatio(data, pictureSize.height, pictureSize.width);
                } catch (Exception exception) {
                    Log.e("TakePictureProcessor", "falconFacade cutImageKeepRatio error", exception);
                }
                if (falconBitMap != null) {
                    Bitmap savedBitmap = convertPicture(falconBitMap, data, pictureSize, cameraParams);
                    //交给 Falcon 处理，结果在 onHandleProcessBitmapFinish 中回调
                    if (savedBitmap != null) {
                        SetPictureParams setPictureParamsTemp = new SetPictureParams(FalconTakePictureProcessor.this, targetHandler, pictureListener, savedBitmap, data, orientation, cameraParams);
                        // The context is queued before the bitmap goes to Falcon, so a fast result
                        // can always find its context. If the queue is full, the picture is not
                        // sent and error 2 is reported.
                        if (enqueue(setPictureParamsTemp)) {
                            mFalconProcessor.setTakenPictureToFalcon(savedBitmap);
                            // Returning here skips the error post; success is reported later by
                            // onHandleProcessBitmapFinish.
                            return;
                        }
                    }
                }
                //生成图片失败
                targetHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reached when decoding fails, when convertPicture returns null or when
                        // the queue is full. In every case the error is delivered on the caller's
                        // handler.
                        pictureListener.onPictureTakenError(2, camera);
                    }
                });
            }
        });
    }

    public void handleSetPicture(Bitmap bitmap) {
        // Passes the photo straight to the renderer set by setBeautyRender.
        mBeautyRender.setPhoto(bitmap);
    }

    public void onHandleProcessBitmapFinish(final Bitmap bitmap) {
        // The oldest context is removed even when the bitmap is null, so a failed result still
        // frees its slot in the queue.
        final SetPictureParams params = dequeue();
        Log.d("TakePictureProcessor", "onBitmapResult bitmap: " + bitmap + ", SetPictureParams: " + params);
        if (params != null) {
            if (bitmap != null) {
                //开启线程保存处理后的图片
                TaskScheduleManager.get().execute(new Runnable() {
                    @Override
                    public void run() {
                        Point point = new Point();
                        // Saving runs off the calling thread. The point is filled in by
                        // savePicture, and a null path means the save failed.
                        String outputMediaPath = savePicture(bitmap, params.orientation, point, params.cameraParams);
                        if (outputMediaPath == null) {
                            Log.d("TakePictureProcessor", "onBitmapResult notify save process picture error");
                            notifyProcessPictureError(params.targetHandler, params.mPictureListener, 103, params.originalData);
                        } else {
                            Log.d("TakePictureProcessor", "onBitmapResult notify save process picture finish");
                            // Image info is read back from the saved file, not from the bitmap in
                            // memory.
                            ImageInfo info = ImageInfo.getImageInfo(outputMediaPath);
                            notifyProcessFinished(outputMediaPath, info, params.targetHandler, params.mPictureListener);
                        }
                    }
                });
            } else {
                Log.d("TakePictureProcessor", "onBitmapResult notify save process picture error");
                // A null result from Falcon gives error 102, while a failed save gives 103. The
                // original camera bytes are passed along with the error.
                notifyProcessPictureError(params.targetHandler, params.mPictureListener, 102, params.originalData);
            }
        }
    }

    public void setBeautyRender(BeautyRenderer beautyRender) {
        this.mBeautyRender = beautyRender;
    }

    /**
     * Keeps everything needed to finish one picture after Falcon's result arrives asynchronously.
     */
    class SetPictureParams {
        final FalconTakePictureProcessor processor;
        public Bitmap mBitmap;
        public byte[] originalData;
        public int orientation;
        public CameraParams cameraParams;
        public Handler targetHandler;
        public TakePictureListener mPictureListener;

        public SetPictureParams(FalconTakePictureProcessor processor, Handler targetHandler, TakePictureListener pictureListener,
                Bitmap bitmap, byte[] origianlData, int orientation, CameraParams cameraParams) {
            this.processor = processor;
            this.targetHandler = targetHandler;
            this.mPictureListener = pictureListener;
            this.mBitmap = bitmap;
            this.originalData = origianlData;
            this.orientation = orientation;
            this.cameraParams = cameraParams;
        }
    }
}
