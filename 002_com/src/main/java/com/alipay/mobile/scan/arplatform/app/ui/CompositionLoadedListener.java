/*
 * Lottie load callback that gives the loaded composition to the character animation view once
 * loading finishes.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import com.alipay.android.phone.lottie.LottieAnimationView;
import com.alipay.android.phone.lottie.LottieComposition;
import com.alipay.android.phone.lottie.OnCompositionLoadedListener;

final class CompositionLoadedListener implements OnCompositionLoadedListener {
    final ScanCharacterView scanCharacterView;
    final LottieAnimationView characterAnimationView;

    CompositionLoadedListener(ScanCharacterView view, LottieAnimationView view1) {
        scanCharacterView = view;
        characterAnimationView = view1;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        // Only setComposition is called here; nothing is started.
        characterAnimationView.setComposition(composition);
    }
}
