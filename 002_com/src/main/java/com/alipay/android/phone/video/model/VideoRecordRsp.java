package com.alipay.android.phone.video.model;

/**
 * The answer of a screen recording of the 3D view: the file it wrote, or why it could not record
 * (102 no storage, 103 recording not supported on the device).
 */
public class VideoRecordRsp {
    /**
     * 0 when the recording finished; otherwise the reason it stopped or never started.
     */
    public int mErrCode;
    /**
     * The video file the recording was written to.
     */
    public String mPath;

    @Override
    public String toString() {
        return "VideoRecordRsp{mErrCode=" + mErrCode + ", mPath='" + mPath + "'}";
    }
}
