/*
 * Animator listener that calls the activity's updateEmptyView only after the animation has ended.
 */
package com.alipay.mobile.payee.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class RefreshAnimatorListener extends AnimatorListenerAdapter {
    final PayeeQRActivity activity;

    RefreshAnimatorListener(PayeeQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.activity.updateEmptyView();
    }
}
