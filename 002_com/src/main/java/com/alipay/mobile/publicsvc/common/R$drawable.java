package com.alipay.mobile.publicsvc.common;

/**
 * Drawable resource ids. Values must stay in step with the packaged resource table, so change them
 * only by regenerating it.
 */
public final class R$drawable
{
    public static final int chat_msg_inputbox_focused = 1140981760;
    public static final int drawable_reply_btn_color = 1140981761;
    public static final int expression_normal = 1140981762;
    public static final int expression_pressed = 1140981763;
    public static final int expression_selector = 1140981764;
    public static final int keyboard = 1140981765;
    public static final int life_brand_logo = 1140981766;
    public static final int public_platform_default_icon = 1140981767;
    public static final int social_search_btn_bg_blue = 1140981768;
    public static final int social_search_btn_bg_blue_ht = 1140981769;
    public static final int social_search_button_selector_blue = 1140981770;
}
