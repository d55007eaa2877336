package com.alipay.android.phone.wealth.fund;

/**
 * Each value is a packed resource ID, 0xPPTTEEEE: package byte, type byte, entry index.
 * TextColorBlack is 453378048 = 0x1B060000, so package 0x1B, type 0x06 (color), entry 0. Entries
 * run from 0 to 32 with no gaps, in ASCII name order, which puts uppercase names first. Values
 * must match the compiled resource table; an ID with no entry there makes Resources lookups throw
 * NotFoundException.
 */
public final class R$color {
    /**
     * These are static final ints set from literals, so they are compile-time constants. Java
     * copies them into every class that reads them, so a changed value takes effect only after
     * those classes are recompiled.
     */
    public static final int text_color_tip = 453378072;
    public static final int TextColorBlack = 453378048;
    public static final int TextColorGrayThree = 453378049;
    public static final int blue_notice = 453378050;
    public static final int filter_list_select_color = 453378063;
    public static final int fund_line_color = 453378064;
    public static final int fund_main_bg = 453378065;
    public static final int fund_text_dark_color = 453378066;
    public static final int fund_text_light_color = 453378067;
    public static final int white = 453378075;
    public static final int transparent = 453378074;
    public static final int text_light_gray = 453378073;
    public static final int record_item_note = 453378071;
    public static final int record_item_divider = 453378070;
    public static final int record_item_date = 453378069;
    public static final int record_item_balance = 453378068;
    public static final int yeb_text_gray = 453378080;
    public static final int yeb_orange_text = 453378079;
    public static final int yeb_orange = 453378078;
    public static final int yeb_chart_paint_color = 453378077;
    public static final int yeb_chart_bg = 453378076;
    public static final int color_link_blue = 453378062;
    public static final int color_FF554B = 453378059;
    public static final int color_E8E8E8 = 453378058;
    public static final int color_CCCCCC = 453378057;
    public static final int color_BBBBBB = 453378056;
    public static final int color_999999 = 453378055;
    public static final int color_666666 = 453378054;
    public static final int color_333333 = 453378053;
    public static final int color_2E2E2E = 453378052;
    /**
     * This is a resource ID, not an ARGB color. 453378060 is 0x1B06000C, so passing it straight to
     * a color setter paints alpha 0x1B. Resolve it through Resources first. The hex in the name is
     * only a name.
     */
    public static final int color_aaffffff = 453378060;
    public static final int color_2772FF = 453378051;
    public static final int color_d20c0c = 453378061;
}
