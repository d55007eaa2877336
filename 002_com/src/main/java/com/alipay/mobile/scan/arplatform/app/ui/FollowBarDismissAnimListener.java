/*
 * Finishes a LifeFollowBar dismissal started by FollowBarDismissRunnable: once the exit animation
 * ends, the bar is set to GONE, so it stays hidden and gives up its layout space.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class FollowBarDismissAnimListener implements AnimationListener {
    final FollowBarDismissRunnable parent;

    FollowBarDismissAnimListener(FollowBarDismissRunnable followBarDismissRunnable) {
        this.parent = followBarDismissRunnable;
    }

    public final void onAnimationEnd(Animation animation) {
        this.parent.bar.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
