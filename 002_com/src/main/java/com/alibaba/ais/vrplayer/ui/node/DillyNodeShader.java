/*
 * Shader program for DillyNode, built from raw resources f and e, with one instance shared by all
 * DillyNodes through the static field. The node reads these locations each frame to set attributes
 * and uniforms.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.content.Context;

import com.alibaba.ais.vrplayer.R;
import com.alibaba.ais.vrplayer.ui.common.Utils;
import com.alibaba.ais.vrplayer.ui.gl.ShaderProgram;

final class DillyNodeShader extends ShaderProgram {
	DillyNodeShader(Context context) {
		super(Utils.readRawResource(context, R.raw.f), Utils.readRawResource(context, R.raw.e));
	}

	int positionLocation;
	int texCoordLocation;
	/**
	 * The node points these samplers at texture units 0 and 1.
	 */
	int sampler0Location;
	int sampler1Location;
	int textureFlagsLocation;
	int viewFlagsLocation;
	int scaleLocation;
	int opacityLocation;	
	int matrixLocation;

	static DillyNodeShader instance;
}
