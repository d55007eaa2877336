/*
 * Listens to the first, 0 to 90 degree half of the card flip. When that half starts it clears
 * flipAllowed so clicks are ignored. When it ends it posts a FlipSwapRunnable to the header
 * container's queue instead of swapping faces inside the callback.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.animation.Animation;

final class FlipAnimationListener implements Animation.AnimationListener {
    final CardDetailDelegate owner;

    FlipAnimationListener(CardDetailDelegate owner1) {
        this.owner = owner1;
    }

    public final void onAnimationEnd(Animation animation) {
        owner.cardHeaderContainer.post(new FlipSwapRunnable(owner));
    }

    public final void onAnimationRepeat(Animation animation) {}

    public final void onAnimationStart(Animation animation) {
        owner.flipAllowed = false;
    }
}
