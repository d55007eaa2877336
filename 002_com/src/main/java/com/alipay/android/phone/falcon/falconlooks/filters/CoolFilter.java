/*
 * Holds a colour-grading fragment shader and the draw call that applies it to one texture into a
 * framebuffer. Each channel goes through two lookups in row 0 of a gradient-map texture: first its
 * own r, g or b, then the alpha at that result. The shader then scales by 1.25, subtracts 0.12549,
 * and blends 54.9% back toward the original. With an identity map, 0.8 becomes 0.87451 and ends
 * near 0.8336 (0.8*0.549 + 0.87451*0.451).
 */
package com.alipay.android.phone.falcon.falconlooks.filters;

import android.opengl.GLES20;

import com.alipay.android.phone.falcon.falconlooks.gl.GlProgram;

public class CoolFilter {

    /**
     * The clamp lines are commented out inside the string, so unclamped values reach gl_FragColor;
     * alpha is always written as 1.0.
     */
    public final static String FILTER_COOL_SHADER = " varying highp vec2 textureCoordinate;\n" +
    " precision highp float;\n" +
    " \n" +
    " uniform sampler2D inputImageTexture;\n" +
    " uniform sampler2D inputImageTexture2;\n" +
    " \n" +
    " void main()\n" +
    "{\n" +
    "    lowp vec4 textureColor;\n" +
    "    lowp vec4 textureColorOri;\n" +
    "    \n" +
    "    float xCoordinate = textureCoordinate.x;\n" +
    "    float yCoordinate = textureCoordinate.y;\n" +
    "    \n" +
    "    highp float redCurveValue;\n" +
    "    highp float greenCurveValue;\n" +
    "    highp float blueCurveValue;\n" +
    "    \n" +
    "    textureColor = texture2D( inputImageTexture, vec2(xCoordinate, yCoordinate));\n" +
    "    textureColorOri = textureColor;\n" +
    "    // step1 curve\n" +
    "    redCurveValue = texture2D(inputImageTexture2, vec2(textureColor.r, 0.0)).r;\n" +
    "    greenCurveValue = texture2D(inputImageTexture2, vec2(textureColor.g, 0.0)).g;\n" +
    "    blueCurveValue = texture2D(inputImageTexture2, vec2(textureColor.b, 0.0)).b;\n" +
    "    // step2 level\n" +
    "    redCurveValue = texture2D(inputImageTexture2, vec2(redCurveValue, 0.0)).a;\n" +
    "    greenCurveValue = texture2D(inputImageTexture2, vec2(greenCurveValue, 0.0)).a;\n" +
    "    blueCurveValue = texture2D(inputImageTexture2, vec2(blueCurveValue, 0.0)).a;\n" +
    "    // step3 brightness/constrast adjust\n" +
    "    redCurveValue = redCurveValue * 1.25 - 0.12549;\n" +
    "    greenCurveValue = greenCurveValue * 1.25 - 0.12549;\n" +
    "    blueCurveValue = blueCurveValue * 1.25 - 0.12549;\n" +
    "    //redCurveValue = (((redCurveValue) > (1.0)) ? (1.0) : (((redCurveValue) < (0.0)) ? (0.0) : (redCurveValue)));\n" +
    "    //greenCurveValue = (((greenCurveValue) > (1.0)) ? (1.0) : (((greenCurveValue) < (0.0)) ? (0.0) : (greenCurveValue)));\n" +
    "    //blueCurveValue = (((blueCurveValue) > (1.0)) ? (1.0) : (((blueCurveValue) < (0.0)) ? (0.0) : (blueCurveValue)));\n" +
    "    // step4 normal blending with original\n" +
    "    textureColor = vec4(redCurveValue, greenCurveValue, blueCurveValue, 1.0);\n" +
    "    textureColor = (textureColorOri - textureColor) * 0.549 + textureColor;\n" +
    "    \n" +
    "    gl_FragColor = vec4(textureColor.r, textureColor.g, textureColor.b, 1.0);\n" +
    "}";


    //================================================================Util===================================================================

    public static void drawCoolFilter(GlProgram program, int framebuffer, int texture, float[] vertexTransformedInfo, float[] texctureTransformInfo, int[] mGradientMap) {
        // The program must expose attributes position and inputTextureCoordinate and both
        // samplers; each array holds 2D coordinates for four vertices, so at least 8 floats.
        int VERTEX_COORD_DIMENSION = 2;
        GLES20.glUseProgram(program.getID());
        //顶点数据
        program.setVertexAttriArray("position", VERTEX_COORD_DIMENSION, vertexTransformedInfo);
        //纹理数据
        program.setVertexAttriArray("inputTextureCoordinate", VERTEX_COORD_DIMENSION, texctureTransformInfo);

        // The source goes on unit 1 and the gradient map on unit 2, and each setSampler2D value
        // must match its unit; only mGradientMap[0] is read.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        program.setSampler2D("inputImageTexture", 1);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mGradientMap[0]);
        program.setSampler2D("inputImageTexture2", 2);

        //绑定缓冲区渲染，后面不用调一次存储操作了——自动存到自己定义的FrameBuffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);

        //============真正画的4个顶点坐标===========
        int primitiveCount = 4;
        // Four vertices as a triangle strip make one quad; the framebuffer stays bound after
        // return, so later draws also target it until the caller rebinds.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, primitiveCount);
    }
}
