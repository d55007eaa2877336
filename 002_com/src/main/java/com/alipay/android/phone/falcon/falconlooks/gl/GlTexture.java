/*
 * Wraps one OpenGL ES 2.0 texture object: each constructor generates a texture name into a
 * one-element IntBuffer, binds it, fills it from a size, a Bitmap, a FloatBuffer or a byte array,
 * and sets linear filtering with clamp-to-edge wrapping. getID hands the name to drawing code and
 * release deletes it. All GLES20 calls act on the GL context current on the calling thread, so
 * construction, use and release belong on that thread, and each constructor leaves its new texture
 * bound to its target.
 */
package com.alipay.android.phone.falcon.falconlooks.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class GlTexture {
    /**
     * Holds the single texture name written by glGenTextures; release sets it to null, after which
     * getID throws a NullPointerException.
     */
    private IntBuffer mTextureBuffer;

    public GlTexture(int type, int width, int height) {
        mTextureBuffer = IntBuffer.allocate(1);
        GLES20.glGenTextures(1, mTextureBuffer);
        GlUtil.checkGlError("glGenTextures");
        GLES20.glBindTexture(type, mTextureBuffer.get(0));
        GlUtil.checkGlError("glBindTexture");

        // Only a 2D target gets storage and parameters here; any other type is just generated and
        // bound, keeping the GL default parameters.
        if (type == GLES20.GL_TEXTURE_2D) {
            // A null data pointer allocates width by height RGBA storage with undefined contents,
            // to be filled later, for example by rendering into it.
            GLES20.glTexImage2D(type, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }

    public GlTexture(Bitmap bitmap) {
        final int type = GLES20.GL_TEXTURE_2D;
        mTextureBuffer = IntBuffer.allocate(1);
        GLES20.glGenTextures(1, mTextureBuffer);
        GlUtil.checkGlError("glGenTextures");
        GLES20.glBindTexture(type, mTextureBuffer.get(0));
        GlUtil.checkGlError("glBindTexture");

        // GLUtils takes the width and height from the bitmap itself, so no size is passed.
        GLUtils.texImage2D(type, 0, GLES20.GL_RGBA, bitmap, GLES20.GL_UNSIGNED_BYTE, 0);
        GlUtil.checkGlError("texImage2D");

        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    @SuppressWarnings("unused")
    public GlTexture(FloatBuffer textureByteBuffer, int width, int height) {
        final int type = GLES20.GL_TEXTURE_2D;
        mTextureBuffer = IntBuffer.allocate(1);

        // Selects texture unit 0 before binding, so the texture is attached to that unit; unlike
        // the other constructors this one makes no error checks.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 4);

        GLES20.glGenTextures(1, mTextureBuffer);
        GLES20.glBindTexture(type, mTextureBuffer.get(0));
        GLES20.glTexImage2D(type, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, textureByteBuffer);

        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    @SuppressWarnings("unused")
    public GlTexture(byte[] texture, int width, int height) {
        final int type = GLES20.GL_TEXTURE_2D;
        // A row alignment of 1 lets rows of any width be read without padding; it is context
        // state, so it stays in force for later uploads from other code.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        mTextureBuffer = IntBuffer.allocate(1);
        GLES20.glGenTextures(1, mTextureBuffer);
        GlUtil.checkGlError("glGenTextures");
        GLES20.glBindTexture(type, mTextureBuffer.get(0));
        GlUtil.checkGlError("glBindTexture");

        ByteBuffer textureData = GlUtil.createByteBuffer(texture);
        GLES20.glTexImage2D(type, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, textureData);
        GlUtil.checkGlError("texImage2D");

        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    public int getID() {
        return mTextureBuffer.get(0);
    }

    /**
     * A second call does nothing because the buffer is already null.
     */
    public void release() {
        if (mTextureBuffer != null) {
            GLES20.glDeleteTextures(1, mTextureBuffer);
            mTextureBuffer = null;
        }
    }
}
