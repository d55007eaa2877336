package com.alipay.android.phone.discovery.o2ohome;

/**
 * Style resource identifiers. Values must match the packaged styles.
 */
public final class R$style {
    public static final int AppBaseTheme = 1527250944;
    public static final int AppTheme = 1527250945;
}
