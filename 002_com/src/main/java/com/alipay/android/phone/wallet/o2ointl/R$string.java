package com.alipay.android.phone.wallet.o2ointl;

/**
 * String resource IDs have type byte 0x05. The listed order is not the entry order:
 * common_tab_empty is entry 7, while seven intl_* strings further down hold entries 0 to 6.
 */
public final class R$string {
    public static final int common_tab_empty = 1778712583;
    public static final int common_tab_footer = 1778712584;
    public static final int common_tab_loading = 1778712585;
    public static final int common_tab_network_error = 1778712586;
    public static final int copy_shop_id_success = 1778712587;
    public static final int footer_loading_now = 1778712588;
    public static final int from_preffix = 1778712589;
    public static final int home_return_text = 1778712590;
    public static final int iconfont_common_action_back = 1778712591;
    public static final int iconfont_common_action_close = 1778712592;
    public static final int iconfont_common_arrow_bottom = 1778712593;
    public static final int iconfont_extend_info_action_map = 1778712594;
    public static final int iconfont_extend_info_action_navigation_card = 1778712595;
    public static final int iconfont_extend_info_action_phone = 1778712596;
    public static final int iconfont_recommended_brands_delimiter = 1778712597;
    public static final int iconfont_recommended_brands_title_decor = 1778712598;
    public static final int iconfont_shop_address_icon = 1778712599;
    public static final int iconfont_shop_business_hour_icon = 1778712600;
    public static final int iconfont_shop_services_icon = 1778712601;
    public static final int iconfont_vouchers_title_icon = 1778712602;
    public static final int intl_common_error_message_default = 1778712603;
    /**
     * intl_common_flow_network_error through intl_home_location_failure hold entries 2 to 6.
     * intl_home_title_bar_select_city_title holds 0 and intl_tabname holds 1. The list then
     * resumes numbering at intl_common_error_message_default, entry 27 (0x1B).
     */
    public static final int intl_common_flow_network_error = 1778712578;
    public static final int intl_common_flow_try_again = 1778712579;
    public static final int intl_common_system_error = 1778712580;
    public static final int intl_home_location_city_services = 1778712581;
    public static final int intl_home_location_failure = 1778712582;
    public static final int intl_home_search_history = 1778712604;
    public static final int intl_home_search_history_clear = 1778712605;
    public static final int intl_home_title_bar_search_hint = 1778712606;
    public static final int intl_home_title_bar_select_city_title = 1778712576;
    public static final int intl_shop_detail_title = 1778712607;
    public static final int intl_tabname = 1778712577;
    public static final int listview_loading = 1778712608;
    public static final int map_action_navigation = 1778712609;
    public static final int nomore_loading = 1778712610;
    public static final int qr_code_desc = 1778712611;
    public static final int qr_code_save = 1778712612;
    public static final int report_error = 1778712613;
    public static final int search_result_data_empty_with_query = 1778712614;
    public static final int search_reuslt_title_shoplist = 1778712615;
    public static final int share = 1778712616;
    public static final int share_zhi_cancel = 1778712617;
    public static final int share_zhi_check = 1778712618;
    public static final int share_zhi_common_pre_info = 1778712619;
    public static final int share_zhi_score = 1778712620;
    public static final int share_zhi_shop_info = 1778712621;
    public static final int shop_detail_qr_generate_fail = 1778712622;
    public static final int shop_detail_qr_save_fail = 1778712623;
    public static final int shop_detail_qr_save_success = 1778712624;
    public static final int shop_navigation_card_label_address = 1778712625;
    public static final int shop_navigation_card_label_name = 1778712626;
    public static final int shop_qrcode = 1778712627;
    public static final int shop_recommends_title_menu = 1778712628;
    public static final int title_global = 1778712629;
    public static final int title_shop_collect = 1778712630;
    public static final int to_upload_refresh = 1778712631;
    public static final int try_once_again = 1778712632;
    public static final int view_more_text = 1778712633;
}
