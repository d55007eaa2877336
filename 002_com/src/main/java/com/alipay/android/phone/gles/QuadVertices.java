/*
 * Shared full-screen quad: four clip-space corners from -1 to 1 with matching texture coordinates
 * from 0 to 1, packed once into float buffers when the class loads.
 */
package com.alipay.android.phone.gles;

import com.alipay.multimedia.gles.GlUtil;

import java.nio.FloatBuffer;

public final class QuadVertices {
    public static final FloatBuffer vertexBuffer;
    public static final FloatBuffer texCoordBuffer;
    public static final int vertexCount;

    private static final float[] vertexCoords = new float[]{-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

    private static final float[] texCoords = new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    static {
        vertexBuffer = GlUtil.createFloatBuffer(vertexCoords);
        texCoordBuffer = GlUtil.createFloatBuffer(texCoords);
        // Two floats per vertex, so 8 / 2 = 4 vertices.
        vertexCount = vertexCoords.length / 2;
    }
}
