package com.alipay.android.phone.wallet.o2ointl;

/**
 * Layout resource IDs have type byte 0x03 and entries 0x00 to 0x2F in field order.
 * activity_general_map is 1778581504 = 0x6A030000, and view_search_flow_tip is 1778581551 =
 * 0x6A03002F.
 */
public final class R$layout {
    public static final int activity_general_map = 1778581504;
    public static final int activity_intl_dynamic_base = 1778581505;
    public static final int activity_shop_detail_dynamic = 1778581506;
    public static final int activity_shop_detail_web = 1778581507;
    public static final int activity_shop_navigation_card = 1778581508;
    public static final int activity_shop_qr_code = 1778581509;
    public static final int activity_shop_recommends = 1778581510;
    public static final int category_menu_cell = 1778581511;
    /**
     * This identifies the layout file to inflate. The view ID with the same name,
     * R.id.fragment_h5_map (1778778122), is a different number, so the two cannot be swapped.
     */
    public static final int fragment_h5_map = 1778581512;
    public static final int include_error_panel = 1778581513;
    public static final int intl_fragment_o2o_home = 1778581514;
    public static final int intl_kb_activity_search = 1778581515;
    public static final int intl_kb_tab_bar_view = 1778581516;
    public static final int intl_kb_view_announcement = 1778581517;
    public static final int intl_kb_view_flowtip_home = 1778581518;
    public static final int intl_kb_view_titlebar = 1778581519;
    public static final int intl_o2o_exchange_rate_view = 1778581520;
    public static final int intl_o2o_pre_auth_view = 1778581521;
    public static final int intl_pop_ad_layout = 1778581522;
    public static final int item_seach_list_main = 1778581523;
    public static final int item_search_suggest = 1778581524;
    public static final int label_text_view = 1778581525;
    public static final int layer_category_view = 1778581526;
    public static final int layout_common_tab_blank_layout = 1778581527;
    public static final int layout_common_tab_container = 1778581528;
    public static final int layout_common_tab_item = 1778581529;
    public static final int layout_common_tab_load_complete_footer = 1778581530;
    public static final int layout_dynamic_menu = 1778581531;
    public static final int layout_dynamic_wrapped_recycler_view = 1778581532;
    public static final int layout_home_popup_promotion = 1778581533;
    public static final int layout_home_popup_view = 1778581534;
    public static final int layout_list_load_more = 1778581535;
    public static final int layout_list_title = 1778581536;
    public static final int layout_menu_bar = 1778581537;
    public static final int layout_shop_detail_comment_load_more = 1778581538;
    public static final int layout_shop_score_rating_bar = 1778581539;
    public static final int listview_header = 1778581540;
    public static final int menu_bar_check_view = 1778581541;
    public static final int menu_bar_item_view = 1778581542;
    public static final int menu_view = 1778581543;
    public static final int search_result_item = 1778581544;
    public static final int search_result_layer = 1778581545;
    public static final int segment_item_recommends_brands = 1778581546;
    public static final int segment_item_recommends_menus = 1778581547;
    public static final int sub_menu_item_view = 1778581548;
    public static final int sub_menu_view = 1778581549;
    public static final int submenu_layer_column = 1778581550;
    public static final int view_search_flow_tip = 1778581551;
}
