package com.alipay.mobile.nebulabiz;

/**
 * Attribute ids for LottieAnimationView. R$styleable.LottieAnimationView lists these same values,
 * so a change here must be made there too.
 */
public final class R$attr {
    public static final int lottie_autoPlay = 0x29010001;
    public static final int lottie_cacheStrategy = 0x29010006;
    public static final int lottie_colorFilter = 0x29010007;
    public static final int lottie_enableMergePathsForKitKatAndAbove = 0x29010005;
    public static final int lottie_fileName = 0x29010000;
    public static final int lottie_imageAssetsFolder = 0x29010003;
    public static final int lottie_loop = 0x29010002;
    public static final int lottie_progress = 0x29010004;
    public static final int lottie_scale = 0x29010008;

    public R$attr() {
    }
}
