/*
 * Saves the bitmap Falcon rendered for one capture on a background thread, using the orientation,
 * camera params and options queued with that capture. It then reports either the saved path with
 * its image info, or error 103, through the capture's handler and listener.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.processor;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.multimedia.img.ImageInfo;

class SaveRenderedPictureTask implements Runnable {

    final Bitmap bitmap;

    final FalconTakePictureProcessor$SetPictureParams params;

    final FalconTakePictureProcessor processor;

    SaveRenderedPictureTask(FalconTakePictureProcessor falconTakePictureProcessor, Bitmap bitmap, FalconTakePictureProcessor$SetPictureParams setPictureParams) {
        this.processor = falconTakePictureProcessor;
        this.bitmap = bitmap;
        this.params = setPictureParams;
    }

    public void run() {
        Point point = new Point();
        String savePicture = this.processor.savePicture(this.bitmap, this.params.orientation, point, this.params.cameraParams, this.params.option);
        // A null path means the save failed, and the original picture bytes go with the error.
        if (savePicture == null) {
            Logger.D("TakePictureProcessor", "onBitmapResult notify save process picture error");
            this.processor.notifyProcessPictureError(this.params.targetHandler, this.params.mPictureListener, 103, this.params.originalData);
            return;
        }
        Logger.D("TakePictureProcessor", "onBitmapResult notify save process picture finish");
        // Image info is read from the saved file, so it describes what was actually written.
        ImageInfo imageInfo = ImageInfo.getImageInfo(savePicture);
        this.processor.notifyProcessFinished(savePicture, imageInfo, this.params.targetHandler, this.params.mPictureListener);
    }
}
