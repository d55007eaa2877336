/*
 * Texture built from one Android bitmap. generate creates the GL name and uploads the bitmap
 * immediately when there is one. upload, which runs after invalidate, sends the bitmap again,
 * allocating storage the first time and overwriting it in place with a sub-image call after that.
 */
package com.alibaba.ais.vrplayer.ui.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

public class Texture extends ATexture {
	private volatile Bitmap	bitmap;
	private boolean			pendingUpload;

	public Texture(final String name, final Bitmap bitmap) {
		super(name);
		this.bitmap = bitmap;
	}

	@Override
	protected final int generate() {
		// Marks that no full upload has happened yet, so the first upload allocates storage.
		pendingUpload = true;
		if (bitmap == null) {
			return super.generate();
		} else {
			int handle = super.generate();
			GLES20.glBindTexture(target, handle);
			GLUtils.texImage2D(target, 0, bitmap, 0);
			pendingUpload = false;
			GLES20.glBindTexture(target, 0);
			return handle;
		}
	}

	@Override
	protected final void upload(final int handle) {
		if (bitmap != null) {
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, handle);
			if (pendingUpload) {
				GLUtils.texImage2D(target, 0, bitmap, 0);
				pendingUpload = false;
			} else {
				// The sub-image call assumes the bitmap still has the size of the first upload.
				GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
			}
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		}
	}
}
