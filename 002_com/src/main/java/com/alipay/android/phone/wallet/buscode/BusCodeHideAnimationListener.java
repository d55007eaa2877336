/*
 * Tracks the guide fade out animation on the activity: guideFadeAnimation holds it while it runs,
 * and at the end the field is cleared and the guide dialog is made invisible.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import android.view.animation.Animation;

final class BusCodeHideAnimationListener implements Animation.AnimationListener {

    final Animation animation;
    final BusCodeActivity activity;

    BusCodeHideAnimationListener(BusCodeActivity busCodeActivity, Animation animation) {
        this.activity = busCodeActivity;
        this.animation = animation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Clearing the field first marks that no guide fade is in progress.
        this.activity.guideFadeAnimation = null;
        // The layout space is kept.
        this.activity.guideDialog.setVisibility(View.INVISIBLE);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        // The stored animation is the one passed at construction, not the callback argument.
        this.activity.guideFadeAnimation = this.animation;
    }
}
