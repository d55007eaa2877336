/*
 * Animator listener that copies each animated value onto the FullView as its background color.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

/**
 * listener for the animation color change.
 *
 */
final class ColorUpdateListener implements AnimatorUpdateListener {
    final FullView view;

    ColorUpdateListener(FullView fullView) {
        this.view = fullView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ofInt or ofArgb do, or this cast throws
        // ClassCastException.
        int color = (Integer) animation.getAnimatedValue();
        view.setBackgroundColor(color);
    }
}
