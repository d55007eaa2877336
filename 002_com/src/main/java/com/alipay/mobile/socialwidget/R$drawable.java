package com.alipay.mobile.socialwidget;

/**
 * Drawable resource IDs, one per image or selector. Here the values run consecutively in name
 * order, and each must match the compiled resource table; a reused or changed number makes views
 * load the wrong image.
 */
public final class R$drawable {
    /**
     * This shares the name add_friend with R$string.add_friend but not the value. Pass the
     * constant from the class matching the kind of resource being loaded.
     */
    public static final int add_friend = 956432384;
    public static final int contact_account_icon = 956432385;
    public static final int discussion_icon = 956432386;
    public static final int friend = 956432387;
    public static final int friend_menu_selector = 956432388;
    public static final int friend_pressed = 956432389;
    public static final int group_chat = 956432390;
    public static final int ic_default_group = 956432391;
    public static final int info_warn_small = 956432392;
    public static final int item_life_icon = 956432393;
    public static final int lbs = 956432394;
    /**
     * life_circle_icon_new and its _normal and _pressed variants are three separate IDs, and
     * changing one leaves the others untouched.
     */
    public static final int life_circle_icon_new = 956432395;
    public static final int life_circle_icon_new_normal = 956432396;
    public static final int life_circle_icon_new_pressed = 956432397;
    public static final int list_item_selector = 956432398;
    public static final int list_top_item_selector = 956432399;
    public static final int mobile_backgroud = 956432400;
    public static final int nonetwork_tip = 956432401;
    public static final int not_disturb = 956432402;
    public static final int person_mayknow_click = 956432403;
    public static final int person_mayknow_normal = 956432404;
    public static final int person_mayknow_selector = 956432405;
    public static final int private_msg_icon = 956432406;
    public static final int recent_life_report_daily = 956432407;
    public static final int recent_new_friend = 956432408;
    public static final int recent_public_default = 956432409;
    public static final int recent_public_new = 956432410;
    public static final int recent_public_new_normal = 956432411;
    public static final int recent_public_new_pressed = 956432412;
    public static final int recent_stranger = 956432413;
    public static final int recent_subscribe = 956432414;
    public static final int scan = 956432415;
    public static final int sending = 956432416;
    public static final int small_program_new = 956432417;
    public static final int small_program_new_normal = 956432418;
    public static final int small_program_new_pressed = 956432419;
    public static final int stranger_bg = 956432420;
    public static final int ta = 956432421;
    public static final int ta_recommend_item_new = 956432422;
    public static final int ta_recommend_show_more = 956432423;
    public static final int tab_bar_social = 956432424;
    public static final int tab_bar_social_normal = 956432425;
    public static final int tab_bar_social_pressed = 956432426;
}
