/*
 * Base for 2D textures whose GL object is made lazily. generate creates one texture name with
 * nearest minification, linear magnification and edge clamping on both axes, then leaves it
 * unbound. It names glDeleteTextures for later deletion, and subclasses add the pixel upload.
 */
package com.alibaba.ais.vrplayer.ui.gl;

import android.opengl.GLES20;

public abstract class ATexture extends LazyOpenGLObject {
	public final String	name;
	protected final int	target;

	public ATexture(final String name) {
		this.name = name;
		target = GLES20.GL_TEXTURE_2D;
	}

	@Override
	protected int generate() {
		final int[] handle = new int[1];
		GLES20.glGenTextures(1, handle, 0);
		GLES20.glBindTexture(target, handle[0]);
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glBindTexture(target, 0);
		return handle[0];
	}

	@Override
	protected final String getDeleteMethod() {
		return "glDeleteTextures";
	}
}
