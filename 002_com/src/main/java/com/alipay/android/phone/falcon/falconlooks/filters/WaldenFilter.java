package com.alipay.android.phone.falcon.falconlooks.filters;

import android.opengl.GLES20;

import com.alipay.android.phone.falcon.falconlooks.gl.GlProgram;
import com.alipay.android.phone.falcon.falconlooks.gl.GlUtil;

/**
 * The draw of the Walden filter, whose shader comes from the renderer: a colour map
 * (inputImageTexture2) and a vignette map (inputImageTexture3).
 */
public class WaldenFilter {

    /**
     * Draws texture (unit 1) through program with mGradientMap[0] (the colour map, unit 2) and
     * mGradientMap[1] (the vignette map, unit 3) into framebuffer, inside the caller's viewport.
     */
    public static void drawWaldenFilter(GlProgram program, int framebuffer, int texture, float[] vertexTransformedInfo, float[] texctureTransformInfo, int[] mGradientMap) {
        int VERTEX_COORD_DIMENSION = 2;
        GLES20.glUseProgram(program.getID());
        program.setVertexAttriArray("position", VERTEX_COORD_DIMENSION, vertexTransformedInfo);
        program.setVertexAttriArray("inputTextureCoordinate", VERTEX_COORD_DIMENSION, texctureTransformInfo);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GlUtil.checkGlError("glBindTexture");
        program.setSampler2D("inputImageTexture", 1);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mGradientMap[0]);
        program.setSampler2D("inputImageTexture2", 2);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mGradientMap[1]);
        program.setSampler2D("inputImageTexture3", 3);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
