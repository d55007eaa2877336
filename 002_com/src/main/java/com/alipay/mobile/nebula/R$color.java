package com.alipay.mobile.nebula;

/**
 * Color resource ids. Declaration order is not numeric order, so a neighbour in the source is not
 * the neighbouring id. For example, h5_lite_blue (1275592706) sorts before h5_provider
 * (1275592712) even though it is declared after it.
 */
public final class R$color {
    public static final int h5_provider = 1275592712;
    public static final int h5_provider_text = 1275592713;
    public static final int h5_lite_blue = 1275592706;
    public static final int h5_au_button_text_for_text = 1275592724;
    public static final int h5_nav_bar = 1275592708;
    public static final int h5_nav_bar_divider = 1275592710;
    public static final int h5_nav_bar_bottomline = 1275592709;
    public static final int h5_mainTextColor = 1275592707;
    public static final int h5_card_background = 1275592704;
    public static final int h5_card_shadow = 1275592705;
    /**
     * This color shares its name with the style R$style.h5_transparent (1275789322). The two are
     * different resources with different values.
     */
    public static final int h5_transparent = 1275592715;
    public static final int h5_nav_menu_divider = 1275592711;
    public static final int h5_subBtnEnableFalse = 1275592714;
    public static final int h5_white = 1275592720;
    public static final int h5_web_loading_default_bg = 1275592716;
    public static final int h5_web_loading_dot_light = 1275592718;
    public static final int h5_web_loading_dot_dark = 1275592717;
    public static final int h5_web_loading_text = 1275592719;
    public static final int network_check_split = 1275592721;
    public static final int network_check_title = 1275592722;
    public static final int network_check_value = 1275592723;
}
