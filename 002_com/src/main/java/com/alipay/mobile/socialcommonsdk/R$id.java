package com.alipay.mobile.socialcommonsdk;

/**
 * Values run from 0x3b070000 to 0x3b07002b in declaration order with no gaps. They are
 * compile-time constants copied into callers, so a changed value only takes effect after those
 * callers are recompiled.
 */
public final class R$id {
    public static final int emotion_button_line = 0x3b070000;
    public static final int emotion_button_pannel = 0x3b070001;
    public static final int emotion_button = 0x3b070002;
    public static final int selector_cap_button = 0x3b070003;
    public static final int selector_image_button = 0x3b070004;
    public static final int location_button = 0x3b070005;
    public static final int hint_layout = 0x3b070006;
    public static final int hint_button = 0x3b070007;
    public static final int hint_num = 0x3b070008;
    public static final int topic_layout = 0x3b070009;
    public static final int topic_button = 0x3b07000a;
    public static final int topic_red_dot = 0x3b07000b;
    public static final int empty_view = 0x3b07000c;
    public static final int fail_icon = 0x3b07000d;
    public static final int fail_tips = 0x3b07000e;
    public static final int fail_button_ignore = 0x3b07000f;
    public static final int fail_button_retry = 0x3b070010;
    public static final int iv_icon = 0x3b070011;
    public static final int iv_icon_tag = 0x3b070012;
    public static final int iv_space = 0x3b070013;
    public static final int iv_icon_cover = 0x3b070014;
    public static final int rl_whole = 0x3b070015;
    public static final int title = 0x3b070016;
    public static final int rl_input = 0x3b070017;
    public static final int input_tip = 0x3b070018;
    public static final int tv_left_count = 0x3b070019;
    public static final int et_input = 0x3b07001a;
    public static final int rl_buttons = 0x3b07001b;
    /**
     * cancel and confirm also exist in R$string. These are view ids with different values, and the
     * two sets cannot be swapped.
     */
    public static final int cancel = 0x3b07001c;
    public static final int confirm = 0x3b07001d;
    public static final int whole_bg = 0x3b07001e;
    public static final int hlv = 0x3b07001f;
    public static final int ll_so = 0x3b070020;
    public static final int iv_search = 0x3b070021;
    public static final int search_bar_inputbox = 0x3b070022;
    public static final int xlistview_footer_content = 0x3b070023;
    public static final int xlistview_footer_progressbar = 0x3b070024;
    public static final int xlistview_footer_hint_textview = 0x3b070025;
    public static final int xlistview_header_content = 0x3b070026;
    public static final int xlistview_header_text = 0x3b070027;
    public static final int xlistview_header_hint_textview = 0x3b070028;
    public static final int xlistview_header_time = 0x3b070029;
    public static final int xlistview_header_arrow = 0x3b07002a;
    public static final int xlistview_header_progressbar = 0x3b07002b;
}
