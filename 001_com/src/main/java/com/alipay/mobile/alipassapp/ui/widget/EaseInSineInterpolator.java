/*
 * Ease-in curve for KbViewFlipper's incoming animation: 1 - cos(input * HALF_PI) maps 0 to 0 and 1
 * to 1, starting slowly; an input of 0.5 gives about 0.29.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.view.animation.Interpolator;

import com.alipay.android.hackbyte.ClassVerifier;

final class EaseInSineInterpolator implements Interpolator {
    EaseInSineInterpolator(KbViewFlipper viewFlipper)
    {
     flipper = viewFlipper;
     if (Boolean.FALSE) {
         ClassVerifier.class.toString();
     }
    }

    @Override
    public final float getInterpolation(float input) {
       return (float) (-1.0D * Math.cos(input * KbViewFlipper.HALF_PI) + 1.0D);
    }

    final KbViewFlipper flipper;
}
