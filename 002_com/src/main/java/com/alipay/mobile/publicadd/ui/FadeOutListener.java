package com.alipay.mobile.publicadd.ui;

import android.view.View;
import android.view.animation.Animation;

final class FadeOutListener implements Animation.AnimationListener {
    final FadeOutTask task;

    FadeOutListener(FadeOutTask task) {
        this.task = task;
    }

    /**
     * Hiding at the end stops the faded view from keeping layout space.
     */
    public final void onAnimationEnd(Animation animation) {
        this.task.fragment.loadingView.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
