package com.alipay.android.phone.mobilecommon.multimedia.widget;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APTakePictureOption;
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

    /** Takes a picture; the listener hears of it on the looper's thread (the main one when null). */
    public abstract void takePicture(TakePictureListener listener, Looper callbackLooper);

    /** As above, with the options of the picture; a view that has none takes the picture as above. */
    public void takePicture(TakePictureListener listener, Looper callbackLooper, APTakePictureOption option) {
        takePicture(listener, callbackLooper);
    }

    /** Opens the camera again in the given mode (0 video, 1 picture) and returns it. */
    public abstract Camera reopenCamera(int mode);

    /** Turns to the other camera (back or front) and returns it. */
    public abstract Camera switchCamera();

    /** Starts recording; returns 0 when the recording started. */
    public abstract int startRecord();

    /** Ends the recording and keeps it; release also lets the camera go. */
    public abstract void stopRecord(boolean release);

    /** Ends the recording and drops what was recorded. */
    public abstract void cancelRecord();

    public abstract boolean isRecording();

    /** The strength of the live beauty filter; 0 turns it off. */
    public abstract void setBeautyValue(int value);

    /** The material (effect) drawn over the preview. */
    public abstract void setSelectedMaterial(String materialId);

    /** The colour filter of the preview. */
    public abstract void setSelectedFilter(int filterId);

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
