/*
 * Shader program built from the water vertex and fragment shader raw resources, holding the
 * attribute and uniform locations WaterNode reads when it draws.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.content.Context;

import com.alibaba.ais.vrplayer.R;
import com.alibaba.ais.vrplayer.ui.common.Utils;
import com.alibaba.ais.vrplayer.ui.gl.ShaderProgram;

final class WaterShader extends ShaderProgram {

  /**
   * Shared by every WaterNode; set by the first one constructed.
   */
  static WaterShader instance;
  int positionLocation;
  int texCoordLocation;
  int colorLocation;
  int directionLocation;
  int aspectLocation;
  int textureLocation;
  int textureEnabledLocation;
  int matrixLocation;
  int timeLocation;

  WaterShader(final Context context) {
    super(Utils.readRawResource(context, R.raw.water_vertex_shader),
        Utils.readRawResource(context, R.raw.water_fragment_shader));
  }
}
