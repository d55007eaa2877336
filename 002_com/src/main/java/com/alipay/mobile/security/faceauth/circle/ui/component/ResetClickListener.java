/*
 * Handles the reset button of a FaceAlgorithmInfoPattern. It zeroes every reading and both
 * counters, then animates processBar2 from 0 up to 100 unless an animation is already running.
 * Last, it calls the listener's onReset if one is set.
 */
package com.alipay.mobile.security.faceauth.circle.ui.component;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.LinearInterpolator;

final class ResetClickListener implements OnClickListener {
    final FaceAlgorithmInfoPattern pattern;

    ResetClickListener(FaceAlgorithmInfoPattern pattern) {
        this.pattern = pattern;
    }

    public void onClick(View v) {
        pattern.hasFaceView.setText("false");
        pattern.faceQualityView.setText("0");
        pattern.faceLightView.setText("0");
        pattern.faceSizeView.setText("[0,0]");
        pattern.faceLocationView.setText("[0,0]");
        pattern.facePitchView.setText("0");
        pattern.faceYawView.setText("0");
        pattern.blinkCountView.setText("0");
        pattern.mouthCountView.setText("0");
        pattern.deviceAngleView.setText("0");
        pattern.deviceLightView.setText("0");
        pattern.gaussianView.setText("0");
        pattern.motionView.setText("0");
        pattern.mouthOcclusionView.setText("0");
        pattern.eyeLeftOcclusionView.setText("0");
        pattern.eyeRightOcclusionView.setText("0");
        pattern.eyeDetView.setText("0");
        pattern.blinkCount = 0;
        pattern.mouthCount = 0;
        pattern.processBar.setProgress(0);
        pattern.processBar2.setProgress(0);

        // processBar2 was just set to 0, so the bar fills from 0 to 100 over 500 ms; if an
        // animation is already running, none starts and the bar keeps whatever that one writes.
        if (!pattern.animating) {
            pattern.animating = true;
            int currentProgress = pattern.processBar2.getProgress();
            int destProgress = 100;
            final ValueAnimator animator = ValueAnimator.ofInt(currentProgress, destProgress);
            animator.setDuration(500L);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new AnimatedProgressListener(pattern, animator, destProgress));
            animator.start();
        }

        // Called last, so the listener sees the panel already cleared.
        if(pattern.listener != null) {
            pattern.listener.onReset();
        }
    }
}
