/*
 * Drives the opacity of the big-event view's animateBg from an animator, turning each animated
 * fraction into an alpha that peaks at 1 halfway through.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.animation.ValueAnimator;

final class BigEventAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AFWStockDetailBigEventView bigEventView;

    BigEventAlphaUpdateListener(AFWStockDetailBigEventView view) {
        this.bigEventView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // 0.5 is the half-length divisor: keyFrame 0.25 gives 0.5, 0.5 gives 1.0 and 0.75 gives
        // 0.5, while values at or below 0 or above 1 leave the alpha untouched.
        float alpha = 0.5F;

        float keyFrame = (Float) animation.getAnimatedValue();
        // fade animateBg in during the first half, out during the second half
        if (keyFrame > 0 && keyFrame <= 0.5) {
            alpha = keyFrame / alpha;
            this.bigEventView.animateBg.setAlpha(alpha);
        } else if (keyFrame > 0.5 && keyFrame <= 1) {
            alpha = (1 - keyFrame) / alpha;
            this.bigEventView.animateBg.setAlpha(alpha);
        }
    }
}
