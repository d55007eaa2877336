package com.alipay.multimedia.gles;

import android.opengl.GLES20;

import java.nio.IntBuffer;

/**
 * Owns one GL texture name. The constructors issue GLES20 calls, so they must run on a thread with
 * a current GL context, and the owner calls release() on that same context.
 */
public class GlTexture {
    private IntBuffer mTextureBuffer;

    /**
     * A texture name of the given target (such as the external OES target a SurfaceTexture fills),
     * bound and set to linear filtering with edges clamped; no storage is allocated.
     */
    public GlTexture(int target) {
        mTextureBuffer = IntBuffer.allocate(1);
        GLES20.glGenTextures(1, mTextureBuffer);
        GlUtil.checkGlError("glGenTextures");
        GLES20.glBindTexture(target, mTextureBuffer.get(0));
        GlUtil.checkGlError("glBindTexture");
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlUtil.checkGlError("glTexParameter");
    }

    /**
     * A GL_TEXTURE_2D texture gets width x height RGBA storage (left unfilled) and linear filtering
     * with edges clamped; any other target only has a name generated and bound.
     */
    public GlTexture(int target, int width, int height) {
        mTextureBuffer = IntBuffer.allocate(1);
        GLES20.glGenTextures(1, mTextureBuffer);
        GlUtil.checkGlError("glGenTextures");
        GLES20.glBindTexture(target, mTextureBuffer.get(0));
        GlUtil.checkGlError("glBindTexture");
        if (target == GLES20.GL_TEXTURE_2D) {
            GLES20.glTexImage2D(target, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }

    public int getID() {
        return mTextureBuffer.get(0);
    }

    /**
     * A second call does nothing.
     */
    public void release() {
        if (mTextureBuffer != null) {
            GLES20.glDeleteTextures(1, mTextureBuffer);
            mTextureBuffer = null;
        }
    }
}
