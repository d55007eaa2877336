/*
 * Sends captured pictures through Falcon before saving them. doPictureProcess starts a
 * CapturePictureTask, which queues a SetPictureParams and sends the bitmap to the renderer on the
 * GL thread. When the renderer's result reaches onHandleProcessBitmapFinish, the oldest queued
 * params are taken and the bitmap is saved on a background task. Results are paired with captures
 * only by queue order, so they must return in the order the pictures were sent.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.processor;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Handler;

import com.alipay.android.phone.falcon.falconlooks.BeautyRenderer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APTakePictureOption;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.common.TaskScheduleManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

import java.util.concurrent.ArrayBlockingQueue;

public class FalconTakePictureProcessor extends TakePictureProcessor {
    FalconProcessor processor;
    private BeautyRenderer beautyRenderer;
    /**
     * Holds at most four captures waiting for a rendered result; CapturePictureTask adds to it and
     * onHandleProcessBitmapFinish removes from it.
     */
    ArrayBlockingQueue pendingParams;

    public FalconTakePictureProcessor(FalconProcessor falconProcessor) {
        this.pendingParams = new ArrayBlockingQueue(4);
        this.processor = falconProcessor;
    }

    @Override
    protected void doPictureProcess(Camera camera, Handler handler, TakePictureListener takePictureListener, byte[] data, CameraParams cameraParams, Size size, int orientation, APTakePictureOption option) {
        // Without a renderer the picture cannot go through Falcon, so error 101 is reported
        // straight away and no task is started.
        if (this.beautyRenderer == null) {
            Logger.E("TakePictureProcessor", "doPictureProcess mBeautyRender is null!!!");
            notifyProcessPictureError(handler, takePictureListener, 101, data);
            return;
        }
        TaskScheduleManager.get().execute(new CapturePictureTask(this, size, data, cameraParams, handler,
                takePictureListener, orientation, option, camera));
    }

    public void handleSetPicture(Bitmap bitmap) {
        // Runs on the GL thread when message 102 is handled.
        this.beautyRenderer.setPhoto(bitmap);
    }

    public void onHandleProcessBitmapFinish(Bitmap bitmap) {
        // poll returns null when no capture is pending, and then the bitmap is dropped without any
        // callback.
        FalconTakePictureProcessor$SetPictureParams setPictureParams = (FalconTakePictureProcessor$SetPictureParams) this.pendingParams.poll();
        Logger.D("TakePictureProcessor", "onBitmapResult bitmap: " + bitmap + ", SetPictureParams: " + setPictureParams);
        if (setPictureParams != null) {
            if (bitmap == null) {
                Logger.D("TakePictureProcessor", "onBitmapResult notify save process picture error");
                // A null render result still uses up the pending params and reports error 102 with
                // the original bytes.
                notifyProcessPictureError(setPictureParams.targetHandler, setPictureParams.mPictureListener, 102, setPictureParams.originalData);
                return;
            }
            TaskScheduleManager.get().execute(new SaveRenderedPictureTask(this, bitmap, setPictureParams));
        }
    }

    public void setBeautyRender(BeautyRenderer beautyRenderer) {
        this.beautyRenderer = beautyRenderer;
    }
}
