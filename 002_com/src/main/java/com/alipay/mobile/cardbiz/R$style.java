package com.alipay.mobile.cardbiz;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$style {
    /**
     * No doc comment here, unlike TransparentNoAnimationTheme. The two ids are consecutive.
     */
    public static final int AppThemeNew = 1594425344;
    /**
     * style TransparentNoAnimationTheme
     */
    public static final int TransparentNoAnimationTheme = 1594425345;

    public R$style() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
