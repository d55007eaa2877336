/*
 * Blocks taps on a FullView while one of its animations runs: the view stops being clickable when
 * an animation starts and becomes clickable again when it ends.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alipay.android.hackbyte.ClassVerifier;

final class FullViewAnimatorListener extends AnimatorListenerAdapter {
	FullViewAnimatorListener(FullView fullview) {
        view = fullview;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onAnimationEnd(Animator animator) {
        view.setClickable(true);
    }

    public final void onAnimationStart(Animator animator) {
        view.setClickable(false);
    }

    private final FullView view;
}
