/*
 * Tracks the guide fade in animation: at start the guide dialog becomes visible and the animation
 * is stored in guideFadeAnimation, which is cleared at the end.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import android.view.animation.Animation;

final class BusCodeShowAnimationListener implements Animation.AnimationListener {

    final Animation animation;
    final BusCodeActivity activity;

    BusCodeShowAnimationListener(BusCodeActivity busCodeActivity, Animation animation) {
        this.activity = busCodeActivity;
        this.animation = animation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.activity.guideFadeAnimation = null;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        // Visibility is set at start so the dialog can be seen while it fades in, whereas the hide
        // listener sets INVISIBLE only at the end.
        this.activity.guideDialog.setVisibility(View.VISIBLE);
        this.activity.guideFadeAnimation = this.animation;
    }
}
