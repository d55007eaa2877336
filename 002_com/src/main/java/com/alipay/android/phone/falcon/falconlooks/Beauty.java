/*
 * Runs one full-screen pass of a beauty shader, sampling a source texture and drawing into a given
 * framebuffer; the caller supplies the compiled program and the quad coordinates.
 */
package com.alipay.android.phone.falcon.falconlooks;

import android.opengl.GLES20;

import com.alipay.android.phone.falcon.falconlooks.gl.GlProgram;
import com.alipay.android.phone.falcon.falconlooks.gl.GlUtil;

public class Beauty {

    /**
     * falcon滤镜
     * @param beautyProgram program
     * @param beautyBufferID 输出framebuffer
     * @param srcTextureID 输入texture ID
     * @param verCoor verCoor
     * @param texCoor texCoor
     */
    public static void drawBeauty(final GlProgram beautyProgram, final int beautyBufferID, final int srcTextureID, final float[] verCoor, final float[] texCoor) {
        // Passes the identity matrix, so vertices are drawn exactly as given.
        drawBeauty(beautyProgram, beautyBufferID, srcTextureID, verCoor, texCoor, GlUtil.IDENTITY_MATRIX);
    }

    public static void drawBeauty(final GlProgram beautyProgram, final int beautyBufferID, final int srcTextureID,
                                  final float[] verCoor, final float[] texCoor, float[] verMatrix) {

        GLES20.glUseProgram(beautyProgram.getID());

        beautyProgram.setVertexAttriArray("position", 2,
                verCoor);
        beautyProgram.setVertexAttriArray("inputTextureCoordinate", 2,
                texCoor);

        beautyProgram.setUniformMatrix4fv("verMatrix", verMatrix);

        // The texture is bound on unit 1, so the sampler below is set to 1 to match; changing one
        // requires changing the other.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, srcTextureID);
        beautyProgram.setSampler2D("inputImageTexture", 1);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, beautyBufferID);
        // Draws four vertices as a triangle strip, so verCoor and texCoor must each hold four 2D
        // points.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

}
