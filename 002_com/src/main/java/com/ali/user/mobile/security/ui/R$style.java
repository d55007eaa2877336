package com.ali.user.mobile.security.ui;

/**
 * Uppercase names sort first, so AppThemeNew (2030698496) and TransparentNoAnimationTheme
 * (2030698497) precede client_application_bg. Values run consecutively to 2030698509.
 */
public final class R$style {
    public static final int AppThemeNew = 2030698496;
    public static final int TransparentNoAnimationTheme = 2030698497;
    public static final int client_application_bg = 2030698498;
    public static final int common_dialog_style = 2030698499;
    public static final int dialog_with_no_title_style = 2030698500;
    public static final int guide_main_button = 2030698501;
    public static final int guide_sub_button = 2030698502;
    public static final int mainButtonStyle = 2030698503;
    public static final int phone_region_text = 2030698504;
    public static final int reg_main_button = 2030698505;
    public static final int reg_sub_button = 2030698506;
    public static final int reg_title_text = 2030698507;
    public static final int seperator = 2030698508;
    public static final int subButtonStyle = 2030698509;
}
