package com.alipay.multimedia.gles;

import java.nio.FloatBuffer;

/**
 * Draws a texture over the whole viewport with a Texture2dProgram.
 */
public class FullFrameRect {
    private static final float[] FULL_RECTANGLE_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };
    private static final float[] FULL_RECTANGLE_TEX_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };
    private static final FloatBuffer VERTEX_BUF = GlUtil.createFloatBuffer(FULL_RECTANGLE_COORDS);
    private static final FloatBuffer TEX_BUF = GlUtil.createFloatBuffer(FULL_RECTANGLE_TEX_COORDS);
    private static final int VERTEX_COUNT = FULL_RECTANGLE_COORDS.length / 2;

    private Texture2dProgram mProgram;

    public FullFrameRect(Texture2dProgram program) {
        mProgram = program;
    }

    /**
     * With doEglCleanup the program is deleted too, which needs its context current.
     */
    public void release(boolean doEglCleanup) {
        if (mProgram != null) {
            if (doEglCleanup) {
                mProgram.release();
            }
            mProgram = null;
        }
    }

    public int createTextureObject() {
        return mProgram.createTextureObject();
    }

    /** Draws with the identity MVP matrix. */
    public void drawFrame(int textureId, float[] texMatrix) {
        drawFrame(textureId, texMatrix, GlUtil.IDENTITY_MATRIX);
    }

    public void drawFrame(int textureId, float[] texMatrix, float[] mvpMatrix) {
        mProgram.draw(mvpMatrix, VERTEX_BUF, VERTEX_COUNT, TEX_BUF, textureId, texMatrix);
    }

    /**
     * The program must be of type TEXTURE_EXT_TRANSPARENT.
     */
    public void drawFrameTransparent(int textureId, float[] texMatrix, float[] mvpMatrix) {
        mProgram.draw(mvpMatrix, VERTEX_BUF, VERTEX_COUNT, TEX_BUF, textureId, texMatrix);
    }

    /**
     * The program must be of type TEXTURE_EXT_CLEAR_BACK.
     */
    public void drawFrameClearBack(int textureId, float[] texMatrix, float[] mvpMatrix, float alpha, float fade,
                                   int width, int inverted, int mode) {
        mProgram.drawClearBack(mvpMatrix, VERTEX_BUF, VERTEX_COUNT, TEX_BUF, textureId, texMatrix, alpha, fade,
                width, inverted, mode);
    }
}
