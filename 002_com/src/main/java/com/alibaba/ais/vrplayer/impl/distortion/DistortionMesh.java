/*
 * Holds a 40×40 warped grid that Distortion.buildMesh fills through the public vertices and
 * vIndices arrays, and draws it as one triangle strip. createRenderTarget copies both arrays into
 * direct buffers, builds the shader program and GL buffers, and creates an offscreen texture
 * attached to a framebuffer. buildMesh must therefore run before createRenderTarget, and
 * createRenderTarget must run with a current GL context before draw. The scene is rendered between
 * bindFramebuffer and unbindFramebuffer, then draw samples that texture once per color channel
 * through the mesh, scaled by the vignette.
 */
package com.alibaba.ais.vrplayer.impl.distortion;

import android.opengl.GLES20;

import com.alibaba.ais.vrplayer.impl.base.GLCommon;
import com.alibaba.ais.vrplayer.interf.Geometry;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class DistortionMesh extends Geometry {

    static final short MESH_TILE_WIDTH = 40;
    static final short MESH_TILE_HEIGHT = 40;
    /**
     * That is 1600 vertices.
     */
    private static final short MESH_VERTEX_COUNT = MESH_TILE_HEIGHT * MESH_TILE_WIDTH;
    // one strip per row pair, joined by a repeated index
    private static final short MESH_INDEX_COUNT = (MESH_TILE_HEIGHT - 1) * MESH_TILE_WIDTH * 2 + (MESH_TILE_HEIGHT - 2);

    private final String tag = "DistortionMesh";
    private int[] bufferIds = new int[2];
    private int[] textureIds = new int[1];
    private int[] framebufferIds = new int[2];

    /**
     * Nine floats per vertex, 14400 in total, laid out as buildMesh writes them.
     */
    public float[] vertices = new float[MESH_VERTEX_COUNT * 9];
    public short[] vIndices = new short[MESH_INDEX_COUNT];
    private FloatBuffer vBuffer;
    private ShortBuffer vIndexBuffer;

    private int vIndexCount;
    private Distortion distortion;

    public DistortionMesh$VREyeViewPort eyeViewPort = new DistortionMesh$VREyeViewPort(this);

    public DistortionMesh(Distortion distortion) {
        super();
        // GL reads these buffers directly, so they are direct and in native byte order, using 4
        // bytes per float and 2 per short.
        vBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vIndexBuffer = ByteBuffer.allocateDirect(vIndices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        vIndexCount = vIndices.length;
        this.distortion = distortion;
    }

    public static void unbindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * The stride is 36 bytes. Offsets 0, 8, 12, 20 and 28 match the layout position(2),
     * vignette(1), red(2), green(2), blue(2). The element buffer is bound here so draw's offset 0
     * refers to bufferIds[1].
     */
    private void bindVertexAttributes() {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferIds[0]);
        GLES20.glVertexAttribPointer(positionLocation2, 2, GLES20.GL_FLOAT, false, 4 * 9, 0);
        GLES20.glVertexAttribPointer(vignetteLocation, 1, GLES20.GL_FLOAT, false, 4 * 9, 8);
        GLES20.glVertexAttribPointer(redTexCoordLocation, 2, GLES20.GL_FLOAT, false, 4 * 9, 12);
        GLES20.glVertexAttribPointer(greenTexCoordLocation, 2, GLES20.GL_FLOAT, false, 4 * 9, 20);
        GLES20.glVertexAttribPointer(blueTexCoordLocation, 2, GLES20.GL_FLOAT, false, 4 * 9, 28);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, bufferIds[1]);
    }

    public final void bindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
    }

    public final void createRenderTarget(int width, int height) {
        String vertexShader = "attribute vec2 position;\n" +
                "    attribute float vignette;\n" +
                "    attribute vec2 redTextureCoord;\n" +
                "    attribute vec2 greenTextureCoord;\n" +
                "    attribute vec2 blueTextureCoord;\n" +
                "    varying vec2 vRedTextureCoord;\n" +
                "    varying vec2 vBlueTextureCoord;\n" +
                "    varying vec2 vGreenTextureCoord;\n" +
                "    varying float vVignette;\n" +
                "    void main() {\n" +
                "    gl_Position = vec4(position, 0.0, 1.0);\n" +
                "    vRedTextureCoord = redTextureCoord;\n" +
                "    vGreenTextureCoord = greenTextureCoord;\n" +
                "    vBlueTextureCoord = blueTextureCoord;\n" +
                "    vVignette = vignette;\n" +
                "    }\n";

        String fragmentShader = "precision mediump float;\n" +
                "    varying vec2 vRedTextureCoord;\n" +
                "    varying vec2 vBlueTextureCoord;\n" +
                "    varying vec2 vGreenTextureCoord;\n" +
                "    varying float vVignette;\n" +
                "    uniform sampler2D texSampler;\n" +
                "    void main() {\n" +
                "    gl_FragColor = vVignette * vec4(texture2D(texSampler, vRedTextureCoord).r,\n" +
                "    texture2D(texSampler, vGreenTextureCoord).g,\n" +
                "    texture2D(texSampler, vBlueTextureCoord).b, 1.0);\n" +
                "    }\n";

        // Rewinding after put lets GL read from the start of each buffer.
        vBuffer.put(vertices).position(0);
        vIndexBuffer.put(vIndices).position(0);

        // initLocations queries program, so the program must exist first. Attribute pointers are
        // set only after the data buffers are created.
        useProgram(vertexShader, fragmentShader);
        initLocations();
        createBuffers(bufferIds, vertices, vIndices, vBuffer, vIndexBuffer);
        bindVertexAttributes();

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glGenTextures(textureIds.length, textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        // Allocates storage of width × height with 16-bit RGBA texels and no initial data.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_SHORT_4_4_4_4, null);
        GLCommon.setExternalTextureParams();

        GLES20.glGenFramebuffers(1, framebufferIds, 0);
        // Attaching the texture as the color target means anything drawn while this framebuffer is
        // bound ends up in the texture that draw samples. The default framebuffer is restored at
        // the end.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[0], 0);
        String s = "frame buffer status " + GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Converts the screen to meters and measures from the lens center to each edge. Outer is half
     * of (width − separation), inner is half the separation, and bottom and top come from the
     * offsets. Each angle is the atan of the distorted radius in lens units. Example: width 0.12 m
     * and separation 0.06 m give outer = inner = 0.03 m. The left eye receives outer as its left
     * angle and the right eye is mirrored. verticalOffset is passed as set's first argument.
     */
    public final void updateEyeViewPort(boolean left, float verticalOffset) {
        float lensScale = distortion.lensScale;
        float width = (distortion.screenLongSide * distortion.metersPerPixel);
        float height = (distortion.screenShortSide * distortion.metersPerPixel);
        float interpillaryDistance = width - distortion.lensSeparation;
        float outerDistance = interpillaryDistance / 2;
        float innerDistance = distortion.lensSeparation / 2;
        float bottomDistance = distortion.lensCenterOffsetY - distortion.lensCenterOffsetX;
        float topDistance = height + distortion.lensCenterOffsetX - distortion.lensCenterOffsetY;

        float outerAngle = (float) Math.toDegrees(Math.atan((outerDistance / lensScale) * distortion.distort(outerDistance / lensScale)));
        float innerAngle = (float) Math.toDegrees(Math.atan((innerDistance / lensScale) * distortion.distort(innerDistance / lensScale)));
        float bottomAngle = (float) Math.toDegrees(Math.atan((bottomDistance / lensScale) * distortion.distort(bottomDistance / lensScale)));
        float topAngle = (float) Math.toDegrees(Math.atan((topDistance / lensScale) * distortion.distort(topDistance / lensScale)));
        if (left) {
            eyeViewPort.set(verticalOffset, outerAngle, innerAngle, bottomAngle, topAngle);
        } else {
            eyeViewPort.set(verticalOffset, innerAngle, outerAngle, bottomAngle, topAngle);
        }
    }

    protected int positionLocation2;
    protected int vignetteLocation;
    protected int redTexCoordLocation;
    protected int greenTexCoordLocation;
    protected int blueTexCoordLocation;

    /**
     * Looks up each shader input on the built program and enables its array. The sampler is set to
     * unit 0, matching the GL_TEXTURE0 unit that draw binds.
     */
    @Override
    public final void initLocations() {
        positionLocation2 = GLES20.glGetAttribLocation(program, "position");
        GLES20.glEnableVertexAttribArray(positionLocation2);

        vignetteLocation = GLES20.glGetAttribLocation(program, "vignette");
        GLES20.glEnableVertexAttribArray(vignetteLocation);

        redTexCoordLocation = GLES20.glGetAttribLocation(program, "redTextureCoord");
        GLES20.glEnableVertexAttribArray(redTexCoordLocation);

        greenTexCoordLocation = GLES20.glGetAttribLocation(program, "greenTextureCoord");
        GLES20.glEnableVertexAttribArray(greenTexCoordLocation);

        blueTexCoordLocation = GLES20.glGetAttribLocation(program, "blueTextureCoord");
        GLES20.glEnableVertexAttribArray(blueTexCoordLocation);

        samplerLocation = GLES20.glGetUniformLocation(program, "texSampler");
        GLES20.glUniform1i(samplerLocation, 0);
        GLCommon.checkGlError("glUniform1i of texSampler");
    }

    /**
     * Rebinds the program, attribute pointers and texture on every call, so it does not rely on GL
     * state left by other draws.
     */
    public final void draw() {
        GLES20.glUseProgram(program);
        bindVertexAttributes();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, vIndexCount, GLES20.GL_UNSIGNED_SHORT, 0);
        GLCommon.checkGlError("distortion draw error");
    }
}
