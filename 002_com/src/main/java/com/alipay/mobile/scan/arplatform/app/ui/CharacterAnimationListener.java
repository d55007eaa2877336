/*
 * Animator callback that clears the character view's isAnimating flag when the animation ends. The
 * start, cancel and repeat callbacks do nothing.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.animation.Animator;

final class CharacterAnimationListener implements Animator.AnimatorListener {
    final ScanCharacterView scanCharacterView;

    CharacterAnimationListener(ScanCharacterView view) {
        scanCharacterView = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        scanCharacterView.isAnimating = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
