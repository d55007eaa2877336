/*
 * Drives a looping flower animation from the animator's integer value: a point rises and fades in,
 * then the flower grows from zero scale while the point vanishes, holds, and finally fades out.
 * All timings arrive through the constructor. ResolverUtils.getFlowerAnimation passes
 * pointRealDuration as pointDuration minus 100 and flowerRealDuration as flowerDuration plus 100,
 * so the flower starts growing 100 units before the point window ends.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util;

import android.animation.ValueAnimator;
import android.widget.ImageView;

final class FlowerAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ImageView flower;
    final int flowerAlphaDuration;
    final int flowerDuration;
    final ImageView flowerPoint;
    final int flowerRealDuration;
    final int pointDuration;
    final int pointRealDuration;
    final int pointTranslateY;

    FlowerAnimationUpdateListener(int pointRealDuration, ImageView flower, ImageView flowerPoint, int pointTranslateY,
                    int pointDuration, int flowerRealDuration, int flowerDuration, int flowerAlphaDuration) {
        this.pointRealDuration = pointRealDuration;
        this.flower = flower;
        this.flowerPoint = flowerPoint;
        this.pointTranslateY = pointTranslateY;
        this.pointDuration = pointDuration;
        this.flowerRealDuration = flowerRealDuration;
        this.flowerDuration = flowerDuration;
        this.flowerAlphaDuration = flowerAlphaDuration;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        float progress;
        float fraction;
        // Example with pointDuration 500, flowerDuration 400 and flowerAlphaDuration 300, giving
        // real durations of 400 and 500: value 200 moves the point up half of pointTranslateY at
        // alpha 0.5.
        if (intValue < this.pointRealDuration) {
            this.flower.setAlpha(0.0f);
            progress = ((float) intValue) / ((float) this.pointRealDuration);
            this.flowerPoint.setTranslationY(((float) (-this.pointTranslateY)) * progress);
            this.flowerPoint.setAlpha(progress * 1.0f);
        } else if (intValue < this.pointDuration) {
            fraction = ((float) (intValue - this.pointRealDuration)) / ((float) this.flowerRealDuration);
            this.flower.setScaleX(1.0f * fraction);
            this.flower.setScaleY(1.0f * fraction);
            this.flower.setAlpha(1.0f);
            if (fraction >= 0.05f) {
                this.flowerPoint.setAlpha(0.0f);
            }
        } else if (intValue >= this.pointDuration + this.flowerDuration) {
            fraction = ((float) ((intValue - this.pointDuration) - this.flowerDuration)) / ((float) this.flowerAlphaDuration);
            this.flower.setAlpha((1.0f - fraction) * 1.0f);
        } else {
            progress = ((float) (intValue - this.pointRealDuration)) / ((float) this.flowerRealDuration);
            this.flower.setScaleX(1.0f * progress);
            this.flower.setScaleY(1.0f * progress);
            if (progress >= 0.05f) {
                this.flowerPoint.setAlpha(0.0f);
            }
        }
    }
}
