package com.alipay.android.phone.lottie;

/**
 * Told on the main thread when a composition has been parsed; null when the JSON could not be read.
 */
public interface OnCompositionLoadedListener {
    void onCompositionLoaded(LottieComposition composition);
}
