/*
 * Tracks overlapping animations through the displayer's shared counter: the first start marks the
 * displayer as playing and announces the current egg group, and the end that brings the count to
 * zero or below announces completion, clears the playing flag and resets the displayer.
 */
package com.alipay.mobile.egg.displayer;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * 监听整个彩蛋列表的动画状态
 *
 */
final class PlayingAnimationListener implements AnimationListener {
    final AbsEggsEffectDisplayer displayer;

    PlayingAnimationListener(AbsEggsEffectDisplayer aImpl) {
        this.displayer = aImpl;
    }

    public void onAnimationEnd(Animation animation) {
        // With two animations running the count goes 2, then 1, then 0, and only the second end
        // triggers the finish.
        this.displayer.mAnimationCount--;
        if (this.displayer.mAnimationCount <= 0) {
            if (this.displayer.mEffectDisplayerListener != null) {
                this.displayer.mEffectDisplayerListener.onFinishEffectDisplay(this.displayer.mCurrentEggsGroup);
            }
            this.displayer.isInPlayingMode = false;
            this.displayer.reset();
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        if (this.displayer.mAnimationCount == 0) {
            this.displayer.isInPlayingMode = true;
            if (this.displayer.mEffectDisplayerListener != null) {
                this.displayer.mEffectDisplayerListener.onPreEffectDisplay(this.displayer.mCurrentEggsGroup);
            }
        }
        this.displayer.mAnimationCount++;
    }
}
