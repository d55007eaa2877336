package com.alipay.mobile.share;

/**
 * Dimension IDs in the 0x2a07 range, numbered 0x0000 to 0x0020 in name order with no gaps, so 33
 * entries.
 */
public final class R$dimen {
    /**  活动窗口水平边距 */
    public static final int activity_horizontal_margin = 0x2a070000;
    /**  活动窗口垂直边距 */
    public static final int activity_vertical_margin = 0x2a070001;
    public static final int ali_list_contact_photo_size = 0x2a070002;
    /**  公告高度 */
    public static final int announcement_height = 0x2a070003;
    /**  ButtonToast选项按钮每项Hover  */
    public static final int buttontoast_hover = 0x2a070004;
    /**  ButtonToast选项按钮每项左右Padding  */
    public static final int buttontoast_x_padding = 0x2a070005;
    /**  cardlist白色cell与顶部，底部的距离  */
    public static final int cardtoast_margin = 0x2a070006;
    /**
     * These are static final compile-time constants, so Java copies each value into every class
     * that reads it. A changed value here reaches those classes only after they are recompiled.
     */
    public static final int defaultFontSize = 0x2a070007;
    /**  气泡半径 */
    public static final int indicator_radius = 0x2a070008;
    public static final int item_left_icon_large = 0x2a070009;
    public static final int item_left_icon_small = 0x2a07000a;
    /**  左右缩进 */
    public static final int item_padding = 0x2a07000b;
    public static final int letters_item_fontsize = 0x2a07000c;
    public static final int letters_item_little_fontsize = 0x2a07000d;
    /**
     * The int is a key, not a size; the resources API turns it into pixels for the current
     * display.
     */
    public static final int list_action_width = 0x2a07000e;
    /**  list中元素的间距，白色背景的间距  */
    public static final int list_inner_margin = 0x2a07000f;
    public static final int list_outer_margin = 0x2a070010;
    public static final int redpoint_left_padding = 0x2a070011;
    public static final int redpoint_top_padding = 0x2a070012;
    public static final int selfdraw_line_width = 0x2a070013;
    /**  横left和right 的padding */
    public static final int share_side_padding = 0x2a070014;
    public static final int share_singleline_height = 0x2a070015;
    /**  顶部的padding */
    public static final int share_top_padding = 0x2a070016;
    /**  垂直间距  */
    public static final int share_vertical_spacing = 0x2a070017;
    public static final int switch_tab_line_height = 0x2a070018;
    /**  标题栏图标高度  */
    public static final int title_bar_icon_height = 0x2a070019;
    public static final int title_bar_icon_margin_right = 0x2a07001a;
    public static final int title_bar_icon_margin_right_generic = 0x2a07001b;
    /**  按钮之间的空隙  */
    public static final int title_bar_icon_margin_seperator = 0x2a07001c;
    /**  标题栏图标宽度  */
    public static final int title_bar_icon_width = 0x2a07001d;
    /**  title_bar中的LinearLayout的原始padding */
    public static final int title_bar_ll_padding_orginial = 0x2a07001e;
    /**  title上下的padding  */
    public static final int title_bar_ll_padding_top = 0x2a07001f;
    /**  toast选项按钮每项Top/Bottom Padding  */
    public static final int toast_hover = 0x2a070020;
}
