/*
 * Listens to the first, 0-to-90-degree half of the card flip. It blocks further taps when that
 * half starts, and when it ends it posts CardFlipRunnable onto headerContainer to swap faces.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.animation.Animation;

final class CardFlipAnimationListener implements Animation.AnimationListener {
    private final CardDetailDelegate host;

    CardFlipAnimationListener(CardDetailDelegate host) {
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        host.clickable = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        host.headerContainer.post(new CardFlipRunnable(host));
    }

}
