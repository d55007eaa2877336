/*
 * Fixed-size render destination for one program: when enabled, drawing goes into a lazily created
 * offscreen texture through its own framebuffer, otherwise into the default framebuffer. beginDraw
 * binds, clears to transparent black and sets the viewport; endDraw unbinds.
 */
package com.alipay.android.phone.gles;

import android.opengl.GLES20;

import com.alipay.multimedia.gles.GlFrameBuffer;
import com.alipay.multimedia.gles.GlTexture;

final class RenderTarget {
    private int width;
    private int height;

    TextureProgram program;
    GlFrameBuffer frameBuffer;
    GlTexture texture;
    boolean enabled = true;

    public RenderTarget(TextureProgram program, int width, int height) {
        this.width = width;
        this.height = height;
        this.program = program;
    }

    public final void beginDraw() {
        if (enabled) {
            if (texture == null) {
                texture = new GlTexture(GLES20.GL_TEXTURE_2D, width, height);
                frameBuffer = new GlFrameBuffer(texture.getID());
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.getID());
        } else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(0, 0, width, height);
    }

    public final int endDraw() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Returns the offscreen texture id only when enabled and a texture was made, otherwise -1.
        return (enabled && (texture != null)) ? texture.getID() : -1;
    }
}
