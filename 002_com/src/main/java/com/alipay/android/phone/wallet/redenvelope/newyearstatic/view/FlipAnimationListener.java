/*
 * Finishes the second half of a card flip on a ReverseLayout. When the animation it listens to
 * ends, the front view is taken out of layout, the back view is shown, and a 200 ms decelerating
 * Rotate3dAnimation is started on the whole layout using the stored pivot values.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

final
class FlipAnimationListener implements AnimationListener {
    final ReverseLayout layout;
    final int pivotX;
    final int pivotY;

    FlipAnimationListener(ReverseLayout reverseLayout, int pivotX, int pivotY) {
        this.layout = reverseLayout;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    public final void onAnimationEnd(Animation animation) {
        // Swapping visibility before starting the rotation means the back view is the one that
        // turns in, not the front.
        this.layout.forwardView.setVisibility(View.GONE);
        this.layout.backView.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(200);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(new Rotate3dAnimation(-85.0f, 0.0f, (float) this.pivotX, (float) this.pivotY, (float) this.pivotX, 0.0f, 0.2f, 1.0f, 1.0f, 1.0f));
        this.layout.startAnimation(animationSet);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
