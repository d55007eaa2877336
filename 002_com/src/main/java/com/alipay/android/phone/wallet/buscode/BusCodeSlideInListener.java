/*
 * Tracks the change card dialog slide in: at start the inner dialog view becomes visible and the
 * translate animation is stored in changeCardAnimation, which is cleared at the end.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class BusCodeSlideInListener implements Animation.AnimationListener {

    final TranslateAnimation animation;
    final BusCodeActivity activity;

    BusCodeSlideInListener(BusCodeActivity busCodeActivity, TranslateAnimation translateAnimation) {
        this.activity = busCodeActivity;
        this.animation = translateAnimation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Nulling the field marks that no slide is running; the view stays visible.
        this.activity.changeCardAnimation = null;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        this.activity.changeCardDialogInner.setVisibility(View.VISIBLE);
        // The stored animation comes from the constructor, not from the callback argument.
        this.activity.changeCardAnimation = this.animation;
    }
}
