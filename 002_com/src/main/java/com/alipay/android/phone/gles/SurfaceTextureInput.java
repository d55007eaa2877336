/*
 * Texture input fed by a SurfaceTexture: it owns an external OES texture, exposes its id and
 * target through TextureInput, and refreshes the frame and its transform on each updateTexture
 * call.
 */
package com.alipay.android.phone.gles;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.os.Build;
import android.os.Handler;

import com.alipay.multimedia.gles.GlTexture;

final class SurfaceTextureInput extends TextureInput {
    SurfaceTexture surfaceTexture;
    GlTexture texture;
    float[] transformMatrix2;

    public SurfaceTextureInput(SurfaceTexture.OnFrameAvailableListener listener, Handler handler) {
        int textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        texture = new GlTexture(textureTarget);
        surfaceTexture = new SurfaceTexture(texture.getID());
        transformMatrix2 = new float[16];
        if (listener != null) {
            // The overload taking a handler exists only from API 21; older versions register the
            // listener alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                surfaceTexture.setOnFrameAvailableListener(listener, handler);
            } else {
                surfaceTexture.setOnFrameAvailableListener(listener);
            }
        }

        textureId = texture.getID();
        this.textureTarget = textureTarget;
        transformMatrix = transformMatrix2;
    }

    public final void updateTexture() {
        // Must run on the thread where the owning GL context is current; the transform array is
        // rewritten in place, so transformMatrix always holds the latest values.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transformMatrix2);
        this.transformMatrix = transformMatrix2;
    }

    public final void release() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }

        if (texture != null) {
            texture.release();
        }
    }
}
