/*
 * Builds a fixed quad mesh with one copy of the same rectangle per particle slot, plus three
 * per-vertex buffers for the node's offset, size and alpha arrays. The node rewrites those arrays
 * every update while the quad corners, texture coordinates and indices stay fixed. Slot n
 * therefore always owns vertices 4n to 4n+3 and indices 6n to 6n+5.
 */
package com.alibaba.ais.vrplayer.ui.node;

import com.alibaba.ais.vrplayer.ui.geometry.Geometry;
import com.alibaba.ais.vrplayer.ui.geometry.Rectangle;
import com.alibaba.ais.vrplayer.ui.gl.VBO;

final class ParticleSystemNode$ParticleGeometry extends Geometry {
    final VBO positionVbo;
    final VBO sizeVbo;
    final VBO alphaVbo;

    public ParticleSystemNode$ParticleGeometry(float[] offset, float[] size, float[] alpha,
            Rectangle rect, int maxParticles) {
        // The static helpers run before super because their arrays become the base Geometry's
        // vertex, texture coordinate and index data.
        super(createPositions(maxParticles, rect), createTexCoords(maxParticles), createIndices(maxParticles));
        this.positionVbo = new VBO(offset, 35040);
        this.sizeVbo = new VBO(size, 35040);
        this.alphaVbo = new VBO(alpha, 35040);
    }

    private static float[] createTexCoords(int maxParticles) {
        float[] texCoords = new float[maxParticles * 4 * 2];

        // Corner order matches createPositions: top left gets (0,1), top right (1,1), bottom right
        // (1,0) and bottom left (0,0).
        for (int i = 0; i < texCoords.length; i += 8) {
            texCoords[(i + 0)] = 0.0F;
            texCoords[(i + 1)] = 1.0F;

            texCoords[(i + 2)] = 1.0F;
            texCoords[(i + 3)] = 1.0F;

            texCoords[(i + 4)] = 1.0F;
            texCoords[(i + 5)] = 0.0F;

            texCoords[(i + 6)] = 0.0F;
            texCoords[(i + 7)] = 0.0F;
        }
        return texCoords;
    }

    private static float[] createPositions(int maxParticles, Rectangle rect) {
        float[] positions = new float[maxParticles * 4 * 3];

        // Every particle gets identical corners, so per-particle placement comes only from the
        // separate offset attribute.
        for (int i = 0; i < positions.length; i += 12) {
            positions[(i + 0)] = rect.topLeft.x;
            positions[(i + 1)] = rect.topLeft.y;
            positions[(i + 2)] = rect.topLeft.z;

            positions[(i + 3)] = rect.topRight.x;
            positions[(i + 4)] = rect.topRight.y;
            positions[(i + 5)] = rect.topRight.z;

            positions[(i + 6)] = rect.bottomRight.x;
            positions[(i + 7)] = rect.bottomRight.y;
            positions[(i + 8)] = rect.bottomRight.z;

            positions[(i + 9)] = rect.bottomLeft.x;
            positions[(i + 10)] = rect.bottomLeft.y;
            positions[(i + 11)] = rect.bottomLeft.z;
        }
        return positions;
    }

    private static short[] createIndices(int maxParticles) {
        // There are six indices per quad. Vertex numbers are stored as short, so 4 × maxParticles
        // must not exceed 32768; 1000 particles use vertices 0 to 3999.
        short[] indices = new short[maxParticles * 6];

        for (int i = 0; i < indices.length; i += 6) {
            // Two triangles share the diagonal from corner 0 to corner 2. For the third quad, i =
            // 12 gives an offset of 8, so the indices are 8,9,10 and 8,10,11.
            int offset = i / 6 * 4;

            indices[(i + 0)] = (short) (offset + 0);
            indices[(i + 1)] = (short) (offset + 1);
            indices[(i + 2)] = (short) (offset + 2);

            indices[(i + 3)] = (short) (offset + 0);
            indices[(i + 4)] = (short) (offset + 2);
            indices[(i + 5)] = (short) (offset + 3);
        }
        return indices;
    }
}
