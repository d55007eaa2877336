/*
 * Default tracker behaviour for subclasses to override: it keeps the TrackEnvironment and int type
 * given at construction, every lifecycle and callback hook does nothing, and transformFrame leaves
 * frames untransformed by returning GlUtil.IDENTITY_MATRIX.
 */
package com.alipay.android.phone.gyroscope;

import com.alipay.multimedia.gles.GlUtil;

public abstract class BaseTracker2 implements com.alipay.android.phone.gyroscope.TrackCallback {
	protected TrackEnvironment context;
	protected int type;
	
	BaseTracker2(TrackEnvironment context, int type) {
        this.context = context;
        this.type = type;
	}

    public void resume() {
    }

    public void onFocus(float x, float y) {
    }

    public void onFrameTime(long renderTimeCost, long readYuvTimeCost) {
    }

    public float[] transformFrame(byte[] frameData, int width, int height) {
        return GlUtil.IDENTITY_MATRIX;
    }

    public void stop() {
    }

    public void start() {
    }
}
