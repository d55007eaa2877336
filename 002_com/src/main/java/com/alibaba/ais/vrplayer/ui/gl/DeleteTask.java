/*
 * Deletes one GL object, choosing the GLES20 call from the method name that
 * LazyOpenGLObject.getDeleteMethod supplies.
 */
package com.alibaba.ais.vrplayer.ui.gl;

import android.opengl.GLES20;

import com.alibaba.ais.vrplayer.ui.UIManager;
import com.alibaba.ais.vrplayer.ui.exception.UIException;

final class DeleteTask implements Runnable {
	private final String	deleteMethod;
	private final int[]		handles;
	private final Object	context;

	DeleteTask(final String deleteMethod, final int handle, final Object context) {
		this.deleteMethod = deleteMethod;
		handles = new int[] { handle };
		this.context = context;
	}

	@Override
	public final void run() {
		// A handle is deleted only if it was made under the current surface token; a handle from
		// another token is skipped with no GL call.
		if (context == UIManager.getInstance().getSurfaceToken()) {
			if ("glDeleteBuffers".equals(deleteMethod)) {
				GLES20.glDeleteBuffers(1, handles, 0);
			} else if ("glDeleteFramebuffers".equals(deleteMethod)) {
				GLES20.glDeleteFramebuffers(1, handles, 0);
			} else if ("glDeleteProgram".equals(deleteMethod)) {
				// Deleting a program or a shader takes a single name rather than an array.
				GLES20.glDeleteProgram(handles[0]);
			} else if ("glDeleteRenderbuffers".equals(deleteMethod)) {
				GLES20.glDeleteRenderbuffers(1, handles, 0);
			} else if ("glDeleteShader".equals(deleteMethod)) {
				GLES20.glDeleteShader(handles[0]);
			} else if ("glDeleteTextures".equals(deleteMethod)) {
				GLES20.glDeleteTextures(1, handles, 0);
			} else {
				// Any other method name throws UIException.
				throw new UIException("Unknown GLDeleteMethod:" + deleteMethod);
			}
		}
	}
}
