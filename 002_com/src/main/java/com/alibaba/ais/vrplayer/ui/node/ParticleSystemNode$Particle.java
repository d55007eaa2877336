/*
 * Mutable state of one particle, reused through the pool. reset restores a lifetime of 1000, unit
 * mass, size and alpha, and zeroed vectors before an emitter initializes the particle. force lasts
 * for one update only: attract adds to it and the step clears it.
 */
package com.alibaba.ais.vrplayer.ui.node;

import com.alibaba.ais.vrplayer.ui.math.Vector3;

/**
 * 粒子
 */
public class ParticleSystemNode$Particle {
    public float lifetime;
    public float age;
    public float mass;
    public float alpha;
    public float size;
    public final Vector3 velocity = new Vector3();
    public final Vector3 position = new Vector3();
    final Vector3 force = new Vector3();

    protected ParticleSystemNode$Particle() {
    }

    protected final void reset() {
        lifetime = 1000.0F;
        age = 0.0F;
        alpha = (size = mass = 1.0F);
        force.set(0.0F, 0.0F, 0.0F);
        velocity.set(0.0F, 0.0F, 0.0F);
        position.set(0.0F, 0.0F, 0.0F);
    }
}
