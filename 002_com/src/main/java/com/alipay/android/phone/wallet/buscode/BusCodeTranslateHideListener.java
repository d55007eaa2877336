/*
 * Tracks the promotion panel hide animation: unfoldAnimation holds it while it runs, and at the
 * end the unfold layout becomes invisible and the field is cleared.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class BusCodeTranslateHideListener implements Animation.AnimationListener {

    final TranslateAnimation animation;
    final BusCodeActivity activity;

    BusCodeTranslateHideListener(BusCodeActivity busCodeActivity, TranslateAnimation translateAnimation) {
        this.activity = busCodeActivity;
        this.animation = translateAnimation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the layout's space, and it is set only at the end so the panel stays
        // visible while it slides out.
        this.activity.promotionUnfoldLayout.setVisibility(View.INVISIBLE);
        this.activity.unfoldAnimation = null;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        // The show listener uses the same unfoldAnimation field, so the field holds whichever of
        // the two animations started last.
        this.activity.unfoldAnimation = this.animation;
    }
}
