/*
 * Animator update listener that copies each animated value onto the FullView as its background
 * color, so the driving ValueAnimator must produce Integer values or the cast throws.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.animation.ValueAnimator;

final class BackgroundColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    final FullView view;


    BackgroundColorUpdater(FullView v) {
        view = v;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int color = (Integer) animation.getAnimatedValue();
        this.view.setBackgroundColor(color);
    }
}
