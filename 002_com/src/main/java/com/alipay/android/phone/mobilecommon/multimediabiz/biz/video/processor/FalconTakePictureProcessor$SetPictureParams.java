/*
 * Holds what one capture needs after Falcon has rendered it: the handler and listener for
 * callbacks, the original picture bytes for error reports, and the orientation, camera params and
 * options used for saving. CapturePictureTask creates and queues one per capture,
 * onHandleProcessBitmapFinish takes it out, and SaveRenderedPictureTask reads it.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.processor;

import android.graphics.Bitmap;
import android.os.Handler;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APTakePictureOption;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener;

class FalconTakePictureProcessor$SetPictureParams {

    final FalconTakePictureProcessor processor;
    public CameraParams cameraParams;
    /**
     * The converted bitmap sent to Falcon; the picture that is saved is the rendered bitmap that
     * comes back.
     */
    public Bitmap mBitmap;
    public TakePictureListener mPictureListener;
    public APTakePictureOption option;
    public int orientation;
    /**
     * Passed to notifyProcessPictureError when rendering or saving fails.
     */
    public byte[] originalData;
    public Handler targetHandler;

    public FalconTakePictureProcessor$SetPictureParams(FalconTakePictureProcessor falconTakePictureProcessor, Handler handler, TakePictureListener takePictureListener, Bitmap bitmap, byte[] originalData, int orientation, CameraParams cameraParams, APTakePictureOption option) {
        this.processor = falconTakePictureProcessor;
        this.targetHandler = handler;
        this.mPictureListener = takePictureListener;
        this.mBitmap = bitmap;
        this.originalData = originalData;
        this.orientation = orientation;
        this.cameraParams = cameraParams;
        this.option = option;
    }
}
