/*
 * Holds a shared tone-adjustment shader and two draw helpers that feed it. The overload taking a
 * framebuffer id binds it and uploads the three params. The shorter one draws into whatever
 * framebuffer is bound and sets no params. Both put the source texture on unit 1 and draw a
 * four-vertex triangle strip.
 */
package com.alipay.android.phone.falcon.falconlooks.filters;

import android.opengl.GLES20;

import com.alipay.android.phone.falcon.falconlooks.gl.GlProgram;

public class basefilter {

    /**
     * Per channel: add params and clamp, move 25% toward that, then stretch contrast by 1.25
     * around 0.5 and clamp; alpha is kept. E.g. 0.6 with param 0.2 gives 0.8, then 0.65, then
     * 0.6875.
     */
    public static final String CHANGE_TUNE_FRAG_SHADER = "precision highp float;\n" +
        "varying highp vec2 textureCoordinate; \n" +
        "\n" +
        "uniform sampler2D inputImageTexture; \n" +
        "uniform vec3 params;\n" +
        "void main() \n" +
        "{ \n" +
        "  vec4 originColor = texture2D(inputImageTexture, textureCoordinate); \n" +
        "  float mixture = 0.25;\n" +
        "  float percent = 1.0/0.8;\n" +
        "  vec3 color1 = clamp((originColor.rgb + params),0.0,1.0);\n" +
        "  vec3 color2 = clamp((mix(originColor.rgb,color1,mixture)),0.0,1.0);\n" +
        "  gl_FragColor = vec4(clamp(((color2-0.5)*percent +0.5),0.0,1.0), originColor.a);\n" +
        "} ";
    //================================================================params===================================================================
    public static int GRAY = 1, WALDEN = 2, LOMO = 3, ROMANCE = 4, N1997 = 5, COOL = 6, LATTE = 7, HEALTHY = 8;

    /**
     * 直接画特效图到指定的FrameBuffer
     * @param program
     * @param frameBufferID
     * @param textureID
     * @param vertexTransformedInfo
     * @param textureTransformInfo
     * @param param
     */
    public static void drawBaseFilter(GlProgram program, int frameBufferID, int textureID, float[] vertexTransformedInfo, float[] textureTransformInfo, float[] param) {
        int VERTEX_COORD_DIMENSION = 2;
        GLES20.glUseProgram(program.getID());
        program.setVertexAttriArray("position", VERTEX_COORD_DIMENSION, vertexTransformedInfo);

        program.setVertexAttriArray("inputTextureCoordinate", VERTEX_COORD_DIMENSION, textureTransformInfo);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureID);
        program.setSampler2D("inputImageTexture", 1);
        // param must carry at least three floats to fill the vec3.
        program.setFloatVec3("params", param);
        //绑定缓冲区渲染，后面不用调一次存储操作了——自动存到自己定义的FrameBuffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferID);
        //============真正画的4个顶点坐标===========
        int primitiveCount = 4;
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, primitiveCount);
    }

    /**
     * 不绑定FrameBuffer，画到当前绑定的目标上
     */
    public static void drawBaseFilter(GlProgram program, int textureID, float[] vertexTransformedInfo, float[] textureTransformInfo) {
        // params is not set here, so the shader uses the value last uploaded to this program, or
        // zero if none was, and zero still applies the contrast stretch.
        int VERTEX_COORD_DIMENSION = 2;
        GLES20.glUseProgram(program.getID());
        program.setVertexAttriArray("position", VERTEX_COORD_DIMENSION, vertexTransformedInfo);

        program.setVertexAttriArray("inputTextureCoordinate", VERTEX_COORD_DIMENSION, textureTransformInfo);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureID);
        program.setSampler2D("inputImageTexture", 1);
        int primitiveCount = 4;
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, primitiveCount);
    }
}
