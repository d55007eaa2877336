/*
 * Runs between the two halves of the card flip. It hides both faces, advances flipCount and shows
 * the face the count's parity selects. It then rotates that face from -90 to 0 degrees,
 * decelerating, using the pivot and half width stored at click time.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.alipay.mobile.common.animation.Rotate3dAnimation;

final class CardFlipRunnable implements Runnable {
    final CardDetailDelegate host;

    CardFlipRunnable(CardDetailDelegate host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.headerSegment.setVisibility(View.GONE);
        host.cardFaceImageWrap.setVisibility(View.GONE);
        host.flipCount ++;
        // Odd counts show the header segment and even counts the card face: the first flip makes
        // the count 1 and shows the header, the second makes it 2 and shows the card face again.
        if (host.flipCount % 2 == 0) {
            host.currentFlipView = host.cardFaceImageWrap;
        } else {
            host.currentFlipView = host.headerSegment;
        }
        host.currentFlipView.setVisibility(View.VISIBLE);
        host.currentFlipView.requestFocus();

        Rotate3dAnimation rotation2 = new Rotate3dAnimation(-90, 0, host.pivotX, host.pivotY, host.halfWidth, false);
        rotation2.setDuration(host.animDuration);
        rotation2.setFillAfter(true);
        rotation2.setInterpolator(new DecelerateInterpolator());
        rotation2.setAnimationListener(new CardFlipEndListener(this));
        host.currentFlipView.startAnimation(rotation2);
    }

}
