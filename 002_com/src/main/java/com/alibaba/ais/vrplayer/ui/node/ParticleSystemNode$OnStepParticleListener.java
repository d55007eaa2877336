/*
 * Callback given each surviving particle after its motion step and before its accumulated force is
 * cleared.
 */
package com.alibaba.ais.vrplayer.ui.node;

public interface ParticleSystemNode$OnStepParticleListener {

    void onStepParticle(ParticleSystemNode$Particle p);
}
