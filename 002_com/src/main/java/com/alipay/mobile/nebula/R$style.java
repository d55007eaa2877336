package com.alipay.mobile.nebula;

/**
 * Style and theme ids. They run from AppThemeNew (1275789312, entry 0) to toastLikeDialogStyle
 * (1275789325).
 */
public final class R$style {
    public static final int tablauncher_theme = 1275789324;
    /**
     * This style shares its name with the color R$color.h5_transparent (1275592715). The two are
     * not interchangeable.
     */
    public static final int h5_transparent = 1275789322;
    public static final int h5_dialog_activity = 1275789317;
    public static final int h5_dialogButtonStyle = 1275789316;
    public static final int h5_prompt_dialogButtonStyle = 1275789319;
    public static final int h5_subSubButtonDarkbgStyle = 1275789321;
    public static final int h5_prompt_noTitleTransBgDialogStyle = 1275789320;
    public static final int h5_wb_progress = 1275789323;
    public static final int toastLikeDialogStyle = 1275789325;
    public static final int TransparentNoAnimationTheme = 1275789314;
    public static final int h5_loading_style = 1275789318;
    public static final int AppThemeNew = 1275789312;
    public static final int Widget_Design_TabLayout = 1275789315;
    public static final int TextAppearance_Design_Tab = 1275789313;
}
