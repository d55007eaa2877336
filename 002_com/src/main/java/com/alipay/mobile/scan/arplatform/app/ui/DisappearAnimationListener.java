package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Hides the share view once its disappear animation has run, as the animated path of
 * ShareView.hideShareView leaves it to this listener.
 */
final class DisappearAnimationListener implements AnimationListener {
    final ShareView shareView;

    DisappearAnimationListener(ShareView shareView) {
        this.shareView = shareView;
    }

    public final void onAnimationEnd(Animation animation) {
        this.shareView.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
