/*
 * Bundles the GPU buffers of one mesh with an optional bounding volume that is used for ray tests.
 * The mesh always has vertex positions, and has texture coordinates and indices only when they are
 * given; a null texCoords or indices array leaves that buffer null.
 */
package com.alibaba.ais.vrplayer.ui.geometry;

import com.alibaba.ais.vrplayer.ui.gl.IBO;
import com.alibaba.ais.vrplayer.ui.gl.VBO;

public class Geometry {
	public final VBO	vertexBuffer;
	public final VBO	texCoordBuffer;
	public final IBO	indexBuffer;
	private BoundingVolume boundingVolume;

	public Geometry(float[] vertices, float[] texCoords, short[] indices) {
		vertexBuffer = new VBO(vertices);
		texCoordBuffer = (texCoords != null) ? new VBO(texCoords) : null;
		indexBuffer = (indices != null) ? new IBO(indices) : null;
	}

	public final BoundingVolume getBoundingVolume() {
		return boundingVolume;
	}

	public final void setBoundingVolume(final BoundingVolume boundingVolume) {
		this.boundingVolume = boundingVolume;
	}
}
