package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide-out of the change-card panel: the animation is held while it runs, and at its end both
 * layers of the dialog are hidden.
 */
final class BusCodeSlideOutListener implements Animation.AnimationListener {

    final TranslateAnimation animation;
    final BusCodeActivity activity;

    BusCodeSlideOutListener(BusCodeActivity busCodeActivity, TranslateAnimation translateAnimation) {
        this.activity = busCodeActivity;
        this.animation = translateAnimation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.activity.changeCardAnimation = null;
        this.activity.changeCardDialog.setVisibility(View.INVISIBLE);
        this.activity.changeCardDialogInner.setVisibility(View.INVISIBLE);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        this.activity.changeCardAnimation = this.animation;
    }
}
