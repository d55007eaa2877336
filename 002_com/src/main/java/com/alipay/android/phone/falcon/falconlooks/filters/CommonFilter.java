package com.alipay.android.phone.falcon.falconlooks.filters;

import android.opengl.GLES20;

import com.alipay.android.phone.falcon.falconlooks.gl.GlProgram;
import com.alipay.android.phone.falcon.falconlooks.gl.GlUtil;

/**
 * The draw of the one-map colour filters (charm, orange, sunshine, ice): their shaders come from
 * the renderer and read the source as inputImageTexture and their lookup map as inputImageTexture2.
 */
public class CommonFilter {

    /**
     * Draws texture (unit 1) through program with mGradientMap[0] (unit 2) into framebuffer, a
     * 4-vertex triangle strip, inside the caller's viewport.
     */
    public static void drawCommonFilter(GlProgram program, int framebuffer, int texture, float[] vertexTransformedInfo, float[] texctureTransformInfo, int[] mGradientMap) {
        drawWithMaps(program, framebuffer, texture, vertexTransformedInfo, texctureTransformInfo, mGradientMap, 1);
    }

    /**
     * Draws texture (unit 1) through program with the first mapCount maps of mGradientMap, map i on
     * unit i + 2 as inputImageTexture(i + 2), into framebuffer: a 4-vertex triangle strip, inside
     * the caller's viewport. The one-map filters draw with one map, LOMO and Walden with two.
     */
    static void drawWithMaps(GlProgram program, int framebuffer, int texture, float[] vertexTransformedInfo, float[] texctureTransformInfo, int[] mGradientMap, int mapCount) {
        int VERTEX_COORD_DIMENSION = 2;
        GLES20.glUseProgram(program.getID());
        program.setVertexAttriArray("position", VERTEX_COORD_DIMENSION, vertexTransformedInfo);
        program.setVertexAttriArray("inputTextureCoordinate", VERTEX_COORD_DIMENSION, texctureTransformInfo);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GlUtil.checkGlError("glBindTexture");
        program.setSampler2D("inputImageTexture", 1);

        for (int i = 0; i < mapCount; i++) {
            int unit = i + 2;
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mGradientMap[i]);
            program.setSampler2D("inputImageTexture" + unit, unit);
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
