package com.alipay.mobile.nebulabiz;

/**
 * Attribute array and index constants for reading LottieAnimationView attributes.
 */
public final class R$styleable {
    public static final int[] LottieAnimationView;
    /**
     * Each index is a position in the LottieAnimationView array. For example,
     * LottieAnimationView_lottie_loop is 2, and array slot 2 holds the same value as
     * R$attr.lottie_loop.
     */
    public static final int LottieAnimationView_lottie_autoPlay = 0x00000001;
    public static final int LottieAnimationView_lottie_cacheStrategy = 0x00000006;
    public static final int LottieAnimationView_lottie_colorFilter = 0x00000007;
    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 0x00000005;
    public static final int LottieAnimationView_lottie_fileName = 0x00000000;
    public static final int LottieAnimationView_lottie_imageAssetsFolder = 0x00000003;
    public static final int LottieAnimationView_lottie_loop = 0x00000002;
    public static final int LottieAnimationView_lottie_progress = 0x00000004;
    public static final int LottieAnimationView_lottie_scale = 0x00000008;

    static {
        // The slot order must match the index constants above. Reordering these entries would make
        // attribute reads return the wrong attribute.
        int[] iArr = new int[9];
        iArr[0x0] = 0x29010000;
        iArr[0x1] = 0x29010001;
        iArr[0x2] = 0x29010002;
        iArr[0x3] = 0x29010003;
        iArr[0x4] = 0x29010004;
        iArr[0x5] = 0x29010005;
        iArr[0x6] = 0x29010006;
        iArr[0x7] = 0x29010007;
        iArr[0x8] = 0x29010008;
        LottieAnimationView = iArr;
    }

    public R$styleable() {
    }
}
