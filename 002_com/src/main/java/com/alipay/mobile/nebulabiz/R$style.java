package com.alipay.mobile.nebulabiz;

/**
 * Style resource ids. Each value must match its entry in the packaged resource table.
 */
public final class R$style {
    public static final int AppThemeNew = 0x29080000;
    public static final int TransparentNoAnimationTheme = 0x29080001;
    public static final int h5noTitleTransBgDialogStyle = 0x29080002;

    public R$style() {
    }
}
