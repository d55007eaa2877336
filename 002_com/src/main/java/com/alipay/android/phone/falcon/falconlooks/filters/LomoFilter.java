package com.alipay.android.phone.falcon.falconlooks.filters;

import com.alipay.android.phone.falcon.falconlooks.gl.GlProgram;

/**
 * The LOMO filter: a colour curve map, then a vignette map that darkens toward the corners.
 */
public class LomoFilter {

    /**
     * Each channel is looked up in inputImageTexture2 (red at row 0.16666, green at 0.5, blue at
     * 0.83333), then in inputImageTexture3 at (d, value), where d is the squared distance from the
     * centre in -1..1 coordinates: 0 at the centre, 2 in the corners.
     */
    public final static String FILTER_LOMO_SHADER = "precision mediump float;\n" +
            "varying mediump vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform sampler2D inputImageTexture3;\n" +
            "void main()\n" +
            "{\n" +
            "    vec3 texel = texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
            "    texel = vec3(texture2D(inputImageTexture2, vec2(texel.r, .16666)).r,\n" +
            "                 texture2D(inputImageTexture2, vec2(texel.g, .5)).g,\n" +
            "                 texture2D(inputImageTexture2, vec2(texel.b, .83333)).b);\n" +
            "    vec2 tc = (2.0 * textureCoordinate) - vec2(1.0);\n" +
            "    float d = dot(tc, tc);\n" +
            "    texel.r = texture2D(inputImageTexture3, vec2(d, texel.r)).r;\n" +
            "    texel.g = texture2D(inputImageTexture3, vec2(d, texel.g)).g;\n" +
            "    texel.b = texture2D(inputImageTexture3, vec2(d, texel.b)).b;\n" +
            "    gl_FragColor = vec4(texel, 1.0);\n" +
            "}";

    /**
     * Draws texture (unit 1) through program with mGradientMap[0] (the curve map, unit 2) and
     * mGradientMap[1] (the vignette map, unit 3) into framebuffer, inside the caller's viewport.
     */
    public static void drawLomoFilter(GlProgram program, int framebuffer, int texture, float[] vertexTransformedInfo, float[] texctureTransformInfo, int[] mGradientMap) {
        CommonFilter.drawWithMaps(program, framebuffer, texture, vertexTransformedInfo, texctureTransformInfo, mGradientMap, 2);
    }
}
