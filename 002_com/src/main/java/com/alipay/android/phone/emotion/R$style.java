package com.alipay.android.phone.emotion;

/**
 * These are generated style ids, to be referenced by name.
 */
public final class R$style {
    public static final int AppBaseTheme = 1091108864;
    public static final int AppTheme = 1091108865;
    public static final int TransparentNoAnimationTheme = 1091108866;
    public static final int tallerBarStyle = 1091108867;
}
