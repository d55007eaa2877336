/*
 * Two greyscale filters built on the draw pattern that basefilter also uses. FILTER_GRAY_SHADER
 * keeps source alpha and sets r, g and b to the 0.299/0.587/0.114 weighted sum, so pure red gives
 * 0.299 and white stays 1.0; drawGrayFilter binds only the source texture. FILTER_GRAY_SHADER1
 * weights 0.3/0.6/0.1, reads the gradient map's red channel at x = gray, y = .16666, forces alpha
 * to 1, and is driven by drawGrayFilter1, which also binds the map. Both draw a four-vertex strip
 * into the given framebuffer and leave it bound.
 */
package com.alipay.android.phone.falcon.falconlooks.filters;

import android.opengl.GLES20;

import com.alipay.android.phone.falcon.falconlooks.gl.GlProgram;
import com.alipay.android.phone.falcon.falconlooks.gl.GlUtil;

public class GrayFilter extends basefilter {
    //================================================================Shader Util===================================================================
    public final static String FILTER_GRAY_SHADER = " precision highp float;\n" +
                               " uniform sampler2D inputImageTexture;\n" +
                               " varying highp vec2 textureCoordinate;\n" +
                               " \n" +
                               " const highp vec3 W = vec3(0.299,0.587,0.114);\n" +
                               " \n" +
                               " void main()\n" +
                               " {\n" +
                               "     \n" +
                               "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                               "     float lumance = dot(gl_FragColor.rgb, W);\n" +
                               "     gl_FragColor.rgb = vec3(lumance);\n" +
                               " }";

    // 灰度滤镜：灰度值经 inputImageTexture2 映射
    public final static String FILTER_GRAY_SHADER1 = "precision lowp float;\n" +
            "    varying vec2 textureCoordinate;\n" +
            "\n" +
            "    uniform sampler2D inputImageTexture;\n" +
            "    uniform sampler2D inputImageTexture2;\n" +
            "\n" +
            "    void main()\n" +
            "    {\n" +
            "        vec3 color = texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
            "\n" +
            "        float gray = dot(vec3(0.3, 0.6, 0.1), color);\n" +
            "\n" +
            "        float mapped_gray = texture2D(inputImageTexture2, vec2(gray, .16666)).r;\n" +
            "        gl_FragColor = vec4(mapped_gray, mapped_gray, mapped_gray, 1.0);\n" +
            "    }";

    //================================================================Util===================================================================
    public static void drawGrayFilter(GlProgram program, int framebuffer, int texture, float[] vertexTransformedInfo,float[] texctureTransformInfo ) {
        // Needs a program with FILTER_GRAY_SHADER's attribute and sampler names; the source
        // texture sits on unit 1, and each array needs 8 floats for the four 2D vertices.
        int VERTEX_COORD_DIMENSION = 2;
        GLES20.glUseProgram(program.getID());
        program.setVertexAttriArray("position", VERTEX_COORD_DIMENSION, vertexTransformedInfo);

        program.setVertexAttriArray("inputTextureCoordinate", VERTEX_COORD_DIMENSION, texctureTransformInfo);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GlUtil.checkGlError("glBindTexture");
        program.setSampler2D("inputImageTexture", 1);
        //====================================================
        //绑定缓冲区渲染，后面不用调一次存储操作了——自动存到自己定义的FrameBuffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        //============真正画的4个顶点坐标===========
        int primitiveCount = 4;
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, primitiveCount);
    }

    /**
     * Same order as drawGrayFilter plus the gradient map on unit 2; the program must sample
     * inputImageTexture2, as FILTER_GRAY_SHADER1 does, and only mGradientMap[0] is read.
     */
    public static void drawGrayFilter1(GlProgram program, int framebuffer, int texture, float[] vertexTransformedInfo, float[] texctureTransformInfo, int[] mGradientMap) {
        int VERTEX_COORD_DIMENSION = 2;
        GLES20.glUseProgram(program.getID());
        //顶点数据
        program.setVertexAttriArray("position", VERTEX_COORD_DIMENSION, vertexTransformedInfo);
        //纹理数据
        program.setVertexAttriArray("inputTextureCoordinate", VERTEX_COORD_DIMENSION, texctureTransformInfo);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        program.setSampler2D("inputImageTexture", 1);

        // A separate unit is needed because binding the map on unit 1 would replace the source
        // texture the first sampler reads.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mGradientMap[0]);
        program.setSampler2D("inputImageTexture2", 2);

        //绑定缓冲区渲染，后面不用调一次存储操作了——自动存到自己定义的FrameBuffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);

        //============真正画的4个顶点坐标===========
        int primitiveCount = 4;
        // After return, the framebuffer and both texture bindings remain as set here.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, primitiveCount);
    }
}
