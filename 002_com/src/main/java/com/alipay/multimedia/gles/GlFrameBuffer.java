package com.alipay.multimedia.gles;

import android.opengl.GLES20;

/**
 * A GL frame buffer drawing into one 2D texture. Must be made and released on a thread with a
 * current GL context.
 */
public class GlFrameBuffer {

    private final int[] mFrameBuffer = new int[1];

    public GlFrameBuffer(int textureId) {
        GLES20.glGenFramebuffers(1, mFrameBuffer, 0);
        GlUtil.checkGlError("glGenFramebuffers");
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId, 0);
        GlUtil.checkGlError("glFramebufferTexture2D");
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public int getID() {
        return mFrameBuffer[0];
    }

    public void release() {
        if (mFrameBuffer[0] != 0) {
            GLES20.glDeleteFramebuffers(1, mFrameBuffer, 0);
            mFrameBuffer[0] = 0;
        }
    }
}
