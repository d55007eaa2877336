package com.alipay.mobile.socialcontactsdk;

/**
 * Every value has the form 0xPPTTEEEE: package 0x76, type 0x06, then an entry number. The entries
 * run 0x0000–0x001B with no gaps or repeats, so there are 28 colors.
 */
public final class R$color {
public static final int backgroudColor=0x76060001;
public static final int backgroud_list_index=0x76060002;
public static final int background_color_while=0x76060003;
/** banner相关颜色  */
public static final int banner_bg_color=0x76060004;
public static final int banner_bg_color_press=0x76060005;
public static final int contribution_text_color=0x76060006;
public static final int discussion_lab_boss_yellow=0x76060007;
public static final int discussion_lab_cyan=0x76060008;
public static final int discussion_lab_girl_red=0x76060009;
public static final int discussion_lab_green=0x7606000a;
public static final int discussion_lab_sky_blue=0x7606000b;
public static final int invite_dialog_btn=0x7606000c;
/**
 * invite_dialog_msg holds entry 0 even though it sorts in the middle. Entry numbers do not follow
 * name order.
 */
public static final int invite_dialog_msg=0x76060000;
public static final int invite_dialog_title=0x7606000d;
public static final int list_line_color=0x7606000e;
public static final int new_friend_title=0x7606000f;
public static final int profile_small_button_text=0x76060010;
public static final int text_light_aaa=0x76060011;
public static final int text_light_black=0x76060012;
/**
 * Entry 0x1B (27) is the last one. A new color would take 0x1C.
 */
public static final int text_light_black_selector=0x7606001b;
public static final int text_light_gray=0x76060013;
public static final int text_list_index=0x76060014;
public static final int text_name_real=0x76060015;
public static final int text_person_mayknow=0x76060016;
public static final int text_profile_left_color=0x76060017;
/** 默认点击颜色    */
public static final int tf_default_click_color=0x76060018;
/** 默认item颜色    */
public static final int tf_default_item_color=0x76060019;
public static final int transparent=0x7606001a;
}
