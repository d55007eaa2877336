package com.alipay.mobile.publicsvc.common;

/**
 * Drawable resource ids. A number here must only change together with the packaged drawables of
 * the same name.
 */
public final class R$drawable {
    public static final int app_default = 1140981761;
    public static final int chat_add_media_normal = 1140981762;
    public static final int chat_add_media_pressed = 1140981763;
    public static final int chat_add_media_selector = 1140981764;
    public static final int chat_app_stage_new = 1140981765;
    public static final int chat_msg_update_warn = 1140981766;
    public static final int chat_stage_app_item_selector = 1140981767;
    public static final int chat_stage_app_state_install = 1140981768;
    public static final int chat_stage_progress = 1140981769;
    public static final int pub_chat_keyboard = 1140981770;
    public static final int pub_chat_show_menu = 1140981771;
    public static final int pub_menu_arrow = 1140981772;
    public static final int pub_menu_break_line = 1140981773;
    public static final int pub_menu_item_selector = 1140981774;
    public static final int pub_normal_click = 1140981775;
    public static final int pub_normal_default = 1140981776;
    public static final int pub_normal_selector = 1140981777;
    public static final int pub_sub_menu_bg = 1140981778;
    public static final int public_platform_default_icon = 1140981760;
}
