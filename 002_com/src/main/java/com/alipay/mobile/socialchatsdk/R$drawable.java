package com.alipay.mobile.socialchatsdk;

/**
 * Generated drawable IDs. The three social_reward_button_bg* entries are separate resources, so
 * each reference picks its own drawable.
 */
public final class R$drawable {
    public static final int ic_default_group          = 958529536;
    public static final int ic_default_shop           = 958529537;
    public static final int share_image_cover         = 958529538;
    public static final int share_list_item_selector  = 958529539;
    public static final int social_reward_button_bg   = 958529540;
    public static final int social_reward_button_bg_click = 958529541;
    public static final int social_reward_button_bg_normal = 958529542;
    public static final int social_reward_button_image = 958529543;
    public static final int social_reward_icon_girl   = 958529544;
    public static final int social_reward_icon_man    = 958529545;
    public static final int social_reward_money_input_bg = 958529546;
    public static final int social_reward_round_corner_white_bg = 958529547;
}
