/*
 * Copies each animation frame's value into the ShotAndRecordView's progress bar, skipping frames
 * while the bar is null.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

final class ProgressAnimatorUpdateListener implements AnimatorUpdateListener {
    final ShotAndRecordView shotView;

    ProgressAnimatorUpdateListener(ShotAndRecordView shotAndRecordView) {
        this.shotView = shotAndRecordView;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.shotView.progressBar != null) {
            // The animator must yield Float values, since each one is cast to Float before use.
            this.shotView.progressBar.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }
}
