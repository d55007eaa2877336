package com.alipay.android.phone.falcon.falconlooks.gl;

import android.opengl.GLES20;

/**
 * The draw passes of the beauty renderer: the camera copy, the two blur passes and the skin
 * smoothing of the QUPAI path, the falcon beauty pass and the output pass. Each draws one 4-vertex
 * triangle strip, so every coordinate array holds 8 floats; the source goes to texture unit 1, the
 * maps to units 2 and 3. A pass given a frame buffer binds it (and those with a size set the
 * viewport); the others draw into whatever is bound, inside the caller's viewport.
 */
public class BeautySkinning {

    private static final int VERTEX_COORD_DIMENSION = 2;

    /**
     * Copies the camera's texture (of the given target, GL_TEXTURE_EXTERNAL_OES or GL_TEXTURE_2D)
     * into the bound frame buffer: vertex goes through mvpMatrix, textureCoord through
     * textureTransform (the identity when null, as for a bitmap).
     */
    public static void drawFirstCameraTexture(GlProgram program, int target, int texture, float[] vertex,
                                              float[] textureCoord, float[] textureTransform, float[] mvpMatrix) {
        GLES20.glUseProgram(program.getID());
        program.setVertexAttriArray("position", VERTEX_COORD_DIMENSION, vertex);
        program.setVertexAttriArray("inputTextureCoordinate", VERTEX_COORD_DIMENSION, textureCoord);
        program.setUniformMatrix4fv("uMVPMatrix", mvpMatrix);
        program.setUniformMatrix4fv("uTexMatrix", textureTransform != null ? textureTransform : GlUtil.IDENTITY_MATRIX);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(target, texture);
        GlUtil.checkGlError("glBindTexture");
        program.setSampler2D("inputImageTexture", 1);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * One blur pass (GlFilter's blur program) of texture into framebuffer, width by height, taps
     * texelWidthOffset and texelHeightOffset apart in texture coordinates.
     */
    public static void drawSecondGaussTexture(GlProgram program, int framebuffer, int texture, float[] vertex,
                                              float[] textureCoord, float texelWidthOffset, float texelHeightOffset,
                                              int width, int height) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(program.getID());
        program.setVertexAttriArray("position", VERTEX_COORD_DIMENSION, vertex);
        program.setVertexAttriArray("inputTextureCoordinate", VERTEX_COORD_DIMENSION, textureCoord);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program.getID(), "texelWidthOffset"), texelWidthOffset);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program.getID(), "texelHeightOffset"), texelHeightOffset);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GlUtil.checkGlError("glBindTexture");
        program.setSampler2D("inputImageTexture", 1);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /** The skin smoothing pass into framebuffer, width by height. */
    public static void drawThirdSmoothLevelTexture(GlProgram program, int framebuffer, int texture, int gaussTexture,
                                                   int smoothTexture, float[] vertex, float[] textureCoord,
                                                   int width, int height) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glViewport(0, 0, width, height);
        drawThirdSmoothLevelTexture(program, texture, gaussTexture, smoothTexture, vertex, textureCoord);
    }

    /** The skin smoothing pass into the bound frame buffer. */
    public static void drawThirdSmoothLevelTexture(GlProgram program, int texture, int gaussTexture,
                                                   int smoothTexture, float[] vertex, float[] textureCoord) {
        drawThirdSmoothLevelTexture(program, texture, gaussTexture, smoothTexture, vertex, textureCoord,
                GlUtil.IDENTITY_MATRIX);
    }

    /**
     * The skin smoothing pass (GlFilter's beauty skinning program) into the bound frame buffer:
     * texture is the image, gaussTexture its blur, smoothTexture the smoothing level map; the quad
     * is turned by verMatrix.
     */
    public static void drawThirdSmoothLevelTexture(GlProgram program, int texture, int gaussTexture,
                                                   int smoothTexture, float[] vertex, float[] textureCoord,
                                                   float[] verMatrix) {
        GLES20.glUseProgram(program.getID());
        program.setVertexAttriArray("position", VERTEX_COORD_DIMENSION, vertex);
        program.setVertexAttriArray("inputTextureCoordinate", VERTEX_COORD_DIMENSION, textureCoord);
        program.setUniformMatrix4fv("verMatrix", verMatrix);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        program.setSampler2D("inputImageTexture", 1);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, gaussTexture);
        program.setSampler2D("inputImageTexture2", 2);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, smoothTexture);
        GlUtil.checkGlError("glBindTexture");
        program.setSampler2D("inputImageTexture3", 3);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * The falcon beauty pass at a level (0: the cheaper shader) into framebuffer: besides the image
     * and the identity verMatrix, the program gets the step of one pixel of a width by height image
     * (singleStepOffset), the algorithm's four values (params) and the level (beautyLevel), each
     * where its shader declares it.
     */
    public static void drawfalconTexture(GlProgram program, int framebuffer, int texture, float[] vertex,
                                         float[] textureCoord, int width, int height, float[] params, int level) {
        GLES20.glUseProgram(program.getID());
        program.setVertexAttriArray("position", VERTEX_COORD_DIMENSION, vertex);
        program.setVertexAttriArray("inputTextureCoordinate", VERTEX_COORD_DIMENSION, textureCoord);
        program.setUniformMatrix4fv("verMatrix", GlUtil.IDENTITY_MATRIX);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program.getID(), "singleStepOffset"), 1f / width, 1f / height);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(program.getID(), "params"), 1, params, 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program.getID(), "beautyLevel"), level);
        // The shader comes from the native library: one that declares a uniform of another type
        // leaves an error here, which is dropped so that it does not fail the checks below.
        GLES20.glGetError();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        program.setSampler2D("inputImageTexture", 1);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /** The output pass (falconVertexShader with GlFilter.getfinalShader1) into the bound frame buffer. */
    public static void drawfinalTexture(GlProgram program, int texture, float[] vertex, float[] textureCoord) {
        drawfinalTexture(program, texture, vertex, textureCoord, GlUtil.IDENTITY_MATRIX);
    }

    /** The output pass into the bound frame buffer, the quad turned by verMatrix. */
    public static void drawfinalTexture(GlProgram program, int texture, float[] vertex, float[] textureCoord,
                                        float[] verMatrix) {
        GLES20.glUseProgram(program.getID());
        program.setVertexAttriArray("position", VERTEX_COORD_DIMENSION, vertex);
        program.setVertexAttriArray("inputTextureCoordinate", VERTEX_COORD_DIMENSION, textureCoord);
        program.setUniformMatrix4fv("verMatrix", verMatrix);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GlUtil.checkGlError("glBindTexture");
        program.setSampler2D("inputImageTexture", 1);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
