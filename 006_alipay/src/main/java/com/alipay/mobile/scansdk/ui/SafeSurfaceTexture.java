/*
 * A SurfaceTexture whose setDefaultBufferSize passes the size to the platform only when called off
 * the main thread; on the main thread that call is skipped and the size is only logged.
 */
package com.alipay.mobile.scansdk.ui;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.os.Looper;

import com.alipay.mobile.bqcscanservice.Logger;

@TargetApi(26)
public class SafeSurfaceTexture extends SurfaceTexture {
    private static final String TAG = "APSurfaceTexture";

    public SafeSurfaceTexture(boolean singleBufferMode) {
        super(singleBufferMode);
    }

    @Override
    public void setDefaultBufferSize(int width, int height) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            super.setDefaultBufferSize(width, height);
        }
        Logger.d(TAG, "setDefaultBufferSize, size:", width, "x", height);
    }
}
