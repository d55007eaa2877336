package com.alibaba.ais.vrplayer.ui.animation;

import com.alibaba.ais.vrplayer.ui.AbstractAnimation;
import com.alibaba.ais.vrplayer.ui.UIManager;

/**
 * Animates one property of a target from one value to another: each frame's progress t is handed
 * to interpolate as the weights (1 - t) of the start value and t of the end value.
 */
public abstract class Animation extends AbstractAnimation {

    private Object from;

    private Object to;

    private Object target;

    public Animation(UIManager uiManager) {
        super(uiManager);
    }

    public final Animation setValues(Object target, Object from, Object to) {
        this.target = target;
        this.from = from;
        this.to = to;
        return this;
    }

    @Override
    protected void applyProgress(float progress, long delta) {
        if (this.target != null) {
            interpolate(this.from, 1.0f - progress, this.to, progress, this.target);
        }
    }

    protected abstract void interpolate(Object from, float s, Object to, float t, Object target);
}
