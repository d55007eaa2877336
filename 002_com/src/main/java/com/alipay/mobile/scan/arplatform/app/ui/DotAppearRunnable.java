/*
 * Restarts the dot view with the dot_appear.json Lottie asset. It cancels any animation in
 * progress, makes the view visible, loads the asset, turns looping off and plays the asset once.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;

import com.alipay.android.phone.lottie.LottieAnimationView;

final class DotAppearRunnable implements Runnable {
    final ScanAnimationView scanAnimationView;
    final LottieAnimationView dotAnimationView;

    DotAppearRunnable(ScanAnimationView view, LottieAnimationView view1) {
        scanAnimationView = view;
        dotAnimationView = view1;
    }

    @Override
    public final void run() {
        dotAnimationView.cancelAnimation();
        dotAnimationView.setVisibility(View.VISIBLE);
        dotAnimationView.setAnimation("dot_appear.json");
        dotAnimationView.loop(false);
        dotAnimationView.playAnimation();
    }
}
