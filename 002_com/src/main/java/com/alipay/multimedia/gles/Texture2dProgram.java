package com.alipay.multimedia.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * A GL program drawing one texture: an external (OES) one, such as a decoded video frame, in one of
 * three ways, or a plain 2D one, as its ProgramType gives.
 */
public class Texture2dProgram {

    public enum ProgramType {
        /** A plain 2D texture (GL_TEXTURE_2D), such as an offscreen render target. */
        TEXTURE_2D,
        /** The frame as it is. */
        TEXTURE_EXT,
        /**
         * A frame carrying its own alpha: colour in the left half, the alpha mask (as grey) in the
         * right half.
         */
        TEXTURE_EXT_TRANSPARENT,
        /** The frame with its background colour keyed out (see drawClearBack). */
        TEXTURE_EXT_CLEAR_BACK
    }

    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_EXT_TRANSPARENT =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    vec2 colorCoord = vec2(vTextureCoord.x * 0.5, vTextureCoord.y);\n" +
            "    vec2 alphaCoord = vec2(vTextureCoord.x * 0.5 + 0.5, vTextureCoord.y);\n" +
            "    vec3 color = texture2D(sTexture, colorCoord).rgb;\n" +
            "    float alpha = texture2D(sTexture, alphaCoord).g;\n" +
            "    gl_FragColor = vec4(color * alpha, alpha);\n" +
            "}\n";

    // mode 0 keys out black, 1 white, any other value green. A pixel within uAlpha of the key
    // colour is cleared, within uAlpha + uFade it fades in; uWidth pixels at each edge are cleared.
    private static final String FRAGMENT_SHADER_EXT_CLEAR_BACK =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "uniform float uAlpha;\n" +
            "uniform float uFade;\n" +
            "uniform vec2 uEdge;\n" +
            "uniform int uInverted;\n" +
            "uniform int uMode;\n" +
            "void main() {\n" +
            "    vec4 color = texture2D(sTexture, vTextureCoord);\n" +
            "    vec3 key = uMode == 0 ? vec3(0.0) : (uMode == 1 ? vec3(1.0) : vec3(0.0, 1.0, 0.0));\n" +
            "    float d = distance(color.rgb, key);\n" +
            "    float a = clamp((d - uAlpha) / max(uFade, 0.0001), 0.0, 1.0);\n" +
            "    if (uInverted != 0) a = 1.0 - a;\n" +
            "    if (vTextureCoord.x < uEdge.x || vTextureCoord.x > 1.0 - uEdge.x\n" +
            "            || vTextureCoord.y < uEdge.y || vTextureCoord.y > 1.0 - uEdge.y) a = 0.0;\n" +
            "    gl_FragColor = vec4(color.rgb * a, a);\n" +
            "}\n";

    private int mProgramHandle;
    private final int mTextureTarget;
    private final int muMVPMatrixLoc;
    private final int muTexMatrixLoc;
    private final int maPositionLoc;
    private final int maTextureCoordLoc;

    public Texture2dProgram(ProgramType programType) {
        String fragmentShader;
        mTextureTarget = programType == ProgramType.TEXTURE_2D ? GLES20.GL_TEXTURE_2D : GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        switch (programType) {
            case TEXTURE_2D:
                fragmentShader = FRAGMENT_SHADER_2D;
                break;
            case TEXTURE_EXT_TRANSPARENT:
                fragmentShader = FRAGMENT_SHADER_EXT_TRANSPARENT;
                break;
            case TEXTURE_EXT_CLEAR_BACK:
                fragmentShader = FRAGMENT_SHADER_EXT_CLEAR_BACK;
                break;
            default:
                fragmentShader = FRAGMENT_SHADER_EXT;
                break;
        }
        mProgramHandle = GlUtil.createProgram(VERTEX_SHADER, fragmentShader);
        if (mProgramHandle == 0) {
            throw new RuntimeException("Unable to create program");
        }
        maPositionLoc = GLES20.glGetAttribLocation(mProgramHandle, "aPosition");
        GlUtil.checkLocation(maPositionLoc, "aPosition");
        maTextureCoordLoc = GLES20.glGetAttribLocation(mProgramHandle, "aTextureCoord");
        GlUtil.checkLocation(maTextureCoordLoc, "aTextureCoord");
        muMVPMatrixLoc = GLES20.glGetUniformLocation(mProgramHandle, "uMVPMatrix");
        GlUtil.checkLocation(muMVPMatrixLoc, "uMVPMatrix");
        muTexMatrixLoc = GLES20.glGetUniformLocation(mProgramHandle, "uTexMatrix");
        GlUtil.checkLocation(muTexMatrixLoc, "uTexMatrix");
    }

    /**
     * A new external texture with linear filtering and edge clamping.
     */
    public int createTextureObject() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GlUtil.checkGlError("glGenTextures");
        int texId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlUtil.checkGlError("glTexParameter");
        return texId;
    }

    /**
     * Draws a plain or transparent frame.
     */
    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int vertexCount, FloatBuffer texBuffer,
                     int textureId, float[] texMatrix) {
        begin(mvpMatrix, vertexBuffer, texBuffer, textureId, texMatrix);
        end(vertexCount);
    }

    /**
     * Draws a frame keyed against its background colour. width is the cleared edge in texels of
     * the frame's viewport; inverted (0 or 1) keeps the background instead.
     */
    public void drawClearBack(float[] mvpMatrix, FloatBuffer vertexBuffer, int vertexCount, FloatBuffer texBuffer,
                              int textureId, float[] texMatrix, float alpha, float fade, int width,
                              int inverted, int mode) {
        begin(mvpMatrix, vertexBuffer, texBuffer, textureId, texMatrix);
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        float edgeX = viewport[2] > 0 ? (float) width / viewport[2] : 0f;
        float edgeY = viewport[3] > 0 ? (float) width / viewport[3] : 0f;
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgramHandle, "uAlpha"), alpha);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(mProgramHandle, "uFade"), fade);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(mProgramHandle, "uEdge"), edgeX, edgeY);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgramHandle, "uInverted"), inverted);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgramHandle, "uMode"), mode);
        end(vertexCount);
    }

    private void begin(float[] mvpMatrix, FloatBuffer vertexBuffer, FloatBuffer texBuffer, int textureId,
                       float[] texMatrix) {
        GLES20.glUseProgram(mProgramHandle);
        GlUtil.checkGlError("glUseProgram");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(mTextureTarget, textureId);
        GLES20.glUniformMatrix4fv(muMVPMatrixLoc, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(muTexMatrixLoc, 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(maPositionLoc);
        GLES20.glVertexAttribPointer(maPositionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glEnableVertexAttribArray(maTextureCoordLoc);
        GLES20.glVertexAttribPointer(maTextureCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texBuffer);
    }

    private void end(int vertexCount) {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        GlUtil.checkGlError("glDrawArrays");
        GLES20.glDisableVertexAttribArray(maPositionLoc);
        GLES20.glDisableVertexAttribArray(maTextureCoordLoc);
        GLES20.glBindTexture(mTextureTarget, 0);
        GLES20.glUseProgram(0);
    }

    public void release() {
        GLES20.glDeleteProgram(mProgramHandle);
        mProgramHandle = -1;
    }
}
