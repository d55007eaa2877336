/*
 * Drives a WaveView's motion. The constructor builds three ObjectAnimators that play together
 * without starting them: an endless 1 s wave shift, a one-time 2 s rise of the water level to 0.8,
 * and an amplitude that swings back and forth. start shows the wave and plays the set; cancel
 * hides it and stops the set, but only while the wave is showing.
 */
package com.alipay.mobile.security.faceauth.circle.ui.component;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.alipay.biometrics.ui.widget.WaveView;

import java.util.ArrayList;
import java.util.List;

public class WaveHelper {

    private WaveView waveView;
    private AnimatorSet animatorSet;

    public WaveHelper(WaveView waveView) {
        this.waveView = waveView;
        List<Animator> animators = new ArrayList<Animator>();
        // ObjectAnimator calls setters by property name, so these strings must match
        // setWaveShiftRatio, setWaterLevelRatio and setAmplitudeRatio on WaveView.
        ObjectAnimator waterWaveWidthAnim = ObjectAnimator.ofFloat(this.waveView, "waveShiftRatio", 0f, 1f);
        waterWaveWidthAnim.setRepeatCount(ObjectAnimator.INFINITE);
        waterWaveWidthAnim.setDuration(1000L);
        waterWaveWidthAnim.setInterpolator(new LinearInterpolator());
        animators.add(waterWaveWidthAnim);

        // No repeat count, so the level settles at 0.8 while the shift and amplitude keep running.
        ObjectAnimator waterAnim = ObjectAnimator.ofFloat(this.waveView, "waterLevelRatio", 0.0f, 0.8f);
        waterAnim.setDuration(2000L);
        waterAnim.setInterpolator(new DecelerateInterpolator());
        animators.add(waterAnim);

        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(this.waveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitudeAnim.setRepeatCount(ObjectAnimator.INFINITE);
        // REVERSE makes the amplitude go from 0.0001 to 0.05 and back, each leg taking one second.
        amplitudeAnim.setRepeatMode(ObjectAnimator.REVERSE);
        amplitudeAnim.setDuration(1000L);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeAnim);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }

    public void start() {
        waveView.setShowWave(true);
        waveView.setVisibility(View.VISIBLE);
        if(animatorSet != null) {
            animatorSet.start();
        }
    }

    public void cancel() {
        // Guarded by isShowWave, so a second cancel, or one made before start, leaves the view and
        // the set alone.
        if (waveView.isShowWave()) {
            if(animatorSet != null) {
                waveView.setVisibility(View.GONE);
                waveView.setShowWave(false);

                animatorSet.cancel();
                animatorSet.end();
            }
        }
    }

    public void setBorder(int width, int color) {
        waveView.setBorder(width, color);
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        waveView.setWaveColor(behindWaveColor, frontWaveColor);
    }
}
