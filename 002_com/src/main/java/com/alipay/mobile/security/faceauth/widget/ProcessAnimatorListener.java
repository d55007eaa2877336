package com.alipay.mobile.security.faceauth.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Leaves the ring drawn at the animation's end value once it has run to the end.
 */
final class ProcessAnimatorListener extends AnimatorListenerAdapter {
    final Circle circle;
    private boolean canceled;

    ProcessAnimatorListener(Circle circle) {
        this.circle = circle;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled) {
            this.circle.mDrawableProcess = this.circle.MinProcessValue;
            this.circle.invalidate();
        }
    }
}
