/*
 * Logs surface texture lifecycle events under the runtime class's simple name, so subclasses log
 * under their own name while reusing these hooks.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import android.graphics.SurfaceTexture;
import android.view.TextureView.SurfaceTextureListener;

import com.alipay.android.phone.device.Ant3DLog;

public class LoggingSurfaceTextureListener implements SurfaceTextureListener {
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Ant3DLog.info(getClass().getSimpleName(), this + " onSurfaceTextureAvailable, width = " + width + ", height = " + height);
    }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Ant3DLog.info(getClass().getSimpleName(), this + " onSurfaceTextureDestroyed");
        // Returning true tells TextureView to release the SurfaceTexture once this returns; a
        // subclass that keeps rendering into it must override this.
        return true;
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Ant3DLog.info(getClass().getSimpleName(), this + " onSurfaceTextureSizeChanged, width = " + width + ", height = " + height);
    }

    /**
     * Called on every frame update, so nothing is logged here.
     */
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
