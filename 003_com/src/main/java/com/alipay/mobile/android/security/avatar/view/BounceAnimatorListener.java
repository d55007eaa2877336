/*
 * Turns each animator tick into an incremental correction. It takes how far the 0-to-10 value
 * moved since the last tick and records the new value. It then forwards that count times stepX and
 * stepY, and scaleStep raised to that count.
 */
package com.alipay.mobile.android.security.avatar.view;

import android.animation.ValueAnimator;

final class BounceAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final BounceAnimationHelper helper;

    BounceAnimatorListener(BounceAnimationHelper bounceAnimationHelper) {
        this.helper = bounceAnimationHelper;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.helper.updateListener != null) {
            Integer num = (Integer) valueAnimator.getAnimatedValue();
            if (num != null) {
                // A skipped frame gives a count above 1, so the totals still add up to ten steps.
                int intValue = num.intValue() - this.helper.lastAnimatedValue;
                this.helper.lastAnimatedValue = num.intValue();
                this.helper.updateListener.onBounceUpdate(((float) intValue) * this.helper.stepX, ((float) intValue) * this.helper.stepY, (float) Math.pow((double) this.helper.scaleStep, (double) intValue));
            }
        }
    }
}
