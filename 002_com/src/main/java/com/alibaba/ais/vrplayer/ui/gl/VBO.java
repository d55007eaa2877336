/*
 * Stages float vertex data in a direct, native-order buffer and copies it into a GL array buffer
 * when the object is generated. After invalidate, upload copies the array again and rewrites the
 * whole buffer in place. usage defaults to static draw.
 */
package com.alibaba.ais.vrplayer.ui.gl;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class VBO extends LazyOpenGLObject {
	private final float[]		data;
	private final int			usage;
	private FloatBuffer			buffer;

	public VBO(final float[] vertices) {
		this(vertices, GLES20.GL_STATIC_DRAW);
	}

	public VBO(final float[] vertices, final int usage) {
		this.data = vertices;
		this.usage = usage;
		// Four bytes per float, so 12 floats take 48 bytes. The caller's array is kept by
		// reference, so later edits to it are what upload sends.
		buffer = ByteBuffer.allocateDirect(data.length * Float.SIZE / 8).order(ByteOrder.nativeOrder()).asFloatBuffer().put(data).position(0);
	}

	@Override
	protected final int generate() {
		final int[] handle = new int[1];
		GLES20.glGenBuffers(1, handle, 0);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, handle[0]);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, data.length * Float.SIZE / 8, buffer, usage);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		return handle[0];
	}

	@Override
	protected final void upload(final int handle) {
		buffer.position(0);
		buffer.put(data);
		// rewind moves the position back to 0 after put, so GL reads from the start.
		buffer.rewind();
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, handle);
		// The size matches the storage made in generate, so the buffer is rewritten in place.
		GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, data.length * Float.SIZE / 8, buffer);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
	}

	@Override
	protected final String getDeleteMethod() {
		return "glDeleteBuffers";
	}
}
