/*
 * Point and strength that ParticleSystemNode.attract uses to pull every live particle toward that
 * position.
 */
package com.alibaba.ais.vrplayer.ui.node;

import com.alibaba.ais.vrplayer.ui.math.Vector3;

/**
 * 粒子吸引器
 */
public class ParticleSystemNode$Abstracter {
    public final Vector3 position = new Vector3();
    public float strength = 0.000001f;
}
