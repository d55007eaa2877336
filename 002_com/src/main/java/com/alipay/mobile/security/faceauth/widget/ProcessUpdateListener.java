package com.alipay.mobile.security.faceauth.widget;

import android.animation.ValueAnimator;

/**
 * Draws each value of Circle's progress animation: the sweep in degrees that onDraw uses.
 */
final class ProcessUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final Circle circle;

    ProcessUpdateListener(Circle circle) {
        this.circle = circle;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        this.circle.mDrawableProcess = (Float) animation.getAnimatedValue();
        this.circle.invalidate();
    }
}
