package com.alipay.android.phone.video.model;

/**
 * Which touch gestures move the model in the 3D view: drag, rotate and scale. Each is on until a
 * scene's animation config turns it off.
 */
public class GestureConfig {
    public boolean mDrag = true;
    public boolean mRotate = true;
    public boolean mScale = true;

    public GestureConfig() {
    }

    public GestureConfig(boolean drag, boolean rotate, boolean scale) {
        this.mDrag = drag;
        this.mRotate = rotate;
        this.mScale = scale;
    }

    @Override
    public String toString() {
        return "GestureConfig{mDrag=" + mDrag + ", mRotate=" + mRotate + ", mScale=" + mScale + "}";
    }
}
