package com.alipay.android.tablauncher;

/**
 * Style ids use type byte 0x0d. dialog_activity takes entry 0x0002, ahead of
 * Theme_PageIndicatorDefaults at 0x0003, despite sorting later by name.
 */
public final class R$style {
    public static final int AppBaseTheme                    = 0x240d0000;
    public static final int AppTheme                        = 0x240d0001;
    public static final int Theme_PageIndicatorDefaults     = 0x240d0003;
    public static final int Widget_CirclePageIndicator      = 0x240d0004;
    public static final int Widget_TitlePageIndicator       = 0x240d0005;
    public static final int dialog                          = 0x240d0007;
    public static final int dialog_activity                 = 0x240d0002;
    public static final int dialog_activity_for_share       = 0x240d0006;
    public static final int tablauncher_theme               = 0x240d0008;
}
