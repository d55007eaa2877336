package com.alipay.android.phone.falcon.falconlooks.filters;

import com.alipay.android.phone.falcon.falconlooks.gl.GlProgram;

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
        CommonFilter.drawWithMaps(program, framebuffer, texture, vertexTransformedInfo, texctureTransformInfo, mGradientMap, 2);
    }
}
