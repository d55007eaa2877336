/*
 * Resets the big-event view's animateBg to fully transparent at both the start and the end of its
 * animation, so it is hidden before the first frame and after the last; cancel and repeat do
 * nothing.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.animation.Animator;

final class BigEventAnimatorListener implements Animator.AnimatorListener {

    final AFWStockDetailBigEventView bigEventView;

    BigEventAnimatorListener(AFWStockDetailBigEventView view) {
        this.bigEventView = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.bigEventView.animateBg.setAlpha(0.0F);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.bigEventView.animateBg.setAlpha(0.0F);
    }
}
