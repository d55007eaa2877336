/*
 * Fades the loading view from opaque to transparent over 500 ms, and FadeOutListener sets it to
 * GONE when the animation ends. refreshDelayed is called right after the fade starts, not after it
 * finishes.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.animation.AlphaAnimation;

final class FadeOutTask implements Runnable {
    final BasePublicListFragment fragment;

    FadeOutTask(BasePublicListFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        animation.setAnimationListener(new FadeOutListener(this));
        this.fragment.loadingView.setAnimation(animation);
        animation.startNow();
        this.fragment.refreshDelayed();
    }
}
