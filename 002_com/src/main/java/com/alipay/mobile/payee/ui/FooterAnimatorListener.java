/*
 * Re-adjusts the payer list footer around a flip animation. When the activity is not flipped the
 * adjustment runs as the animation starts; when it is flipped, it runs once the animation ends.
 */
package com.alipay.mobile.payee.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FooterAnimatorListener extends AnimatorListenerAdapter {
    final PayeeQRActivity activity;

    FooterAnimatorListener(PayeeQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (!this.activity.isFlipped) {
            this.activity.adjustFooter(this.activity.payerListView);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.activity.isFlipped) {
            this.activity.adjustFooter(this.activity.payerListView);
        }
    }
}
