/*
 * Animates the pattern's round progress bar frame by frame. Each update copies progressAnimator's
 * value into pendingCount and sets the bar directly. On reaching the target it clears animating,
 * cancels the animator and drops the pattern's reference to it.
 */
package com.alipay.mobile.security.faceauth.circle.ui.component;

import android.animation.ValueAnimator;

final class CircleProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final int targetValue;
    final FaceCirclePattern pattern;

    CircleProgressListener(FaceCirclePattern pattern, int targetValue) {
        this.pattern = pattern;
        this.targetValue = targetValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.pattern.pendingCount = Integer.parseInt(pattern.progressAnimator.getAnimatedValue() + "");
        pattern.mRoundProgressBar.setProgress(pattern.pendingCount);
        if (targetValue == pattern.pendingCount) {
            pattern.animating = false;
            pattern.progressAnimator.cancel();
            // Nulling the field means the pattern must build a new animator for the next run.
            pattern.progressAnimator = null;
        }
    }
}
