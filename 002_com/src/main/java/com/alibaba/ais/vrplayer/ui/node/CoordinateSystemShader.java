/*
 * Shader program for the coordinate-axis node, built from raw resources b and a, with one instance
 * shared through the static field.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.content.Context;

import com.alibaba.ais.vrplayer.R;
import com.alibaba.ais.vrplayer.ui.common.Utils;
import com.alibaba.ais.vrplayer.ui.gl.ShaderProgram;

final class CoordinateSystemShader extends ShaderProgram {
	CoordinateSystemShader(Context context) {
		super(Utils.readRawResource(context, R.raw.b), Utils.readRawResource(context, R.raw.a));
	}

	int positionLocation;
	int matrixLocation;

	static CoordinateSystemShader instance;
}
