/*
 * Base for particle sources: ParticleSystemNode adds emissionRate times each update interval to
 * emitAccumulator, and calls initParticle on every freshly pooled particle it spawns.
 */
package com.alibaba.ais.vrplayer.ui.node;

import com.alibaba.ais.vrplayer.ui.gl.ATexture;

/**
 * 粒子发射器
 */
public abstract class ParticleSystemNode$Emitter {
    float emitAccumulator;
    float emissionRate;
    final ATexture texture;

    public ParticleSystemNode$Emitter(ATexture texture) {
        emissionRate = 0.003f;
        this.texture = texture;
    }

    protected abstract void initParticle(ParticleSystemNode$Particle p);

    public final void reduceEmission() {
        emissionRate = 0.1f;
    }
}
