/*
 * Ease-out curve for KbViewFlipper's outgoing animation. sin(πx/2) gives 0 at 0, about 0.71 at 0.5
 * and 1 at 1, so motion starts fast and slows down.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.view.animation.Interpolator;

final class SineInterpolator implements Interpolator {

    SineInterpolator(KbViewFlipper animVFlipper) {
        flipper = animVFlipper;
    }

    public final float getInterpolation(float input) {
        return (float) Math.sin(KbViewFlipper.HALF_PI * input);
    }

    final KbViewFlipper flipper;
}
