package com.alipay.android.phone.openplatform;

/**
 * Color resource IDs. Code looks these up in the packaged resource table, so a changed value
 * resolves to a different resource or fails the lookup. Field names must match the resource names
 * used in layouts and code.
 */
public final class R$color {
    public static final int appgroup_app_item_adcorner_textcolor = 856031232;
    public static final int appgroup_app_item_textcolor = 856031233;
    public static final int appgroup_grid_divider = 856031234;
    public static final int appgroup_header_divider = 856031235;
    public static final int appgroup_header_edit = 856031236;
    public static final int appgroup_home_bottom_color = 856031237;
    public static final int appgroup_remind_color = 856031238;
    public static final int appgroup_text_color = 856031239;
    public static final int appgroup_tips_color = 856031240;
    public static final int appgroup_user_guide_btn_border = 856031241;
    public static final int appgroup_user_guide_textcolor = 856031242;
    public static final int background_white_theme_normal = 856031243;
    public static final int background_white_theme_press = 856031244;
    public static final int common_gap_background = 856031245;
    public static final int home_app_divider = 856031246;
    public static final int home_app_grid_divider_linecolor = 856031247;
    public static final int home_app_item_pressed_color = 856031248;
    public static final int home_app_item_text_color = 856031249;
    public static final int home_backgroud_color = 856031250;
    public static final int home_backgroud_color_locked = 856031251;
    public static final int saoyisao_text = 856031252;
    public static final int saoyisao_text_pressed = 856031253;
    public static final int spring_color = 856031254;
    public static final int tab_text_color = 856031255;
    public static final int tool_bg = 856031256;
    public static final int top_screen_background = 856031257;
    public static final int transparent = 856031258;
    public static final int userinfo_user_name_suffix_text = 856031259;
    public static final int userinfo_user_name_text = 856031260;
}
