/*
 * Abstract base for a GLES 2.0 program that compiles and links its two shaders in the constructor,
 * then lets subclasses set attributes and float uniforms by name, caching each location per
 * program. Like RenderTarget it can draw into a lazily created offscreen texture, but clears to
 * opaque black. Construction and drawing need a current GL context on the calling thread.
 */
package com.alipay.android.phone.gles;

import android.opengl.GLES20;

import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.multimedia.gles.GlFrameBuffer;
import com.alipay.multimedia.gles.GlTexture;
import com.alipay.multimedia.gles.GlUtil;

import java.nio.Buffer;
import java.util.HashMap;

abstract class ShaderProgram2 {
    protected static final float[] vertexCoords = new float[]{-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    protected static final float[] texCoords = new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Same corners with v inverted, so vertex (-1,-1) samples v = 1 instead of 0 and the image is
     * flipped vertically.
     */
    protected static final float[] flipTexCoords = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    /**
     * Static buffers are shared by every instance and subclass as sources for
     * glVertexAttribPointer.
     */
    protected static Buffer vertexBuffer = GlUtil.createFloatBuffer(vertexCoords);
    protected static Buffer texCoordBuffer = GlUtil.createFloatBuffer(texCoords);
    protected static Buffer flipTexCoordBuffer = GlUtil.createFloatBuffer(flipTexCoords);
    protected int width;
    protected int height;
    protected int programHandle;
    GlTexture outputTexture;
    boolean useFrameBuffer = true;
    private String tag = ShaderProgram2.class.getSimpleName();
    private HashMap uniformLocations = new HashMap();
    private HashMap attribLocations = new HashMap();
    private HashMap extraCache = new HashMap();
    private GlFrameBuffer frameBuffer;

    public ShaderProgram2(String vertexShader, String fragmentShader, int width1) {
        int vertexShaderHandle = compileShader(GLES20.GL_VERTEX_SHADER, vertexShader);
        int fragmentShaderHandle = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        programHandle = GLES20.glCreateProgram();
        GLES20.glAttachShader(programHandle, vertexShaderHandle);
        GlUtil.checkGlError("glAttachShader");
        GLES20.glAttachShader(programHandle, fragmentShaderHandle);
        GlUtil.checkGlError("glAttachShader");
        // Shaders are flagged for deletion right after linking; GL keeps them while attached and
        // frees them with the program.
        GLES20.glLinkProgram(programHandle);
        GLES20.glDeleteShader(vertexShaderHandle);
        GLES20.glDeleteShader(fragmentShaderHandle);

        width = width1;
        // Only the width comes from the caller; the height is always 240.
        height = 240;

        uniformLocations.clear();
        attribLocations.clear();
    }

    private int compileShader(int shaderType, String shaderSource) {
        int shader = GLES20.glCreateShader(shaderType);
        GlUtil.checkGlError("glCreateShader");
        GLES20.glShaderSource(shader, shaderSource);
        GLES20.glCompileShader(shader);
        GlUtil.checkGlError("glCreateShader");
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // On failure the source is logged, the shader deleted and 0 returned.
        if (compiled[0] == 0) {
            Ant3DLog.error(tag, "Could not compile shader : " + shaderType + " source :" + shaderSource);
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    /**
     * Queries GL once per name and caches the location, so later lookups skip the query.
     */
    private int getAttribLocation(String name) {
        Integer loc = (Integer) attribLocations.get(name);

        if (loc == null) {
            loc = GLES20.glGetAttribLocation(programHandle, name);
            GlUtil.checkLocation(loc, name);
            attribLocations.put(name, loc);
        }
        return loc;
    }

    protected final void beginDraw() {
        if (useFrameBuffer) {
            // The first framebuffer draw allocates a width×height 2D texture and its framebuffer;
            // later draws reuse them.
            if (outputTexture == null) {
                outputTexture = new GlTexture(GLES20.GL_TEXTURE_2D, width, height);
                frameBuffer = new GlFrameBuffer(outputTexture.getID());
            }

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.getID());
        } else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(0, 0, width, height);
    }

    protected final void disableAttribute(String name) {
        GLES20.glDisableVertexAttribArray(getAttribLocation(name));
    }

    protected final void setUniformFloat(String name, float value) {
        Integer loc = (Integer) uniformLocations.get(name);

        if (loc == null) {
            loc = GLES20.glGetUniformLocation(programHandle, name);
            GlUtil.checkLocation(loc, name);
            uniformLocations.put(name, loc);
        }
        GlUtil.checkLocation(loc, name);
        GLES20.glUniform1f(loc, value);
    }

    protected final void setVertexAttribute(String name, Buffer vertexBuffer1) {
        int loc = getAttribLocation(name);

        GLES20.glEnableVertexAttribArray(loc);
        // With no array buffer bound, the pointer reads the client-side Buffer directly; each
        // vertex has two floats.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glVertexAttribPointer(loc, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer1);
    }

    /**
     * Deletes the program, clears extraCache, then frees the offscreen texture and framebuffer if
     * they were made.
     */
    public final void release() {
        GLES20.glDeleteProgram(programHandle);
        extraCache.clear();
        if (outputTexture != null) {
            outputTexture.release();
        }

        if (frameBuffer != null) {
            frameBuffer.release();
        }
    }
}
