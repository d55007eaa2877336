/*
 * Toggles a controller view's visibility based on its mAnimState. States 2 and 3 lead to
 * showControl with the stored animate, delay and hide flags. Any other state leads to hideControl.
 * Before either call, an animator may be cancelled first.
 */
package com.alipay.mobile.beehive.video.view;

final class ControlAnimRunnable implements Runnable {
    final boolean animate;
    final BaseControllerView controlView;
    final long delay;
    final boolean animateHide;
    ControlAnimRunnable(BaseControllerView controlview, boolean anim, long delay, boolean
            animhide) {
        controlView = controlview;
        animate = anim;
        this.delay = delay;
        animateHide = animhide;
    }

    public final void run() {
        if (controlView.mAnimState == 2 || controlView
                .mAnimState == 3) {
            // Only state 2 cancels the hide animator before showing; state 3 goes straight to
            // showControl.
            if (controlView.mAnimState == 2 && controlView
                    .mHideAnimator != null) {
                controlView.mHideAnimator.cancel();

            }
            controlView.showControl(animate, delay, animateHide);

        } else {
            // Only state 0 cancels the show animator before hiding; on this branch the animate and
            // delay fields are not used.
            if (controlView.mAnimState == 0 && controlView
                    .mShowAnimator != null) {
                controlView.mShowAnimator.cancel();

            }
            controlView.hideControl(animateHide);
        }
    }
}
