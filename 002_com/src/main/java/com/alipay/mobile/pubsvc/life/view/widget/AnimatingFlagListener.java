package com.alipay.mobile.pubsvc.life.view.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Ends step two of the guide: clears the animating flag and shows the close button.
 */
final class AnimatingFlagListener implements AnimationListener {
    final GuideStepTwoAnimationTask task;

    AnimatingFlagListener(GuideStepTwoAnimationTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        task.host.animating = false;
        task.host.closeButton.setVisibility(View.VISIBLE);
    }
}
