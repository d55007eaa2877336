package com.alipay.mobile.nebula;

/**
 * Dimension resource ids. Static final int fields are compile-time constants, so their values are
 * copied into every class that reads them. A changed value only reaches those classes once they
 * are rebuilt.
 */
public final class R$dimen {
    /**
     * The core_ prefixed entries are separate resources from the unprefixed ones.
     * core_h5_nav_title_text is 1275658242, while h5_nav_title_text is 1275658261.
     */
    public static final int core_h5_nav_button_text = 1275658240;
    public static final int core_h5_nav_title_text = 1275658242;
    public static final int core_h5_nav_subtitle_text = 1275658241;
    public static final int h5_bottom_height_tab_icon = 1275658244;
    public static final int h5_bottom_height_tab = 1275658243;
    public static final int h5_bug_me_info_text_padding = 1275658245;
    public static final int h5_loading_back_button_width = 1275658246;
    public static final int h5_loading_divider_height = 1275658247;
    public static final int h5_loading_divider_width = 1275658248;
    public static final int h5_loading_dot_margin_center = 1275658249;
    public static final int h5_loading_dot_margin_top = 1275658250;
    public static final int h5_loading_dot_size = 1275658251;
    public static final int h5_loading_title_height = 1275658252;
    public static final int h5_loading_title_margin_top = 1275658253;
    public static final int h5_loading_title_width = 1275658254;
    public static final int h5_nav_button_text = 1275658255;
    public static final int h5_nav_title_text = 1275658261;
    public static final int h5_nav_subtitle_text = 1275658260;
    public static final int h5_nav_options_selector_margin_right = 1275658258;
    public static final int h5_nav_options_selector_padding = 1275658259;
    public static final int h5_nav_menu_icon = 1275658257;
    public static final int nav_options_selector_width = 1275658266;
    public static final int h5_nav_menu_font = 1275658256;
    public static final int h5_prompt_height = 1275658262;
    public static final int h5_title_height = 1275658263;
    public static final int h5_tool_bar_icon = 1275658265;
    public static final int h5_tool_bar_height = 1275658264;
}
