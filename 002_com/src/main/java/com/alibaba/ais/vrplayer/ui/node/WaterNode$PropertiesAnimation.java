/*
 * Animates a WaterNode's time value as a weighted sum of the from and to floats.
 */
package com.alibaba.ais.vrplayer.ui.node;

import com.alibaba.ais.vrplayer.ui.UIManager;
import com.alibaba.ais.vrplayer.ui.animation.Animation;

public class WaterNode$PropertiesAnimation extends Animation {

    public WaterNode$PropertiesAnimation(final UIManager uiManager)
    {
        super(uiManager);
    }

    @Override
    protected final void interpolate(final Object from, final float s, final Object to, final float t, final Object target)
    {
        final Float time0 = (Float)from;
        final Float time1 = (Float)to;
        final WaterNode out = (WaterNode)target;
        // E.g. from 0 and to 2 with s 0.75 and t 0.25 give a time of 0.5.
        out.time = time0.floatValue() * s + time1.floatValue() * t;
    }
}
