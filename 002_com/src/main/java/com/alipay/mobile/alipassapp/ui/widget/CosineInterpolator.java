/*
 * Ease-in curve for KbViewFlipper's incoming animation.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.view.animation.Interpolator;

final class CosineInterpolator implements Interpolator {

    CosineInterpolator(KbViewFlipper animVFlipper) {
        flipper = animVFlipper;
    }

    public final float getInterpolation(float input) {
        // 1 − cos(πx/2) gives 0 at input 0, about 0.29 at 0.5 and 1 at 1, so motion starts slow
        // and speeds up.
        return (float) (1.0 + -1.0 * Math.cos(KbViewFlipper.HALF_PI * input));
    }

    final KbViewFlipper flipper;
}
