package com.alipay.mobile.socialcardwidget;

/**
 * Drawable IDs have type 0x03 and are not in name order. menu_del_reject is entry 0 (0x65030000),
 * arrow_down is entry 8, and the alphabetical run ends with transparent at 105. cover_color,
 * cover_color_press, default_image_drawable, image_cover_color, link_click_color and
 * link_normal_color follow at 106 to 111. Sorting the names says nothing about the IDs.
 */
public final class R$drawable {
    public static final int arrow_down = 1694695432;
    public static final int arrow_down_white = 1694695433;
    public static final int comment_icon_normal = 1694695434;
    public static final int contact = 1694695435;
    public static final int corners_bg = 1694695436;
    public static final int cover_bg_022 = 1694695437;
    /**
     * Entry 106 (0x6503006A) is distinct from R$color.cover_color (0x65070007). A drawable lookup
     * with the color ID fails at run time.
     */
    public static final int cover_color = 1694695530;
    public static final int cover_color_press = 1694695531;
    public static final int cover_color_selector = 1694695438;
    public static final int default_image_drawable = 1694695532;
    public static final int default_image_selector = 1694695439;
    public static final int default_link_icon_160_160 = 1694695440;
    public static final int default_photo_bg = 1694695441;
    public static final int defaut_cover_bg = 1694695442;
    public static final int divider_horizontal_transparent = 1694695443;
    public static final int divider_preseta3 = 1694695444;
    public static final int divider_simpletopbar3 = 1694695445;
    public static final int drawable_item_border = 1694695446;
    public static final int drawable_socialapplication_option = 1694695447;
    public static final int ic_admin = 1694695448;
    public static final int ic_contact = 1694695449;
    public static final int ic_gift_new = 1694695450;
    public static final int ic_information_bar_tip = 1694695451;
    public static final int ic_locate = 1694695452;
    public static final int ic_message_box_right_arrow = 1694695453;
    public static final int ic_more = 1694695454;
    public static final int ic_not_some_one = 1694695455;
    public static final int ic_play = 1694695456;
    public static final int ic_private = 1694695457;
    public static final int ic_rarrow = 1694695458;
    public static final int ic_real_name_female = 1694695459;
    public static final int ic_real_name_male = 1694695460;
    public static final int ic_real_name_unkown = 1694695461;
    public static final int ic_recommend_add = 1694695462;
    public static final int ic_recommend_delete = 1694695463;
    public static final int ic_recommend_option = 1694695464;
    public static final int ic_recommend_option_disable = 1694695465;
    public static final int ic_recommend_option_selected = 1694695466;
    public static final int ic_recommend_option_selector = 1694695467;
    public static final int ic_recommend_talk = 1694695468;
    public static final int ic_simple_top_bar_blue_tip = 1694695469;
    public static final int ic_some_one = 1694695470;
    public static final int ic_top = 1694695471;
    public static final int ic_top_bar_eye_closed = 1694695472;
    public static final int ic_top_bar_eye_open = 1694695473;
    public static final int ic_unreal_name = 1694695474;
    public static final int ic_vip = 1694695475;
    public static final int icon_loading = 1694695476;
    public static final int icon_update = 1694695477;
    public static final int image_cover_color = 1694695533;
    public static final int item_more = 1694695478;
    public static final int item_more_bk = 1694695479;
    public static final int link_click_color = 1694695534;
    public static final int link_normal_color = 1694695535;
    public static final int list_item_selector = 1694695480;
    public static final int logo_default = 1694695481;
    /**
     * The menu entries 0 to 7 run del_reject, delete, ignore, reject, report, unlike, tag_best,
     * cancel_best. Mapping a menu position to an ID needs an explicit table, not name order or
     * arithmetic.
     */
    public static final int menu_cancel_best = 1694695431;
    public static final int menu_del_reject = 1694695424;
    public static final int menu_delete = 1694695425;
    public static final int menu_ignore = 1694695426;
    public static final int menu_reject = 1694695427;
    public static final int menu_report = 1694695428;
    public static final int menu_tag_best = 1694695430;
    public static final int menu_unlike = 1694695429;
    public static final int message_box_item_mark = 1694695482;
    /**
     * The smart_ant frames are consecutive IDs from 0x6503003B, but the names skip 06.
     * message_center_smart_ant_00 + n matches the frame name only for n up to 5. _00 + 6 is frame
     * _07 (0x65030041).
     */
    public static final int message_center_smart_ant_00 = 1694695483;
    public static final int message_center_smart_ant_01 = 1694695484;
    public static final int message_center_smart_ant_02 = 1694695485;
    public static final int message_center_smart_ant_03 = 1694695486;
    public static final int message_center_smart_ant_04 = 1694695487;
    public static final int message_center_smart_ant_05 = 1694695488;
    public static final int message_center_smart_ant_07 = 1694695489;
    public static final int message_center_smart_ant_08 = 1694695490;
    public static final int message_center_smart_ant_09 = 1694695491;
    public static final int message_center_smart_ant_10 = 1694695492;
    public static final int message_center_smart_ant_11 = 1694695493;
    public static final int message_center_smart_ant_12 = 1694695494;
    public static final int message_center_smart_ant_13 = 1694695495;
    public static final int message_center_smart_ant_14 = 1694695496;
    public static final int multi_image_text_tag_blue = 1694695497;
    public static final int multi_image_text_tag_red = 1694695498;
    public static final int new_message_red_dot = 1694695499;
    public static final int no_data_imgicon = 1694695500;
    public static final int notice_bar_bg = 1694695501;
    public static final int notify_text_tips_bg = 1694695502;
    public static final int praise_icon = 1694695503;
    public static final int praise_icon_normal = 1694695504;
    public static final int public_platform_follow_bg = 1694695505;
    public static final int published_fail = 1694695506;
    public static final int recommend_phone_bg = 1694695507;
    public static final int recommendation_subtitle_logo_default = 1694695508;
    public static final int rect_bg = 1694695509;
    public static final int rectangle_button_normal = 1694695510;
    public static final int red_envelope = 1694695511;
    public static final int retry_button_bg = 1694695512;
    public static final int reward_icon = 1694695513;
    public static final int reward_icon_normal = 1694695514;
    public static final int shadow_bg = 1694695515;
    public static final int smart_ant_enter = 1694695516;
    public static final int smart_ant_message_loop = 1694695517;
    public static final int smart_ant_no_message_loop = 1694695518;
    public static final int social_application = 1694695519;
    public static final int star = 1694695520;
    public static final int star_full = 1694695521;
    public static final int star_gray = 1694695522;
    public static final int star_top = 1694695523;
    public static final int tempture_label = 1694695524;
    public static final int text_bg_black = 1694695525;
    public static final int timeline_net_err = 1694695526;
    public static final int timeline_no_data = 1694695527;
    public static final int timeline_pub_button_bg = 1694695528;
    /**
     * Entry 105 (0x65030069) is the drawable transparent. R$color.transparent is 0x65070023, a
     * different resource.
     */
    public static final int transparent = 1694695529;
}
