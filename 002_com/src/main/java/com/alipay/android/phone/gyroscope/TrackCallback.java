/*
 * Hooks a camera pipeline calls for focus taps, frame timestamps and per-frame transform matrices.
 */
package com.alipay.android.phone.gyroscope;

public interface TrackCallback {
    
    public abstract void onFocus(float x, float y);

    public abstract void onFrameTime(long frameTime, long currentTime);

    public abstract float[] transformFrame(byte frameData[], int frameSize, int sampleStride);
}
