package com.alipay.android.phone.wallet.o2ointl;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * These values are copied into the R$styleable arrays. Changing one here means changing every
 * array entry that equals it.
 */
public final class R$attr {
    public static final int ellipsisText = 453050374;
    public static final int iconfontPath = 453050375;
    public static final int indicator = 453050368;
    public static final int indicatorColor = 453050376;
    public static final int indicatorHeight = 453050377;
    public static final int indicator_color = 453050369;
    public static final int maxTextSize = 453050371;
    public static final int minTextSize = 453050372;
    public static final int pagingEnabled = 453050382;
    public static final int pagingIndicator = 453050383;
    public static final int pagingTrigger = 453050384;
    /**
     * precision has the lowest value of the three text-size attributes, which makes it index 0 of
     * AutoResizeTextViewWrapper.
     */
    public static final int precision = 453050370;
    public static final int ratio = 453050373;
    public static final int scrollOffset = 453050380;
    public static final int smoothScrollEnabled = 453050381;
    public static final int underlineColor = 453050378;
    public static final int underlineHeight = 453050379;

    public R$attr() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
