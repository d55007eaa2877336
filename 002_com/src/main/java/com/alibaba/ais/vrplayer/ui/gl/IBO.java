/*
 * Holds a short index array and copies it into a static GL element array buffer when the object is
 * generated. count gives the number of indices for draw calls.
 */
package com.alibaba.ais.vrplayer.ui.gl;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IBO extends LazyOpenGLObject {
	private final short[]	indices;
	public final int		count;

	public IBO(final short[] indices) {
		this.indices = indices;
		count = this.indices.length;
	}

	@Override
	protected final int generate() {
		short[] indices = this.indices;
		// Direct, native-order buffer at two bytes per index, so 6 indices take 12 bytes.
		// position(0) lets GL read from the start.
		Buffer indicesBuffer = ByteBuffer.allocateDirect(indices.length * Short.SIZE / 8).order(ByteOrder.nativeOrder()).asShortBuffer().put(indices).position(0);
		final int[] handle = new int[1];
		GLES20.glGenBuffers(1, handle, 0);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, handle[0]);
		GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indices.length * Short.SIZE / 8, indicesBuffer, GLES20.GL_STATIC_DRAW);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
		return handle[0];
	}

	@Override
	protected final String getDeleteMethod() {
		return "glDeleteBuffers";
	}
}
