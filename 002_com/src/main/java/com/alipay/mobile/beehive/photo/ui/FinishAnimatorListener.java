/*
 * Animator callbacks for the browse view's finish animation: the window leaves fullscreen when the
 * animation starts, and toggleFinish(false) runs when it ends.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.animation.Animator;
import android.app.Activity;
import android.view.WindowManager;

final class FinishAnimatorListener implements Animator.AnimatorListener {
    final PhotoBrowseView browseView;

    FinishAnimatorListener(PhotoBrowseView browseView) {
        this.browseView = browseView;
    }

    /**
     * Turns on FLAG_FORCE_NOT_FULLSCREEN as the animation starts; mask and value are equal.
     */
    public final void onAnimationStart(Animator animation) {
        ((Activity) this.browseView.getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * A cancelled animation does nothing here; toggleFinish is reached only through
     * onAnimationEnd.
     */
    public final void onAnimationCancel(Animator animation) {
    }

    public final void onAnimationRepeat(Animator animation) {
    }

    public final void onAnimationEnd(Animator animation) {
        this.browseView.toggleFinish(false);
    }
}
