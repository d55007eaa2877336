package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.processor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.Size;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APTakePictureOption;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.OrientationDetector;
import com.alipay.multimedia.img.ImageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a picture with the camera and hands the raw JPEG to a subclass to process
 * (doPictureProcess); gives it the steps a processor shares: fitting the picture to the preview,
 * saving it turned upright, and telling the listener on its handler's thread.
 */
public abstract class TakePictureProcessor {
    private static final String TAG = "TakePictureProcessor";
    private static final String PICTURE_DIR = "picture";

    /**
     * The listener hears of the shot, then of its processing, on the looper's thread (the main one
     * when null). Throws when there is no camera.
     */
    public void takePicture(Camera camera, final int cameraId, final TakePictureListener listener, Looper looper,
            final CameraParams params, final APTakePictureOption option) {
        if (camera == null) {
            throw new IllegalStateException("no camera to take a picture with");
        }
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        camera.takePicture(null, null, new PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, final Camera cam) {
                if (listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPictureTaken(data, cam);
                            listener.onPictureProcessStart();
                        }
                    });
                }
                Size size;
                try {
                    size = cam.getParameters().getPictureSize();
                } catch (RuntimeException e) {
                    Logger.E(TAG, e, "getPictureSize error");
                    notifyProcessPictureError(handler, listener, 1, data);
                    return;
                }
                doPictureProcess(cam, handler, listener, data, params, size, pictureOrientation(cameraId, params), option);
            }
        });
    }

    /** Processes the raw picture; ends with notifyProcessFinished or notifyProcessPictureError. */
    protected abstract void doPictureProcess(Camera camera, Handler handler, TakePictureListener listener, byte[] data,
            CameraParams cameraParams, Size size, int orientation, APTakePictureOption option);

    /**
     * Degrees the picture is turned by to stand upright: the sensor's mounting, and, when the params
     * ask for it, how the device is held (a front camera turns the other way).
     */
    private int pictureOrientation(int cameraId, CameraParams params) {
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int device = 0;
        if (params == null || (params.autoRotateTakenPicture && !params.mIgnoreOrientation)) {
            device = OrientationDetector.getInstance(AppUtils.getApplicationContext()).getDevOrientation();
        }
        if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation - device + 360) % 360;
        }
        return (info.orientation + device) % 360;
    }

    /**
     * Crops the picture at its centre to the ratio of the preview the params give (width x height,
     * as the picture lies on the sensor); the picture itself when the params give no size.
     */
    protected Bitmap convertPicture(Bitmap bitmap, byte[] data, Size size, CameraParams params) {
        if (bitmap == null || params == null || params.width <= 0 || params.height <= 0) {
            return bitmap;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int pw = Math.max(params.width, params.height);
        int ph = Math.min(params.width, params.height);
        if (bh > bw) {
            int t = pw;
            pw = ph;
            ph = t;
        }
        int w = bw;
        int h = bw * ph / pw;
        if (h > bh) {
            h = bh;
            w = bh * pw / ph;
        }
        if (w == bw && h == bh) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, (bw - w) / 2, (bh - h) / 2, w, h);
    }

    /**
     * Turns the picture by orientation degrees and saves it as a JPEG in the app's cache; outSize gets
     * the saved width (x) and height (y). Null when it can't be saved.
     */
    protected String savePicture(Bitmap bitmap, int orientation, Point outSize, CameraParams params, APTakePictureOption option) {
        if (bitmap == null) {
            return null;
        }
        Bitmap upright = bitmap;
        if (orientation % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File dir = new File(AppUtils.getApplicationContext().getCacheDir(), PICTURE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Logger.E(TAG, "savePicture can't make dir: " + dir);
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!upright.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
        } catch (IOException e) {
            Logger.E(TAG, e, "savePicture error: " + file);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.E(TAG, e, "savePicture close error");
                }
            }
        }
        if (outSize != null) {
            outSize.set(upright.getWidth(), upright.getHeight());
        }
        return file.getAbsolutePath();
    }

    /** Tells the listener the saved picture's path, size and rotation, on the handler's thread. */
    protected void notifyProcessFinished(final String path, final ImageInfo info, Handler handler, final TakePictureListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (info != null) {
                    listener.onPictureProcessFinish(path, info.width, info.height, info.rotation);
                } else {
                    listener.onPictureProcessFinish(path, 0, 0, 0);
                }
            }
        });
    }

    /** Tells the listener the error code, with the raw picture, on the handler's thread. */
    protected void notifyProcessPictureError(Handler handler, final TakePictureListener listener, final int code, final byte[] data) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPictureProcessError(code, data);
            }
        });
    }
}
