/*
 * Listens to the second, -90-to-0-degree half of the card flip, and when it ends sets the
 * delegate's clickable flag back to true so onClick accepts the next tap.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.animation.Animation;

/** 翻转结束回调 */
final class CardFlipEndListener implements Animation.AnimationListener {
    private final CardFlipRunnable runnable;

    CardFlipEndListener(CardFlipRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        runnable.host.clickable = true;
    }

}
