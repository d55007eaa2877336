package com.alipay.android.phone.mobilecommon.multimedia.widget;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APDetectionResult;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoRecordRsp;

/**
 * A camera preview that takes pictures and records short videos; its listeners hear about a
 * picture being taken and processed, faces found on the preview, and each step of a recording.
 */
public abstract class SightCameraView extends FrameLayout {

    public SightCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hears about a picture: the shot itself, then its processing into a saved file. */
    public interface TakePictureListener {
        void onPictureTaken(byte[] data, Camera camera);

        void onPictureTakenError(int errorCode, Camera camera);

        void onPictureProcessStart();

        /** The saved picture's path, with its width, height and orientation. */
        void onPictureProcessFinish(String path, int width, int height, int orientation);

        void onPictureProcessError(int errorCode, byte[] data);
    }

    /** Hears what face detection found on a preview frame. */
    public interface FaceDetectionListener {
        void onFaceDetection(APDetectionResult result);
    }

    /** Hears each step of a recording. */
    public interface OnRecordListener {
        void onPrepared(APVideoRecordRsp rsp);

        void onStart();

        void onInfo(int what, Bundle extra);

        void onFinish(APVideoRecordRsp rsp);

        void onCancel();

        void onError(APVideoRecordRsp rsp);
    }
}
