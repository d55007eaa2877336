/*
 * Holds one video frame, its time position and its bitmap; update replaces both fields in place,
 * so one instance can be reused for later frames.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video;

import android.graphics.Bitmap;

/**
 * 视频帧数据
 */
public class VideoFrame {

    /**
     * 视频帧在视频中的时间位置
     */
    public long position;

    /**
     * 视频帧数据
     */
    public Bitmap bitmap;


    public VideoFrame(long position, Bitmap bitmap) {
        this.position = position;
        this.bitmap = bitmap;
    }

    /**
     * 更新该视频帧
     */
    public void update(long position, Bitmap bitmap) {
        this.position = position;
        this.bitmap = bitmap;
    }
}
