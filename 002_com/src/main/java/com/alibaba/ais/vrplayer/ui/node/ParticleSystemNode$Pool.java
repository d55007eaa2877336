/*
 * Process-wide FIFO free list of particles. recycle zeroes age and queues a particle. obtain
 * reuses the oldest queued one or allocates a new one, and resets it in both cases.
 */
package com.alibaba.ais.vrplayer.ui.node;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 粒子对象池
 */
public class ParticleSystemNode$Pool {
    private static final ParticleSystemNode$Pool INSTANCE = new ParticleSystemNode$Pool();
    private final Queue freeList = new LinkedList();

    private ParticleSystemNode$Pool() {
    }

    public static ParticleSystemNode$Pool getInstance() {
        return INSTANCE;
    }

    /**
     * A particle must be recycled only once and must no longer be held elsewhere, or obtain could
     * hand the same object out twice.
     */
    public final void recycle(ParticleSystemNode$Particle p) {
        p.age = 0.0F;
        freeList.add(p);
    }

    public final ParticleSystemNode$Particle obtain() {
        ParticleSystemNode$Particle ret = (ParticleSystemNode$Particle) freeList.poll();
        if (ret == null) {
            ret = new ParticleSystemNode$Particle();
        }
        ret.reset();
        return ret;
    }
}
