/*
 * Maps 137 layout names to int constants, and is only a fixed table: callers read the static
 * fields and nothing is computed at run time. The values start at 453181440 and rise by one per
 * entry, in the same alphabetical order as the names, so every name has a value of its own. Each
 * field is a static final int set from a literal, so the Java compiler treats it as a constant
 * expression and copies the number into every class that reads it. Editing a value here therefore
 * does not reach callers that were already compiled until they are recompiled as well.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.resources;

/**
 * Declared final, so it cannot be subclassed, and it has no instance fields. The whole contract is
 * the set of name-to-number pairs below, and any class that uses them depends on those pairs
 * staying fixed.
 */
public final class LayoutIds {
    /**
     * First and lowest value of the run. Every later entry is this number plus its position from
     * zero, so activity_clean on the next line is 453181440 + 1 = 453181441.
     */
    public static final int activity_cc_msg_list = 453181440;
    public static final int activity_clean = 453181441;
    public static final int activity_follow_list = 453181442;
    public static final int activity_fullscreen_guide = 453181443;
    public static final int activity_function_setting_divider = 453181444;
    public static final int activity_life = 453181445;
    public static final int activity_life_follow_list = 453181446;
    public static final int activity_life_service = 453181447;
    public static final int activity_life_setting = 453181448;
    public static final int activity_more_menus = 453181449;
    public static final int activity_ppchat = 453181450;
    public static final int activity_ppchat_setting = 453181451;
    public static final int activity_public_service = 453181452;
    public static final int activity_route = 453181453;
    public static final int activity_setting_divider = 453181454;
    public static final int activity_setting_item = 453181455;
    public static final int activity_tm_life_home = 453181456;
    public static final int activity_tm_life_merchant_dynamics = 453181457;
    public static final int activity_tmlife_setting = 453181458;
    public static final int activity_without_news = 453181459;
    /**
     * Worked check of the run: banner is the twenty-first name, so its value is 453181440 + 20 =
     * 453181460, which matches the literal. Any entry can be checked against its neighbours the
     * same way.
     */
    public static final int banner = 453181460;
    public static final int banner_notify_view = 453181461;
    public static final int category_list_fragment = 453181462;
    public static final int cc_msg_list_foot = 453181463;
    public static final int chat_fragment = 453181464;
    public static final int chat_inputer = 453181465;
    public static final int chat_stage_grid_item = 453181466;
    public static final int chat_stage_gridlayout = 453181467;
    public static final int chat_stage_view = 453181468;
    public static final int clean_list_layout = 453181469;
    public static final int clean_pop_layout = 453181470;
    public static final int dialog_force_follow_tips = 453181471;
    public static final int firstchar_dialog_layout = 453181472;
    public static final int follow_ad_list_item = 453181473;
    public static final int follow_feeds_list_item = 453181474;
    public static final int follow_list_entrance = 453181475;
    public static final int follow_list_item = 453181476;
    public static final int follow_list_section = 453181477;
    public static final int follow_recommend_list_item = 453181478;
    public static final int fragment_follow_feeds = 453181479;
    public static final int fragment_follow_list = 453181480;
    public static final int fragment_follow_service = 453181481;
    public static final int fragment_life_service = 453181482;
    public static final int frequently_follow_item = 453181483;
    public static final int frequently_follow_layout = 453181484;
    public static final int frequently_guide_layout = 453181485;
    public static final int header_tmlife_followed = 453181486;
    public static final int header_tmlife_merchant_dynamics_listview = 453181487;
    public static final int header_unread = 453181488;
    public static final int item_cc_msg = 453181489;
    public static final int item_feed_content_single_img = 453181490;
    public static final int item_more_menus = 453181491;
    public static final int item_multi_img_text = 453181492;
    public static final int item_single_img_text = 453181493;
    /**
     * Values must stay distinct. If two names shared a number, they could not both be case labels
     * in one switch, since Java rejects duplicate case constants at compile time. In an if-else
     * chain that tests both names, the later branch could never be reached for that shared value.
     */
    public static final int layout_contact_merchant = 453181494;
    public static final int layout_contact_merchant_bar = 453181495;
    public static final int layout_feeds_ad_view = 453181496;
    public static final int layout_item_life_dynamic = 453181497;
    public static final int layout_item_life_icon_menu = 453181498;
    public static final int layout_item_life_menu = 453181499;
    public static final int layout_item_life_special = 453181500;
    public static final int layout_item_tm_life_menu = 453181501;
    public static final int layout_life_cover = 453181502;
    public static final int layout_life_cover_style = 453181503;
    public static final int layout_life_header = 453181504;
    public static final int layout_life_header_devider = 453181505;
    public static final int layout_life_icon_menu = 453181506;
    public static final int layout_life_menu = 453181507;
    public static final int layout_life_menu_divider = 453181508;
    public static final int layout_life_special = 453181509;
    public static final int layout_life_upgrade = 453181510;
    public static final int layout_msg_empty = 453181511;
    public static final int layout_tm_life_header = 453181512;
    public static final int layout_tmlife_entry_view = 453181513;
    public static final int list_footer_no_more = 453181514;
    public static final int list_view_loading_header = 453181515;
    public static final int loading = 453181516;
    public static final int message_month_devider = 453181517;
    public static final int multi_image_group = 453181518;
    public static final int net_image_viewer_activity = 453181519;
    public static final int no_chat_stub_view = 453181520;
    public static final int no_chat_subscribe_stub = 453181521;
    /**
     * A new name placed here to keep the alphabetical order would push every later value up by one
     * if the run were kept gapless. Callers compiled earlier still hold the old literals, so they
     * would silently point at the wrong entries until they were rebuilt.
     */
    public static final int pp_activity_public_search = 453181522;
    public static final int pp_frg_search_category = 453181523;
    public static final int pp_frg_search_result = 453181524;
    public static final int pp_search_category_item = 453181525;
    public static final int pp_search_result_item = 453181526;
    public static final int ppchat_store_tip = 453181527;
    public static final int pplist_empty_footer = 453181528;
    public static final int pplist_empty_header = 453181529;
    public static final int pplist_empty_list_item = 453181530;
    public static final int pplist_empty_view_stub = 453181531;
    public static final int pplist_fragment = 453181532;
    public static final int pplist_list_item = 453181533;
    public static final int pub_bill_msg_item = 453181534;
    public static final int pub_bill_row_item = 453181535;
    public static final int pub_chat_image_record_item = 453181536;
    public static final int pub_chat_record_item = 453181537;
    public static final int pub_common_item_layout = 453181538;
    public static final int pub_function_setting_layout = 453181539;
    public static final int pub_item_monthdivide = 453181540;
    public static final int pub_menu_bar = 453181541;
    public static final int pub_menu_breakline = 453181542;
    public static final int pub_menu_item = 453181543;
    public static final int pub_multi_image_group = 453181544;
    /**
     * Neighbouring names such as pub_popmenu, pub_popmenu_item and pub_popmenu_list_item are
     * separate constants with separate values, 453181545 to 453181547. A shared prefix gives them
     * no grouping in code.
     */
    public static final int pub_popmenu = 453181545;
    public static final int pub_popmenu_item = 453181546;
    public static final int pub_popmenu_list_item = 453181547;
    public static final int pub_qr_calling_card = 453181548;
    public static final int pub_recall_item = 453181549;
    public static final int pub_rich_action_layout = 453181550;
    public static final int pub_rich_first_item_layout = 453181551;
    public static final int pub_rich_msg_item = 453181552;
    public static final int pub_rich_row_item = 453181553;
    public static final int pub_rich_title_layout = 453181554;
    public static final int pub_set_remark_name_layout = 453181555;
    public static final int pub_svc_trade_page = 453181556;
    public static final int pub_third_account_setting_layout = 453181557;
    public static final int pub_title_line = 453181558;
    public static final int pub_todo_message_item = 453181559;
    public static final int pub_trade_record_item = 453181560;
    public static final int public_detail_activity = 453181561;
    public static final int public_detail_hot_service_item = 453181562;
    public static final int public_home_list_old_fragment = 453181563;
    public static final int public_item_list_fragment = 453181564;
    public static final int push_over_view = 453181565;
    public static final int refresh_loading = 453181566;
    public static final int service_remind_item = 453181567;
    public static final int service_remind_item_body = 453181568;
    public static final int service_remind_item_extra = 453181569;
    public static final int service_remind_item_title = 453181570;
    public static final int special_topic_fragment = 453181571;
    public static final int subscribe_list_empty_stub = 453181572;
    public static final int swipeback_layout = 453181573;
    public static final int template_pop_menu = 453181574;
    public static final int third_party_switch_item = 453181575;
    /**
     * Last and highest value: 453181576 = 453181440 + 136, the 137th entry. Adding a new constant
     * after it as 453181577 extends the run without changing any existing number, so earlier
     * compiled callers stay correct.
     */
    public static final int third_party_switch_menu = 453181576;

    /**
     * Public no-argument constructor. An instance can be created but holds no state, because every
     * member above is static. The constants are read as LayoutIds.name without ever constructing
     * an object.
     */
    public LayoutIds() {
    }
}
