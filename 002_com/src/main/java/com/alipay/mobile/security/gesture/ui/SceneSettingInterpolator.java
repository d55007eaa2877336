/*
 * Linear interpolator with a flat middle section, built for the scene setting activity's animation
 * timing.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.animation.LinearInterpolator;

final class SceneSettingInterpolator extends LinearInterpolator {
    final GestureSceneSettingActivity activity;

    SceneSettingInterpolator(GestureSceneSettingActivity gestureSceneSettingActivity) {
        super();
        this.activity = gestureSceneSettingActivity;
    }

    /* Holds at 0.25 while the linear value is strictly between 0.25 and 0.75 */
    @Override
    public final float getInterpolation(float f) {
        float result = f = super.getInterpolation(f);
        // Example: 0.1 stays 0.1, 0.5 becomes 0.25 and 0.8 stays 0.8; at 0.75 the output jumps
        // from 0.25 to 0.75.
        if (f > 0.25f) {
            result = f;
            if (f < 0.75f) {
                result = 0.25f;
            }
        }
        return result;
    }
}
