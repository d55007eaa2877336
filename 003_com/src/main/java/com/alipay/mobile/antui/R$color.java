package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Color ids share the prefix 0x2F06 and cover 0x00 to 0x43 (788922368 to 788922435). Fields are
 * listed by name, not by id, so AU_COLOR10 (0x01) comes before AU_COLOR2 (0x0B).
 */
public final class R$color {
    public static final int AU_COLOR1 = 788922368;
    public static final int AU_COLOR10 = 788922369;
    public static final int AU_COLOR11 = 788922370;
    public static final int AU_COLOR12 = 788922371;
    public static final int AU_COLOR13 = 788922372;
    public static final int AU_COLOR14 = 788922373;
    public static final int AU_COLOR15 = 788922374;
    public static final int AU_COLOR16 = 788922375;
    public static final int AU_COLOR17 = 788922376;
    public static final int AU_COLOR18 = 788922377;
    public static final int AU_COLOR19 = 788922378;
    public static final int AU_COLOR2 = 788922379;
    public static final int AU_COLOR20 = 788922380;
    public static final int AU_COLOR21 = 788922381;
    public static final int AU_COLOR22 = 788922382;
    public static final int AU_COLOR3 = 788922383;
    public static final int AU_COLOR4 = 788922384;
    public static final int AU_COLOR5 = 788922385;
    public static final int AU_COLOR6 = 788922386;
    /**
     * AU_COLOR7 to AU_COLOR9 take 0x2D–0x2F (788922413–788922415), after the named AU_COLOR_
     * entries. They are not next to AU_COLOR6 at 0x12.
     */
    public static final int AU_COLOR7 = 788922413;
    public static final int AU_COLOR8 = 788922414;
    public static final int AU_COLOR9 = 788922415;
    public static final int AU_COLOR_AMOUNT_ASS = 788922417;
    public static final int AU_COLOR_APP_BLUE = 788922391;
    public static final int AU_COLOR_APP_GREEN = 788922388;
    public static final int AU_COLOR_APP_RED = 788922389;
    public static final int AU_COLOR_APP_YELLOW = 788922390;
    public static final int AU_COLOR_ASS_CONTENT = 788922395;
    public static final int AU_COLOR_BG_DISABLE = 788922398;
    public static final int AU_COLOR_CLIENT_BG1 = 788922403;
    public static final int AU_COLOR_CLIENT_BG2 = 788922404;
    public static final int AU_COLOR_ERROR = 788922401;
    public static final int AU_COLOR_HINT = 788922396;
    public static final int AU_COLOR_HOME_PAGE_TITLEBAR_BG = 788922408;
    public static final int AU_COLOR_HOME_PAGE_TITLEBAR_TEXT = 788922416;
    public static final int AU_COLOR_ICON_DEFAULT = 788922387;
    public static final int AU_COLOR_ITEM_PRESSED = 788922409;
    public static final int AU_COLOR_KEY_REMIND = 788922402;
    public static final int AU_COLOR_LINE = 788922397;
    public static final int AU_COLOR_LINK = 788922399;
    public static final int AU_COLOR_LINK_PRESSED = 788922400;
    public static final int AU_COLOR_MAIN_CONTENT = 788922393;
    public static final int AU_COLOR_MASK = 788922405;
    public static final int AU_COLOR_SEARCH_INPUT_BG = 788922411;
    public static final int AU_COLOR_SEARCH_INPUT_BG_TRANS = 788922418;
    /**
     * This id is 0x3A, among the au_button_text ids. The other search-input colors sit at 0x2B,
     * 0x2C and 0x32.
     */
    public static final int AU_COLOR_SEARCH_INPUT_HINT = 788922426;
    public static final int AU_COLOR_SEARCH_INPUT_ICON = 788922412;
    public static final int AU_COLOR_SUB_CONTENT = 788922394;
    public static final int AU_COLOR_TEXT_DISABLE = 788922410;
    public static final int AU_COLOR_TITLE = 788922392;
    public static final int AU_COLOR_UNIVERSAL_BG = 788922406;
    public static final int AU_COLOR_UNIVERSAL_BG_PRESSED = 788922407;
    public static final int au_button_text_for_ass = 788922420;
    public static final int au_button_text_for_main = 788922421;
    public static final int au_button_text_for_main2 = 788922422;
    public static final int au_button_text_for_sub = 788922423;
    public static final int au_button_text_for_text = 788922424;
    /**
     * This id is 0x42, the second-highest color id. It is not adjacent to au_button_text_for_text
     * at 0x38.
     */
    public static final int au_button_text_for_text_sub = 788922434;
    public static final int au_button_text_for_warn = 788922425;
    public static final int card_option_offical = 788922427;
    public static final int switch_tab_background_color_click = 788922428;
    public static final int switch_tab_buttom_line_color = 788922429;
    public static final int switch_tab_line_color = 788922431;
    public static final int switch_tab_text_color_click = 788922432;
    public static final int switch_tab_text_color_default = 788922433;
    public static final int tabbar_text_color = 788922435;
    /**
     * 0x3E lies between switch_tab_buttom_line_color (0x3D) and switch_tab_line_color (0x3F), so
     * id order and name order differ here.
     */
    public static final int table_arrow_color = 788922430;
    public static final int toast_bg = 788922419;

    public R$color() {
        // Never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
