/*
 * Tracks the promotion panel show animation: at start the unfold layout becomes visible and
 * unfoldAnimation is set, and at the end the field is cleared.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class BusCodeTranslateShowListener implements Animation.AnimationListener {

    final TranslateAnimation animation;
    final BusCodeActivity activity;

    BusCodeTranslateShowListener(BusCodeActivity busCodeActivity, TranslateAnimation translateAnimation) {
        this.activity = busCodeActivity;
        this.animation = translateAnimation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Clearing the field marks that no unfold animation is in progress; the layout stays
        // visible.
        this.activity.unfoldAnimation = null;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        // The layout is made visible at start so the panel can be seen as it slides in.
        this.activity.promotionUnfoldLayout.setVisibility(View.VISIBLE);
        this.activity.unfoldAnimation = this.animation;
    }
}
