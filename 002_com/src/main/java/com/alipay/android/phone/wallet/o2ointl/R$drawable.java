package com.alipay.android.phone.wallet.o2ointl;

/**
 * Drawable resource IDs have type byte 0x02. activity_desc_mask is entry 0 (0x6A020000 =
 * 1778515968), and entries rise by one in field order up to yelp_stars_regular_5 at 0x6A0200A0.
 */
public final class R$drawable {
    /**
     * Every resource type starts again at entry 0, so drawable entry 0 (1778515968) and anim entry
     * 0 (1778647040) differ only in the type byte. All of them are plain ints, so passing a
     * drawable ID where a string or layout is expected still compiles and only fails at runtime.
     */
    public static final int activity_desc_mask = 1778515968;
    public static final int activity_shop_detail_web_titlebar_bg = 1778515969;
    public static final int activity_shop_details_action_pay_background_state = 1778515970;
    public static final int activity_shop_navigation_card_title_decor = 1778515971;
    public static final int ad_exit = 1778515972;
    public static final int app_arrow_right = 1778515973;
    public static final int app_placeholder_default_small_common = 1778515974;
    public static final int app_placeholder_voucher = 1778515975;
    /**
     * The collect and favorites variants sit on adjacent entries (0x08 to 0x17) only because their
     * names sort together. Adding one resource whose name sorts earlier shifts every later entry,
     * so no ID may be computed from another by adding an offset.
     */
    public static final int app_titlebar_action_collect = 1778515976;
    public static final int app_titlebar_action_collect_pressed = 1778515977;
    public static final int app_titlebar_action_collect_reversed = 1778515978;
    public static final int app_titlebar_action_collect_reversed_pressed = 1778515979;
    public static final int app_titlebar_action_favorites = 1778515980;
    public static final int app_titlebar_action_favorites_pressed = 1778515981;
    public static final int app_titlebar_action_favorites_reversed = 1778515982;
    public static final int app_titlebar_action_favorites_reversed_pressed = 1778515983;
    public static final int app_titlebar_action_favorites_reversed_state = 1778515984;
    public static final int app_titlebar_action_favorites_state = 1778515985;
    public static final int app_titlebar_action_favorites_unread = 1778515986;
    public static final int app_titlebar_action_favorites_unread_pressed = 1778515987;
    public static final int app_titlebar_action_favorites_unread_reversed = 1778515988;
    public static final int app_titlebar_action_favorites_unread_reversed_pressed = 1778515989;
    public static final int app_titlebar_action_favorites_unread_reversed_state = 1778515990;
    public static final int app_titlebar_action_favorites_unread_state = 1778515991;
    /**
     * The *_state drawables have their own IDs. They are not derived from the pressed or reversed
     * entries above them.
     */
    public static final int app_titlebar_action_more_reversed_state = 1778515992;
    public static final int app_titlebar_action_more_state = 1778515993;
    public static final int app_titlebar_action_share_reversed_state = 1778515994;
    public static final int app_titlebar_action_share_state = 1778515995;
    public static final int app_titlebar_action_shop_collect_reversed_state = 1778515996;
    public static final int app_titlebar_action_shop_collect_state = 1778515997;
    public static final int back_ground_label_count = 1778515998;
    public static final int big_progress_bar = 1778515999;
    public static final int biz_district_promotion_bg = 1778516000;
    public static final int category_btn_ensure_back_ground = 1778516001;
    public static final int category_btn_reset_back_ground = 1778516002;
    public static final int category_label_back_ground = 1778516003;
    public static final int collect_text_bkg = 1778516004;
    public static final int collected_red = 1778516005;
    public static final int collected_white = 1778516006;
    public static final int common_location_bg_default = 1778516007;
    public static final int common_location_navi = 1778516008;
    public static final int common_tab_bottom_line = 1778516009;
    public static final int detail_promotion_vert_line = 1778516010;
    public static final int exchange_rate_tool_bg = 1778516011;
    public static final int featured_content_like = 1778516012;
    public static final int featured_content_read = 1778516013;
    public static final int featured_content_source = 1778516014;
    public static final int featured_district_label_bg = 1778516015;
    public static final int featured_merchant_anchor_red_bg = 1778516016;
    public static final int featured_merchant_anchor_yellow_bg = 1778516017;
    public static final int featured_merchant_title_icon = 1778516018;
    public static final int get_promotion_btn = 1778516019;
    public static final int header_text_border = 1778516020;
    public static final int home_popup_fetch_btn_bg = 1778516021;
    public static final int home_popup_fetch_btn_bg_normal = 1778516022;
    public static final int home_popup_fetch_btn_bg_pressed = 1778516023;
    public static final int home_popup_promotion_center_line = 1778516024;
    public static final int home_popup_promotion_fetched = 1778516025;
    public static final int home_popup_promotion_left_bg = 1778516026;
    public static final int home_popup_promotion_right_bg = 1778516027;
    public static final int home_popup_promotion_unfetched = 1778516028;
    public static final int home_return_btn_bkg = 1778516029;
    public static final int home_return_url_icon = 1778516030;
    public static final int hot_rank_bg = 1778516031;
    public static final int hot_sight_transparent_mask_v2 = 1778516032;
    public static final int ic_loading_rotate = 1778516033;
    public static final int icon_label_count = 1778516034;
    public static final int intl_biz_entry_card_default = 1778516035;
    public static final int intl_biz_navi_default = 1778516036;
    public static final int intl_home_category_def = 1778516037;
    public static final int intl_home_down_arrow = 1778516038;
    public static final int intl_home_search_icon = 1778516039;
    public static final int intl_home_tab_bar_normal = 1778516040;
    public static final int intl_home_tab_bar_o2o = 1778516041;
    public static final int intl_home_tab_bar_pressed = 1778516042;
    public static final int intl_kb_selector_search_list_item_bg = 1778516043;
    public static final int intl_kb_titlebar_search_bg = 1778516044;
    public static final int intl_search_delete_bg = 1778516045;
    public static final int item_background = 1778516046;
    public static final int item_bg_drawable = 1778516047;
    public static final int item_shop_photo_title_mask = 1778516048;
    public static final int landmark_bkg = 1778516049;
    public static final int loading_img = 1778516050;
    public static final int location_gray = 1778516051;
    public static final int location_white = 1778516052;
    public static final int map_action_back_background = 1778516053;
    public static final int map_action_navigation_background = 1778516054;
    public static final int map_and_navi = 1778516055;
    public static final int map_and_navi_bkg = 1778516056;
    public static final int map_and_navi_pressed = 1778516057;
    public static final int map_loading_background = 1778516058;
    public static final int mask_loading_img = 1778516059;
    public static final int merchant_desc = 1778516060;
    public static final int merchant_service_time = 1778516061;
    public static final int merchant_services = 1778516062;
    public static final int merchant_tag_bkg = 1778516063;
    public static final int navi_card = 1778516064;
    public static final int navi_card_bkg = 1778516065;
    public static final int navi_card_pressed = 1778516066;
    public static final int normal_rating_bar = 1778516067;
    public static final int normal_star_gray = 1778516068;
    public static final int normal_star_yellow = 1778516069;
    public static final int o2ointl_item_bg_click_drawable = 1778516070;
    public static final int play_icon = 1778516071;
    public static final int progressbar = 1778516072;
    public static final int promotion_action_text_bg = 1778516073;
    public static final int promotion_center_line = 1778516074;
    public static final int promotion_collect_text_bg = 1778516075;
    public static final int promotion_default = 1778516076;
    public static final int promotion_default_icon = 1778516077;
    public static final int promotion_frame_bkg = 1778516078;
    public static final int promotion_image_default = 1778516079;
    public static final int promotion_left_bg = 1778516080;
    public static final int promotion_right_bg = 1778516081;
    public static final int promotion_vert_line = 1778516082;
    public static final int qr_code_logo = 1778516083;
    public static final int qr_code_save = 1778516084;
    public static final int qr_code_save_btn_bg = 1778516085;
    public static final int qr_code_title = 1778516086;
    public static final int rating_star_bkg = 1778516087;
    public static final int result_item_back_ground = 1778516088;
    public static final int search_empty = 1778516089;
    public static final int select_flag = 1778516090;
    public static final int selector_search_list_item_bg = 1778516091;
    public static final int selector_search_sublist_item_bg = 1778516092;
    public static final int shop_collect_btn_collected = 1778516093;
    public static final int shop_collect_btn_not_collected = 1778516094;
    public static final int shop_collected = 1778516095;
    public static final int shop_detail_rating_bar = 1778516096;
    public static final int shop_detail_star_gray = 1778516097;
    public static final int shop_detail_star_yellow = 1778516098;
    public static final int shop_not_collected = 1778516099;
    public static final int shop_recommend_label_bg = 1778516100;
    public static final int taxis = 1778516101;
    public static final int taxis_bkg = 1778516102;
    public static final int taxis_pressed = 1778516103;
    public static final int telephone = 1778516104;
    public static final int telephone_bkg = 1778516105;
    public static final int telephone_pressed = 1778516106;
    public static final int theme_activity_count_down_bg = 1778516107;
    public static final int title_left_line = 1778516108;
    public static final int title_right_line = 1778516109;
    public static final int titlebar_default_btn = 1778516110;
    public static final int total_image_count_bkg = 1778516111;
    public static final int voucher_favorite_loading = 1778516112;
    public static final int voucher_favorite_loading_progress = 1778516113;
    public static final int voucher_favorite_loading_progress_white = 1778516114;
    public static final int voucher_favorite_loading_white = 1778516115;
    public static final int white_item_background = 1778516116;
    public static final int white_right_arrow = 1778516117;
    public static final int yelp_logo = 1778516118;
    /**
     * The star ratings are consecutive from 0x97 to 0xA0, but half steps are mixed in. So rating n
     * is not _0 plus n: yelp_stars_regular_2 is 0x9A, three entries past _0, because 1_half takes
     * 0x99.
     */
    public static final int yelp_stars_regular_0 = 1778516119;
    public static final int yelp_stars_regular_1 = 1778516120;
    public static final int yelp_stars_regular_1_half = 1778516121;
    public static final int yelp_stars_regular_2 = 1778516122;
    public static final int yelp_stars_regular_2_half = 1778516123;
    public static final int yelp_stars_regular_3 = 1778516124;
    public static final int yelp_stars_regular_3_half = 1778516125;
    public static final int yelp_stars_regular_4 = 1778516126;
    public static final int yelp_stars_regular_4_half = 1778516127;
    public static final int yelp_stars_regular_5 = 1778516128;
    /**
     * The order breaks from here on. These names sort before many earlier fields, yet they take
     * entries 0xA1 to 0xAA after yelp_stars_regular_5. Alphabetical position does not give the
     * entry number.
     */
    public static final int intl_home_seach_listitem_bg_normal = 1778516129;
    public static final int intl_home_seach_listitem_bg_press = 1778516130;
    public static final int intl_home_search_delete_narmol = 1778516131;
    public static final int intl_home_search_delete_press = 1778516132;
    public static final int seach_listitem_bg_normal = 1778516133;
    public static final int seach_listitem_bg_press = 1778516134;
    public static final int seach_sublistitem_bg_normal = 1778516135;
    public static final int seach_sublistitem_bg_press = 1778516136;
    public static final int search_delete_narmol = 1778516137;
    public static final int search_delete_press = 1778516138;
}
