/*
 * Mirrors a running ValueAnimator into a FaceAlgorithmInfoPattern. On each frame it stores the
 * animated value in the pattern's shared counter and posts a ProgressUpdateRunnable to the
 * pattern's handler, which applies that counter to the bar.
 */
package com.alipay.mobile.security.faceauth.circle.ui.component;

import android.animation.ValueAnimator;

import com.alipay.mobile.security.bio.utils.BioLog;

final class AnimatedProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final int targetValue;
    final ValueAnimator animator;
    final FaceAlgorithmInfoPattern pattern;

    AnimatedProgressListener(FaceAlgorithmInfoPattern pattern, ValueAnimator valueAnimator,
                             int targetValue) {
        this.pattern = pattern;
        this.animator = valueAnimator;
        this.targetValue = targetValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        BioLog.i("AnimatedValue:" + animator.getAnimatedValue());
        // The value is turned into text and parsed back, so it must print as a whole number; a
        // float value such as "3.0" would throw NumberFormatException.
        pattern.counter = Integer.parseInt(animator.getAnimatedValue() + "");
        pattern.handler.post(new ProgressUpdateRunnable(this));
        // Stops on an exact match with the target; clearing animating tells the pattern the run is
        // over.
        if (targetValue == pattern.counter) {
            pattern.animating = false;
            animator.cancel();
        }
    }
}
