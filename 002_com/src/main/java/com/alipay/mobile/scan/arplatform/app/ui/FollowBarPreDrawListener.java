/*
 * Slides a LifeFollowBar in from the left just before its first draw, when its width is known, and
 * removes itself first so this runs once.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.animation.TranslateAnimation;

final class FollowBarPreDrawListener implements OnPreDrawListener {
    final LifeFollowBar bar;

    FollowBarPreDrawListener(LifeFollowBar lifeFollowBar) {
        this.bar = lifeFollowBar;
    }

    public final boolean onPreDraw() {
        this.bar.getViewTreeObserver().removeOnPreDrawListener(this);
        // A 720 px wide bar starts at x = -720 and moves to 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(-this.bar.getWidth(), 0.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(600);
        this.bar.startAnimation(translateAnimation);
        return true;
    }
}
