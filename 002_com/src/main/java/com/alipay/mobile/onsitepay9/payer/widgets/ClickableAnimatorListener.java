/*
 * Turns off clicks on the FullView while an animation runs and turns them back on when it ends, so
 * taps cannot start another transition midway.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ClickableAnimatorListener extends AnimatorListenerAdapter {
    final FullView view;

    ClickableAnimatorListener(FullView v) {
        view = v;
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation re-enables clicks
     * too.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        view.setClickable(true);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        view.setClickable(false);
    }
}
