/*
 * Particle shader built from two raw GLSL resources and shared through the static INSTANCE that
 * the first ParticleSystemNode creates. Its int fields are the attribute and uniform locations the
 * node passes to glVertexAttribPointer and glUniform calls.
 */
package com.alibaba.ais.vrplayer.ui.node;

import android.content.Context;

import com.alibaba.ais.vrplayer.R;
import com.alibaba.ais.vrplayer.ui.common.Utils;
import com.alibaba.ais.vrplayer.ui.gl.ShaderProgram;

final class ParticleSystemNode$ParticleShaderProgram extends ShaderProgram {
    static ParticleSystemNode$ParticleShaderProgram INSTANCE;
    int positionAttribute;
    int texCoordAttribute;
    int offsetAttribute;
    int sizeAttribute;
    public int alphaAttribute;
    int textureUniform;
    int useTextureUniform;
    int matrixUniform;

    ParticleSystemNode$ParticleShaderProgram(Context context) {
        super(Utils.loadRawResource(context, R.raw.particle_vertex_shader), Utils.loadRawResource(context, R.raw.particle_fragment_shader));
    }
}
