package com.alipay.android.phone.falcon.falconlooks.gl;

import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A GL program linked from a vertex and a fragment shader, with setters for its attributes and
 * uniforms by name. Must be made, used and released on a thread with a current GL context.
 */
public class GlProgram {

    /** A quad over the whole viewport, drawn as a triangle strip, two floats a vertex. */
    public static final float[] mVertexLocation = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /** The texture coordinates of mVertexLocation's corners. */
    public static final float[] mTextureCoord = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    /** mTextureCoord turned upside down, for images whose first row is at the top (bitmaps). */
    public static final float[] mTextureCoord2 = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private int mProgram;

    /**
     * The quad over a whole preview of width by height, in its pixels, in mVertexLocation's corner
     * order; getScaleTranslation's matrix brings it into clip space.
     */
    public static float[] getVertexArray(int width, int height) {
        return new float[] {0f, 0f, width, 0f, 0f, height, width, height};
    }

    /**
     * The matrix that maps preview pixels into clip space so that crop fills the viewport: crop's
     * left and right edges go to -1 and 1, and so do its top and bottom.
     */
    public static float[] getScaleTranslation(Rect crop) {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix, 0, -1f, -1f, 0f);
        Matrix.scaleM(matrix, 0, 2f / crop.width(), 2f / crop.height(), 1f);
        Matrix.translateM(matrix, 0, -crop.left, -crop.top, 0f);
        return matrix;
    }

    public GlProgram(String vertexShader, String fragmentShader) {
        int vs = loadShader(GLES20.GL_VERTEX_SHADER, vertexShader);
        int fs = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        mProgram = GLES20.glCreateProgram();
        GlUtil.checkGlError("glCreateProgram");
        GLES20.glAttachShader(mProgram, vs);
        GLES20.glAttachShader(mProgram, fs);
        GLES20.glLinkProgram(mProgram);
        int[] status = new int[1];
        GLES20.glGetProgramiv(mProgram, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(mProgram);
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
            throw new RuntimeException("link program failed: " + log);
        }
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GlUtil.checkGlError("glCreateShader");
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("compile shader failed: " + log);
        }
        return shader;
    }

    public int getID() {
        return mProgram;
    }

    /** Feeds the attribute name from data, size floats per vertex. */
    public void setVertexAttriArray(String name, int size, float[] data) {
        int location = GLES20.glGetAttribLocation(mProgram, name);
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data).position(0);
        GLES20.glEnableVertexAttribArray(location);
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, 0, buffer);
        GlUtil.checkGlError("glVertexAttribPointer " + name);
    }

    /** Binds the sampler name to texture unit unit. */
    public void setSampler2D(String name, int unit) {
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, name), unit);
        GlUtil.checkGlError("glUniform1i " + name);
    }

    public void setFloatVec3(String name, float[] value) {
        GLES20.glUniform3fv(GLES20.glGetUniformLocation(mProgram, name), 1, value, 0);
        GlUtil.checkGlError("glUniform3fv " + name);
    }

    public void setUniformMatrix4fv(String name, float[] matrix) {
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(mProgram, name), 1, false, matrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv " + name);
    }

    public void release() {
        if (mProgram != 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
    }
}
