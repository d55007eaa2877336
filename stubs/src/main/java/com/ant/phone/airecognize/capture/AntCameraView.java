/*
 * Stand-in for the capture camera engine's preview view (com.ant.phone.airecognize.capture, the
 * camera module behind the AI capture screen, which the build cannot have). Only the members the
 * project calls. The engine is not there, so no camera opens: once attached the view tells its
 * record listener of a camera error (code 100), and a picture request ends in onPictureTakenError.
 */
package com.ant.phone.airecognize.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ant.phone.airecognize.permission.APVideoRecordRsp;

public class AntCameraView extends FrameLayout {
    private final CameraParams mParams;
    private Object mHost;
    private OnRecordListener mRecordListener;

    public AntCameraView(Context context, CameraParams params) {
        super(context);
        this.mParams = params;
    }

    /** The activity or fragment that hosts the view (it answers the permission requests). */
    public void setActivityOrFragment(Object host) {
        this.mHost = host;
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.mRecordListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRecordListener != null) {
            APVideoRecordRsp rsp = new APVideoRecordRsp();
            rsp.mRspCode = 100;
            mRecordListener.onError(rsp);
        }
    }

    /** Takes a picture; with no camera the listener hears onPictureTakenError at once. */
    public void takePicture2(TakePictureListener listener) {
        if (listener != null) {
            listener.onPictureTakenError(100, null);
        }
    }

    public void releaseCamera() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public interface TakePictureListener {
        void onPictureTaken(Bitmap bitmap, Camera camera);

        void onPictureTakenError(int reason, Camera camera);

        void onPictureProcessStart();

        void onPictureProcessFinish(String path, int width, int height, int orientation);

        void onPictureProcessError(int errorCode, byte[] data);
    }

    public interface OnRecordListener {
        void onPrepared(APVideoRecordRsp rsp);

        void onStart();

        void onInfo(int what, Bundle extra);

        void onFrame(byte[] data, int width, int height);

        void onFinish(APVideoRecordRsp rsp);

        void onCancel();

        void onError(APVideoRecordRsp rsp);
    }
}
