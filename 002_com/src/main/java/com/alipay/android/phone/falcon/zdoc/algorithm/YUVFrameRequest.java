/*
 * A frame request made of the raw YUV bytes and an optional bitmap, plus the size, screen,
 * rotation and region inherited from FrameBase; the array and the bitmap are kept by reference,
 * not copied.
 */
package com.alipay.android.phone.falcon.zdoc.algorithm;

import android.graphics.Bitmap;

public class YUVFrameRequest extends FrameBase {
    private Bitmap bitmap;
    private byte[] inputYUVFrame;

    public void setInputYUVFrame(byte[] data) {
        this.inputYUVFrame = data;
    }

    public byte[] getInputYUVFrame() {
        return this.inputYUVFrame;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }
}
