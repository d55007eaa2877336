/*
 * Runs between the two flip halves. It hides both card faces, advances flipCount, and shows the
 * face its parity selects. It then rotates that face in from -90 to 0 degrees with decelerating
 * motion, using the pivot and duration saved by onClick, and FlipEndListener re-enables flips
 * afterwards.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.alipay.mobile.common.animation.Rotate3dAnimation;

final class FlipSwapRunnable implements Runnable {
    final CardDetailDelegate owner;

    FlipSwapRunnable(CardDetailDelegate owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.cardHeaderSegment.setVisibility(View.GONE);
        owner.cardFaceImageWrap.setVisibility(View.GONE);
        owner.flipCount++;

        // The first swap makes flipCount 1, which is odd, so the header segment shows; the second
        // makes it 2, which is even, and returns to the card face image.
        if (owner.flipCount % 2 == 0) {
            owner.currentFace = owner.cardFaceImageWrap;
        } else {
            owner.currentFace = owner.cardHeaderSegment;
        }
        owner.currentFace.setVisibility(View.VISIBLE);

        owner.currentFace.requestFocus();

        Rotate3dAnimation outAnimation = new Rotate3dAnimation(-90, 0, owner.pivotX, owner.pivotY, owner.pivotZ, false);
        outAnimation.setDuration(owner.flipDuration);
        outAnimation.setFillAfter(true);
        outAnimation.setInterpolator(new DecelerateInterpolator());
        outAnimation.setAnimationListener(new FlipEndListener(this));
        owner.currentFace.startAnimation(outAnimation);
    }
}
