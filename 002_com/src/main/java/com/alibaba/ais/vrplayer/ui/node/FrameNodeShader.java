/*
 * Shader program for FrameNode, built from raw resources d and c. It hides its locations behind
 * getters and writes the highlight uniform as 1, -1 or 0. As with any glUniform call, the setters
 * act on the program currently in use, so glUseProgram must run first.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.content.Context;
import android.opengl.GLES20;

import com.alibaba.ais.vrplayer.R;
import com.alibaba.ais.vrplayer.ui.common.Utils;
import com.alibaba.ais.vrplayer.ui.gl.ShaderProgram;

final class FrameNodeShader extends ShaderProgram {
	FrameNodeShader(Context context) {
		super(Utils.readRawResource(context, R.raw.d), Utils.readRawResource(context, R.raw.c));
	}

	/**
	 * Sends 1 for true, 0 for false.
	 */
	public final void setHighlightFlag(boolean flag) {
		GLES20.glUniform1i(this.highlightLocation, flag ? 1 : 0);
	}

	/**
	 * Sends -1 for true, 0 for false, a value distinct from the focus flag.
	 */
	public final void setInvertedHighlightFlag(boolean flag) {
		GLES20.glUniform1i(this.highlightLocation, flag ? -1 : 0);
	}

	public final int getPositionLocation() {
		return positionLocation;
	}

	public final int getMatrixLocation() {
		return matrixLocation;
	}

	private int positionLocation;
	private int matrixLocation;
	private int highlightLocation;

	static FrameNodeShader instance;
}
