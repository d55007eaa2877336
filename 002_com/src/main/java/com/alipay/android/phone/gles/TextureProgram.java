/*
 * Builds and draws with a GLES 2.0 shader program that samples one, two or three textures on a
 * quad. The constructor picks GLSL source by texture count, uses sampler2D or samplerExternalOES
 * according to each target, links the program through GlUtil and caches its attribute and uniform
 * locations. Like every GLES20 call, it needs a current GL context on the calling thread. Each
 * draw method binds textures and matrices, feeds positions from QuadVertices and the caller's
 * texture coordinates through the bind helpers, draws a triangle strip, then disables the
 * attributes and unbinds the program. getAspectVertices derives texture coordinates for a 16:9
 * region of a viewport and caches them per size.
 */
package com.alipay.android.phone.gles;

import android.opengl.GLES20;

import com.alipay.android.phone.log.LogUtil;
import com.alipay.multimedia.gles.GlUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

final class TextureProgram extends GlProgramBase {

    /**
     * Indices into mTextureTargets for the first and second texture.
     */
    private final int first = 0;
    private final int second = 1;

    /**
     * Uniform and attribute locations from the constructor. A name the chosen shaders do not
     * declare gets -1, and GL ignores uniform uploads to -1.
     */
    int mMvpMatrixLoc;
    int mTexMatrixLoc;
    int mTexMatrixLoc1;
    int mTexMatrixLoc2;
    int mTextureLoc;
    int mTextureLoc1;
    int mTextureLoc2;
    int mPositionHandle;
    int mTexCoordHandle;
    int mProgram;
    /**
     * When true, the bind methods upload vertex data into the buffers in mVboIds and point
     * attributes at offset 0. When false, they pass client-side buffers directly.
     */
    boolean mUseVbo = false;
    /**
     * Index 0 holds positions and index 1 holds texture coordinates.
     */
    int[] mVboIds = new int[2];

    /**
     * Cached result of getAspectVertices, together with the viewport size it was built for.
     */
    private FloatBuffer mAspectVertices = null;
    private int mPrevVbW = 1;
    private int mPrevVbH = 1;

    private final int mNumTextures;
    final int[] mTextureTargets;

    /**
     * Last buffers uploaded to each VBO. They are compared by reference so an unchanged buffer is
     * not uploaded again.
     */
    private Buffer mPrevXyz = null;

    private Buffer mPrevSt = null;

