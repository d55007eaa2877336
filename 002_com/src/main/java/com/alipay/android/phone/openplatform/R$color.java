package com.alipay.android.phone.openplatform;

/**
 * Color resource ids for this package, passed to calls such as Resources.getColor or
 * ContextCompat.getColor. Each value must equal the id of that entry in the packaged resource
 * table. An id with no entry there makes the lookup throw Resources.NotFoundException.
 */
public final class R$color {
    /**
     * The 28 ids run consecutively in name order, from 856031232 through 856031259.
     */
    public static final int appgroup_app_item_adcorner_textcolor = 856031232;
    public static final int appgroup_app_item_textcolor = 856031233;
    public static final int appgroup_header_divider = 856031234;
    public static final int appgroup_remind_color = 856031235;
    public static final int appgroup_sub_title_text_color = 856031236;
    public static final int appgroup_text_color = 856031237;
    public static final int appgroup_tips_color = 856031238;
    public static final int appgroup_title_text_color = 856031239;
    public static final int appgroup_user_guide_btn_border = 856031240;
    public static final int background_white_theme_normal = 856031241;
    public static final int background_white_theme_press = 856031242;
    public static final int common_gap_background = 856031243;
    public static final int home_app_divider = 856031244;
    public static final int home_app_grid_divider_linecolor = 856031245;
    public static final int home_app_item_pressed_color = 856031246;
    public static final int home_app_item_text_color = 856031247;
    public static final int home_backgroud_color = 856031248;
    public static final int need_replace_app_color = 856031249;
    public static final int replace_app_color = 856031250;
    public static final int replace_fuc_normal_color = 856031251;
    public static final int replace_fuc_press_color = 856031252;
    public static final int saoyisao_text = 856031253;
    public static final int saoyisao_text_pressed = 856031254;
    public static final int tab_text_color = 856031255;
    public static final int tool_bg = 856031256;
    public static final int top_screen_background = 856031257;
    public static final int transparent = 856031258;
    public static final int userinfo_user_name_suffix_text = 856031259;
    public static final int userinfo_user_name_text = 856031260;

    /**
     * Holds only static constants, so an instance carries no state.
     */
    public R$color() {
    }
}
