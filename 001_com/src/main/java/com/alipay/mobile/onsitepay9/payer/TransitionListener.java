/*
 * Animator listener for FullView's transition: while the animation runs, clicks on the FullView
 * and its source view are disabled. At the end it restores clicks, hides the animated view, shows
 * the source view again, removes the FullView from its parent and clears the showing flag.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.view.View;

/**
 * listener for the transition animation.
 *
 */
final class TransitionListener implements AnimatorListener {
    final FullView view;

    TransitionListener(FullView fullView) {
        this.view = fullView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.sourceView.setClickable(false);
        view.setClickable(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.sourceView.setClickable(true);
        view.setClickable(true);
        view.animatedView.setVisibility(View.GONE);
        view.sourceView.setVisibility(View.VISIBLE);
        FullView.removeFromParent(view, view);

        // showing is cleared only here, after the view has been removed.
        view.showing.set(false);
    }

    /**
     * Nothing is needed here, since Animator.cancel also calls onAnimationEnd, which does the
     * cleanup.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        // nothing
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // nothing
    }
}
