/*
 * Listens to the second half of the card flip and sets flipAllowed back to true when it ends, so
 * the next click on the card can start another flip.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.animation.Animation;

final class FlipEndListener implements Animation.AnimationListener {
    final FlipSwapRunnable runnable;

    FlipEndListener(FlipSwapRunnable runnable1) {
        this.runnable = runnable1;
    }

    public final void onAnimationEnd(Animation animation) {
        runnable.owner.flipAllowed = true;
    }

    public final void onAnimationRepeat(Animation animation) {}

    public final void onAnimationStart(Animation animation) {}
}
