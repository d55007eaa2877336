/*
 * Callback that ParticleSystemNode runs right after its draw call, before depth test and blending
 * are restored.
 */
package com.alibaba.ais.vrplayer.ui.node;

public interface ParticleSystemNode$OnRenderListener {

    void onRender(ParticleSystemNode node);
}
