package com.alipay.android.phone.mobilecommon.multimedia.video.data;

import android.hardware.Camera;

/**
 * What a camera view tells its record listener: a response code (1 to 6 microphone, 100 camera,
 * 200 storage, 300 storage full), the camera in use, and for a finished video its id, size,
 * orientation and duration.
 */
public class APVideoRecordRsp {
    public int mRspCode;
    public Camera mCamera;
    public String mId;
    public int mWidth;
    public int mHeight;
    public int mOrientation;
    public long duration;
}
