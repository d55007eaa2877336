// Stand-in for the phone's camera and the native media encoder, which are not in this build (the
// project's camera views need the media player library's native encoder, which no part or registry
// has). Only the members the project calls: a picture is a small solid-colour JPEG written to the
// app's cache dir and reported to the listener; no camera is opened, and recording reports an
// error to the record listener, as there is no encoder.
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoRecordRsp;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StandInCameraView extends SightCameraView {
    private static final int PICTURE_WIDTH = 64;
    private static final int PICTURE_HEIGHT = 48;
    /** The code of a picture that could not be saved. */
    private static final int ERROR_SAVE_PICTURE = 103;
    /** The record listener's code of a camera error (1 to 6 microphone, 100 camera, 200 storage). */
    private static final int RSP_CAMERA_ERROR = 100;

    private final OnRecordListener recordListener;

    public StandInCameraView(Context context, OnRecordListener recordListener) {
        super(context, null);
        this.recordListener = recordListener;
    }

    @Override
    public void takePicture(final TakePictureListener listener, Looper callbackLooper) {
        new Handler(callbackLooper != null ? callbackLooper : Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.GRAY);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                bitmap.recycle();
                byte[] data = out.toByteArray();
                listener.onPictureTaken(data, null);
                listener.onPictureProcessStart();
                File file = new File(getContext().getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream fileOut = new FileOutputStream(file)) {
                    fileOut.write(data);
                } catch (IOException e) {
                    listener.onPictureProcessError(ERROR_SAVE_PICTURE, data);
                    return;
                }
                listener.onPictureProcessFinish(file.getAbsolutePath(), PICTURE_WIDTH, PICTURE_HEIGHT, 0);
            }
        });
    }

    /** No camera is opened. */
    @Override
    public Camera reopenCamera(int mode) {
        return null;
    }

    /** No camera is opened. */
    @Override
    public Camera switchCamera() {
        return null;
    }

    /** There is no encoder: the record listener hears of a camera error. */
    @Override
    public int startRecord() {
        final APVideoRecordRsp rsp = new APVideoRecordRsp();
        rsp.mRspCode = RSP_CAMERA_ERROR;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                recordListener.onError(rsp);
            }
        });
        return -1;
    }

    @Override
    public void stopRecord(boolean release) {
    }

    @Override
    public void cancelRecord() {
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    /** No preview to filter. */
    @Override
    public void setBeautyValue(int value) {
    }

    @Override
    public void setSelectedMaterial(String materialId) {
    }

    @Override
    public void setSelectedFilter(int filterId) {
    }
}
