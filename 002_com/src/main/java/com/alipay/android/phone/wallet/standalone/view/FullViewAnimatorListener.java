/*
 * Animator listener for FullView.collapse. It blocks clicks on the overlay and its content while
 * the animation runs. When the animation ends, it restores clicks, swaps the animated icon for the
 * content view, detaches the overlay from its parent and clears the animating flag.
 */
package com.alipay.android.phone.wallet.standalone.view;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

final class FullViewAnimatorListener implements Animator.AnimatorListener {

    final FullView view;

    FullViewAnimatorListener(FullView v) {
        this.view = v;
    }


    /**
     * Nothing to do here, because Android still calls onAnimationEnd after a cancel, and
     * onAnimationEnd does the cleanup.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.view.contentView.setClickable(true);
        this.view.setClickable(true);
        this.view.animatedIcon.setVisibility(View.GONE);
        this.view.contentView.setVisibility(View.VISIBLE);

        // detach the full view from its parent once collapsed
        if (this.view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.view);
            }
        }

        this.view.animating.set(false);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.view.contentView.setClickable(false);
        this.view.setClickable(false);
    }

}
