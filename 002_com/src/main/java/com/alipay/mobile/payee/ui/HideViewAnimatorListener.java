/*
 * Hides the activity's business container when an animator finishes, using GONE so the container
 * also gives up its layout space.
 */
package com.alipay.mobile.payee.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final PayeeQRActivity activity;

    HideViewAnimatorListener(PayeeQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.activity.bizContainer.setVisibility(View.GONE);
    }
}
