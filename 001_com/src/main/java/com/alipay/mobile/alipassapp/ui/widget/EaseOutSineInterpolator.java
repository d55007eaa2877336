/*
 * Ease-out curve for KbViewFlipper's outgoing animation: sin(input * HALF_PI) maps 0 to 0 and 1 to
 * 1, starting fast; an input of 0.5 gives about 0.71.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.view.animation.Interpolator;

import com.alipay.android.hackbyte.ClassVerifier;

final class EaseOutSineInterpolator implements Interpolator {
    EaseOutSineInterpolator(KbViewFlipper viewFlipper)
    {
     flipper = viewFlipper;
     if (Boolean.FALSE) {
         ClassVerifier.class.toString();
     }
    }

    @Override
    public final float getInterpolation(float input) {
       return (float) Math.sin(input * KbViewFlipper.HALF_PI);
    }

    final KbViewFlipper flipper;
}
