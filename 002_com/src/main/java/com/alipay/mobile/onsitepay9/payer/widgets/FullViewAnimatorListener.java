/*
 * Listener for an animation that ends with the FullView detached. At its start clicks are blocked
 * on both the FullView and its sourceView. At its end clicks are restored, codeView is hidden,
 * sourceView is shown, the view is removed from its parent and the showing flag is cleared.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.animation.Animator;
import android.view.View;

final class FullViewAnimatorListener implements Animator.AnimatorListener {
    final FullView view;


    FullViewAnimatorListener(FullView v) {
        view = v;
    }


    @Override
    public final void onAnimationCancel(Animator animation) {

    }


    /**
     * Cancel has no handler here, but Android calls onAnimationEnd after onAnimationCancel, so
     * this cleanup still runs when the animation is cancelled.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        view.sourceView.setClickable(true);
        view.setClickable(true);

        view.codeView.setVisibility(View.GONE);
        view.sourceView.setVisibility(View.VISIBLE);

        view.removeFromParent(view);
        // Cleared only after removal, so code that checks showing during the animation still
        // treats the view as shown.
        view.showing.set(false);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {


    }


    @Override
    public final void onAnimationStart(Animator animation) {
        view.sourceView.setClickable(false);
        view.setClickable(false);
    }
}