    /**
     * The number of targets selects the shader pair. A target equal to GL_TEXTURE_2D gets
     * sampler2D, and any other value gets samplerExternalOES. Any count outside 1 to 3 leaves both
     * sources null. Throws RuntimeException when GlUtil returns 0 for the program.
     */
    TextureProgram(int... textureTargets) {
        mTextureTargets = textureTargets;
        mNumTextures = textureTargets.length;

        String sSimpleFS = null;
        String sSimpleVS = null;

        switch (mNumTextures) {
            case 1: {
                sSimpleVS = "uniform mat4 uMVPMatrix;\n"
                        + "uniform mat4 uTexMatrix;\n" + "attribute vec4 aPosition;\n"
                        + "attribute vec4 aTextureCoord;\n" + "varying vec2 vTextureCoord;\n"
                        + "void main() {\n" + "    gl_Position = uMVPMatrix * aPosition;\n"
                        + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" + "}\n";

                // The external-image extension directive is needed only when a samplerExternalOES
                // is declared, so a pure 2D program omits it.
                String header = textureTargets[0] == GLES20.GL_TEXTURE_2D ? ""
                        : "#extension GL_OES_EGL_image_external : require\n";
                String sampler = textureTargets[0] == GLES20.GL_TEXTURE_2D ? "sampler2D"
                        : "samplerExternalOES";
                sSimpleFS = header + "precision mediump float;\n"
                            + "varying vec2 vTextureCoord;\n"
                            + "uniform " + sampler + " sTexture; \n"
                            + "void main() {\n"
                            + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" + "}\n"; 
                break;
            }
            case 2: {
                sSimpleVS = "uniform highp mat4 uMVPMatrix;\n"
                        + "uniform highp mat4 uTexMatrix;\n"
                        + "uniform highp mat4 uTexMatrix1;\n"
                        + "attribute highp vec4 aPosition;\n"
                        + "attribute highp vec4 aTextureCoord;\n"
                        + "varying highp vec2 vTextureCoord;\n"
                        + "varying highp vec2 vTextureCoord1;\n"
                        + "void main() {\n"
                        + "    gl_Position = uMVPMatrix * aPosition;\n"
                        + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                        + "    vTextureCoord1 = (uTexMatrix1 * aTextureCoord).xy;\n" + "}\n";

                String header = (textureTargets[0] == GLES20.GL_TEXTURE_2D && textureTargets[1] == GLES20.GL_TEXTURE_2D) ? ""
                        : "#extension GL_OES_EGL_image_external : require\n";
                String sampler0 = textureTargets[0] == GLES20.GL_TEXTURE_2D ? "sampler2D"
                        : "samplerExternalOES";
                String sampler1 = textureTargets[1] == GLES20.GL_TEXTURE_2D ? "sampler2D"
                        : "samplerExternalOES";
                // Layers texture 1 over texture 0 as premultiplied "over": result = c0 * (1 - a1)
                // + c1. With a red channel of 1.0 in c0, 0.2 in c1 and a1 = 0.25, the output red
                // is 0.75 + 0.2 = 0.95.
                sSimpleFS = header + "varying highp vec2 vTextureCoord; \n"
                            + "varying highp vec2 vTextureCoord1; \n" + "\n"
                            + "uniform highp " + sampler0 + " sTexture; \n"
                            + "uniform highp " + sampler1 + " sTexture1; \n" + "\n"
                            + "void main() \n" + "{ \n"
                            + "  highp vec4 textureColor = texture2D(sTexture, vTextureCoord); \n"
                            + "  highp vec4 textureColor2 = texture2D(sTexture1, vTextureCoord1); \n"
                            + "  gl_FragColor = textureColor * (1.0-textureColor2.a) + textureColor2; \n"
                            + "} ";
                break;
            }
            case 3: {
                sSimpleVS = "uniform highp mat4 uMVPMatrix;\n"
                        + "uniform highp mat4 uTexMatrix;\n"
                        + "uniform highp mat4 uTexMatrix1;\n"
                        + "uniform highp mat4 uTexMatrix2;\n"
                        + "attribute highp vec4 aPosition;\n"
                        + "attribute highp vec4 aTextureCoord;\n"
                        + "varying highp vec2 vTextureCoord;\n"
                        + "varying highp vec2 vTextureCoord1;\n"
                        + "varying highp vec2 vTextureCoord2;\n"
                        + "void main() {\n"
                        + "    gl_Position = uMVPMatrix * aPosition;\n"
                        + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                        + "    vTextureCoord1 = (uTexMatrix1 * aTextureCoord).xy;\n"
                        + "    vTextureCoord2 = (uTexMatrix2 * aTextureCoord).xy;\n" + "}\n";

                String header = (textureTargets[0] == GLES20.GL_TEXTURE_2D
                        && textureTargets[1] == GLES20.GL_TEXTURE_2D && textureTargets[2] == GLES20.GL_TEXTURE_2D) ? ""
                        : "#extension GL_OES_EGL_image_external : require\n";
                String sampler0 = textureTargets[0] == GLES20.GL_TEXTURE_2D ? "sampler2D"
                        : "samplerExternalOES";
                String sampler1 = textureTargets[1] == GLES20.GL_TEXTURE_2D ? "sampler2D"
                        : "samplerExternalOES";
                String sampler2 = textureTargets[2] == GLES20.GL_TEXTURE_2D ? "sampler2D"
                        : "samplerExternalOES";
                // Applies the same "over" step twice: texture 1 goes over texture 0, then texture
                // 2 goes over that result. Each texture uses its own transform matrix on the
                // shared coordinate attribute.
                sSimpleFS = header + "varying highp vec2 vTextureCoord; \n"
                            + "varying highp vec2 vTextureCoord1; \n"
                            + "varying highp vec2 vTextureCoord2; \n" + "\n"
                            + "uniform highp " + sampler0 + " sTexture; \n"
                            + "uniform highp " + sampler1 + " sTexture1; \n"
                            + "uniform highp " + sampler2 + " sTexture2; \n" + "\n" + "void main() \n"
                            + "{ \n"
                            + "  highp vec4 textureColor = texture2D(sTexture, vTextureCoord); \n"
                            + "  highp vec4 textureColor1 = texture2D(sTexture1, vTextureCoord1); \n"
                            + "  highp vec4 textureColor2 = texture2D(sTexture2, vTextureCoord2); \n"
                            + "  highp vec4 textureColortmp = textureColor * (1.0-textureColor1.a) + textureColor1;\n"
                            + "  gl_FragColor = textureColortmp * (1.0-textureColor2.a) + textureColor2;\n"
                            + "} ";
                break;
            }
            default:
                break;
        }

        mProgram = GlUtil.createProgram(sSimpleVS, sSimpleFS);
        if (mProgram == 0) {
            throw new RuntimeException("Unable to create program");
        }
        LogUtil.info("ExampleApp", "Created program " + mProgram + " targets = "
                + Arrays.toString(textureTargets));

        // get locations of attributes and uniforms

        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
        // In the one-texture program, uTexMatrix1, uTexMatrix2, sTexture1 and sTexture2 do not
        // exist and resolve to -1.
        mTexCoordHandle = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
        mMvpMatrixLoc = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
        mTexMatrixLoc = GLES20.glGetUniformLocation(mProgram, "uTexMatrix");
        mTexMatrixLoc1 = GLES20.glGetUniformLocation(mProgram, "uTexMatrix1");
        mTexMatrixLoc2 = GLES20.glGetUniformLocation(mProgram, "uTexMatrix2");
        mTextureLoc = GLES20.glGetUniformLocation(mProgram, "sTexture");
        mTextureLoc1 = GLES20.glGetUniformLocation(mProgram, "sTexture1");

        mTextureLoc2 = GLES20.glGetUniformLocation(mProgram, "sTexture2");

        if(mUseVbo) {
            // Creates two buffer names, used by bindPositions (index 0) and bindTexCoords (index
            // 1).
            GLES20.glGenBuffers(2, mVboIds, 0);
        }

    }

    /**
     * Returns texture coordinates for a 16:9 area centred in a vw x vh viewport. It copies
     * QuadVertices.texCoordBuffer and overwrites eight fixed indices with the cropped bounds. The
     * buffer is rebuilt only when the size changes, so callers share the returned object across
     * calls. It is direct and in native order, as GL client arrays require.
     */
    final FloatBuffer getAspectVertices(int vw, int vh) {

        if ((mAspectVertices == null) || (vw != mPrevVbW) || (vh != mPrevVbH)) {
            FloatBuffer vtxBuf = QuadVertices.texCoordBuffer;
            int sizeInFloats = vtxBuf.capacity();
            ByteBuffer bb = ByteBuffer.allocateDirect(sizeInFloats * 4);// SUPPRESS CHECKSTYLE
            bb.order(ByteOrder.nativeOrder());
            mAspectVertices = bb.asFloatBuffer();

            float sx, sy, ex, ey, saX, saY;

            // Compares the aspect ratio with 16:9 in integers, avoiding division. For 1080 x 1920:
            // 9720 <= 30720, so saY = (1920 - 9720/16) / 2 = (1920 - 607) / 2 = 656.5, giving sy ≈
            // 0.342 and ey ≈ 0.658 at indices 0, 4 and 2, 6. For exactly 16:9, such as 1280 x 720,
            // saY is 0, so sy = 0 and ey = 1.
            if (vw * 9 <= vh * 16) {
                // vw * 9/16 redundant y size
                saY = (vh - ((vw * 9) / 16)) / 2.0f;
                saX = 0;
                for (int i = 0; i < sizeInFloats; i++) {
                    float value = vtxBuf.get(i);
                    sx = (saX / vw);
                    sy = (saY / vh);
                    ex = (vw - saX) / vw;
                    ey = (vh - saY) / vh;
                    if ((i == 0) || (i == 4)) {
                        value = sy;
                    }
                    if ((i == 2) || (i == 6)) {
                        value = ey;
                    }

                    mAspectVertices.put(i, value);
                }
            } else {
                // vh * 16/9 redundant x size
                saX = (vw - ((vh * 16) / 9)) / 2.0f;
                saY = 0;
                for (int i = 0; i < sizeInFloats; i++) {
                    float value = vtxBuf.get(i);
                    sx = (saX / vw);
                    sy = (saY / vh);
                    ex = (vw - saX) / vw;
                    ey = (vh - saY) / vh;
                    if ((i == 1) || (i == 3)) {
                        value = sx;
                    }
                    if ((i == 5) || (i == 7)) {
                        value = ex;
                    }
                    mAspectVertices.put(i, value);
                }
            }
        }
        // The size is recorded on every call, so the next call with the same size reuses
        // mAspectVertices.
        mPrevVbW = vw;
        mPrevVbH = vh;
        return mAspectVertices;
    }

    /**
     * Each vertex carries two floats (s, t), so the stride is 8 bytes.
     */
    final void bindTexCoords(Buffer texCoords) {
        if (mUseVbo) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVboIds[1]);
            if (mPrevSt != texCoords) {
                // The byte size assumes float elements (capacity * 4). The upload happens only
                // when a different buffer object is passed, so changing the contents of the same
                // buffer does not re-upload it.
                GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, texCoords.capacity() * 4,
                        texCoords, GLES20.GL_STATIC_DRAW);
                mPrevSt = texCoords;
            }
            // With a buffer bound, the last argument is a byte offset into it, not a client
            // pointer.
            GLES20.glVertexAttribPointer(mTexCoordHandle, 2, GLES20.GL_FLOAT, false, 8, 0);
        } else {
            GLES20.glVertexAttribPointer(mTexCoordHandle, 2, GLES20.GL_FLOAT, false, 8,
                    texCoords);
        }
    }

    /**
     * Positions are read as two floats (x, y) per vertex, with the same VBO reuse rule as
     * bindTexCoords.
     */
    final void bindPositions(FloatBuffer vertexBuffer) {
        if (mUseVbo) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVboIds[0]);
            if (mPrevXyz != vertexBuffer) {
                GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexBuffer.capacity() * 4,
                        vertexBuffer, GLES20.GL_STATIC_DRAW);
                mPrevXyz = vertexBuffer;
            }
            GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 8, 0);
        } else {
            GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 8,
                    vertexBuffer);
        }
    }

    /**
     * Draws the quad with texId1 layered over texId0. This needs a program built with at least two
     * targets, otherwise mTextureTargets[1] throws. The texture ids must match the target types
     * given at construction.
     */
    public final void drawTwoTextures(float[] mvpMatrix, int texId0, float[] texMatrix0,
            int texId1, float[] texMatrix1, FloatBuffer texBuffer) {
        GlUtil.checkGlError("drawRect2x start");

        // Select the program.
        GLES20.glUseProgram(mProgram);
        GlUtil.checkGlError("glUseProgram");

        // activate texture 0
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(mTextureTargets[0], texId0);
        // Binds each sampler uniform to the texture unit just activated: 0 for sTexture and 1 for
        // sTexture1.
        GLES20.glUniform1i(mTextureLoc, 0);
        GlUtil.checkGlError("glUniform1i 0");

        // activate texture 1
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(mTextureTargets[1], texId1);
        GLES20.glUniform1i(mTextureLoc1, 1);
        GlUtil.checkGlError("glUniform1i 1");

        // Copy the model / view / projection matrix over.
        GLES20.glUniformMatrix4fv(mMvpMatrixLoc, 1, false, mvpMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        // Copy the texture transformation matrix over.
        GLES20.glUniformMatrix4fv(mTexMatrixLoc, 1, false, texMatrix0, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        // Copy the second texture transformation matrix over.
        GLES20.glUniformMatrix4fv(mTexMatrixLoc1, 1, false, texMatrix1, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        // Enable the "aPosition" vertex attribute.
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        GlUtil.checkGlError("glEnableVertexAttribArray");

        // Connect vertexBuffer to "aPosition".
        bindPositions(QuadVertices.vertexBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");

        // Enable the "aTextureCoord" vertex attribute.
        GLES20.glEnableVertexAttribArray(mTexCoordHandle);
        GlUtil.checkGlError("glEnableVertexAttribArray");

        // Connect texBuffer to "aTextureCoord".
        bindTexCoords(texBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");

        // Draw the rect.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0,
                QuadVertices.vertexCount);
        GlUtil.checkGlError("glDrawArrays");

        // Done -- disable vertex arrays and program.
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mTexCoordHandle);
        if (mUseVbo) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        }
        GLES20.glUseProgram(0);

    }

    /**
     * Draws a single texture on the quad. sTexture is never set here, so it keeps GL's link-time
     * default of 0 and samples unit 0, which is the unit activated below.
     */
    public final void drawOneTexture(float[] mvpMatrix, int texId0, float[] texMatrix0,
            FloatBuffer texBuffer) {
        GlUtil.checkGlError("draw start");

        // Select the program.
        GLES20.glUseProgram(mProgram);
        GlUtil.checkGlError("glUseProgram");

        // activate texture 0
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The target must be the one this program's sampler was built for. A 2D texture bound to
        // an external sampler, or the reverse, does not sample correctly.
        GLES20.glBindTexture(mTextureTargets[first], texId0);

        // Copy the model / view / projection matrix over.
        GLES20.glUniformMatrix4fv(mMvpMatrixLoc, 1, false, mvpMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        // Copy the texture transformation matrix over.
        GLES20.glUniformMatrix4fv(mTexMatrixLoc, 1, false, texMatrix0, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        // Enable the "aPosition" vertex attribute.
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        GlUtil.checkGlError("glEnableVertexAttribArray");

        // Connect vertexBuffer to "aPosition".
        bindPositions(QuadVertices.vertexBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");

        // Enable the "aTextureCoord" vertex attribute.
        GLES20.glEnableVertexAttribArray(mTexCoordHandle);
        GlUtil.checkGlError("glEnableVertexAttribArray");

        // Connect texBuffer to "aTextureCoord".
        bindTexCoords(texBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");

        // Draw the rect.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0,
                QuadVertices.vertexCount);
        GlUtil.checkGlError("glDrawArrays");

        // Done -- disable vertex arrays and program.
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mTexCoordHandle);
        if (mUseVbo) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        }
        GLES20.glUseProgram(0);

    }

}
