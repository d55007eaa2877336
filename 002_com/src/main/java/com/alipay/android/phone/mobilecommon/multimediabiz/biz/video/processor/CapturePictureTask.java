/*
 * Decodes one captured picture's bytes through FalconFacade and converts the bitmap with the
 * owning processor. It then queues the capture's callback details in the processor's pendingParams
 * and hands the bitmap to Falcon on the GL thread. When the rendered result later reaches
 * onHandleProcessBitmapFinish, it is paired with these details in queue order. A failed decode, a
 * null conversion or a full queue instead posts an error to the capture's listener.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.processor;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Handler;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APTakePictureOption;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.FalconFacade;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

class CapturePictureTask implements Runnable {

    final Size size;

    final byte[] data;

    final CameraParams cameraParams;

    final Handler handler;

    final TakePictureListener listener;

    /**
     * Not used for decoding; it is carried into the queued params and later used when the rendered
     * picture is saved.
     */
    final int orientation;

    final APTakePictureOption option;

    /**
     * Used here only in the error report that PictureErrorNotifier sends to the listener.
     */
    final Camera camera;

    final FalconTakePictureProcessor takePictureProcessor;

    CapturePictureTask(FalconTakePictureProcessor falconTakePictureProcessor, Size size, byte[] data, CameraParams cameraParams, Handler handler, TakePictureListener takePictureListener, int orientation, APTakePictureOption option, Camera camera) {
        this.takePictureProcessor = falconTakePictureProcessor;
        this.size = size;
        this.data = data;
        this.cameraParams = cameraParams;
        this.handler = handler;
        this.listener = takePictureListener;
        this.orientation = orientation;
        this.option = option;
        this.camera = camera;
    }

    public void run() {
        Bitmap bitmap = null;
        try {
            // Height is passed to the decoder before width, in the same order the log prints them.
            // A thrown exception is logged and leaves bitmap null, which falls through to the
            // error post.
            Logger.D("TakePictureProcessor", "falconFacade decode picture, pictureSize: [" + this.size.height + "x" + this.size.width + "]");
            bitmap = FalconFacade.get().cutImageKeepRatio(this.data, this.size.height, this.size.width);
        } catch (Exception e) {
            Logger.E("TakePictureProcessor", e, "falconFacade cutImageKeepRatio error");
        }
        if (bitmap != null) {
            // A null result from convertPicture skips queuing and ends in the same error path as a
            // failed decode.
            Bitmap convertPicture = this.takePictureProcessor.convertPicture(bitmap, this.data, this.size, this.cameraParams);
            if (convertPicture != null) {
                FalconTakePictureProcessor$SetPictureParams params = new FalconTakePictureProcessor$SetPictureParams(this.takePictureProcessor, this.handler, this.listener, convertPicture, this.data, this.orientation, this.cameraParams, this.option);
                // offer does not block: with four params already queued it returns false at once.
                // The params must be queued before the bitmap is sent, because the render result
                // polls this queue to find which capture it belongs to.
                if (this.takePictureProcessor.pendingParams.offer(params)) {
                    // The return skips the error post, so a successful handoff sends no callback
                    // until the rendered bitmap comes back.
                    this.takePictureProcessor.processor.setTakenPictureToFalcon(convertPicture);
                    return;
                }
            }
        }
        // Reached when decoding or conversion failed, or four captures were already pending. The
        // error goes to the listener on the caller's handler.
        this.handler.post(new PictureErrorNotifier(this));
    }
}
