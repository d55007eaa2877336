package com.belrovia.wealth.portfolio;

/**
 * Color resource ids use type byte 0x05. bottom_bar_item_normal 637861888 is 0x26050000, entry 0,
 * and title_bar_back_selector 637861999 is entry 111 (0x6f). Code looks these up by value, so a
 * changed number no longer finds its resource.
 */
public final class R$color {
    public static final int bottom_bar_item_normal = 637861888;
    /**
     * A _night constant sits one entry after its day counterpart, so the pair stays adjacent in
     * value. The theme code picks one of the two; it does not derive one from the other by
     * arithmetic.
     */
    public static final int bottom_bar_item_normal_night = 637861889;
    public static final int bottom_bar_item_pressed = 637861890;
    public static final int bottom_bar_item_pressed_night = 637861891;
    public static final int fund_portfolio_edit_all_select_btn_clickable_color = 637861892;
    public static final int jn_common_item_pressed_color = 637861893;
    public static final int jn_common_item_pressed_color_night = 637861894;
    public static final int jn_common_red_color = 637861895;
    public static final int jn_stockdetail_news_line_color = 637861896;
    public static final int jn_stockdetail_news_line_color_night = 637861897;
    public static final int jn_stockdetail_quotezone_top_background_gray_color = 637861898;
    public static final int jn_stockdetail_quotezone_top_background_gray_color_night = 637861899;
    public static final int jn_stockdetail_quotezone_top_background_green_color = 637861900;
    public static final int jn_stockdetail_quotezone_top_background_green_color_night = 637861901;
    public static final int jn_stockdetail_quotezone_top_background_red_color = 637861902;
    public static final int jn_stockdetail_quotezone_top_background_red_color_night = 637861903;
    /**
     * Each of the bottom-bar and title-bar colors below comes as a day and night pair.
     */
    public static final int portfolio_edit_bottom_bar_bg = 637861904;
    public static final int portfolio_edit_bottom_bar_bg_night = 637861905;
    public static final int portfolio_edit_titlebar_bg_color = 637861906;
    public static final int portfolio_edit_titlebar_bg_color_night = 637861907;
    public static final int stock_add_account_text_color = 637861908;
    public static final int stock_add_account_text_color_night = 637861909;
    public static final int stock_agreement_text = 637861910;
    public static final int stock_agreement_text_night = 637861911;
    public static final int stock_launcher_title_btn_clicked = 637861912;
    public static final int stock_launcher_title_btn_clicked_night = 637861913;
    public static final int stock_launcher_title_btn_normal = 637861914;
    public static final int stock_launcher_title_btn_normal_night = 637861915;
    /**
     * The three stock_placing colors have no night variant in this class.
     */
    public static final int stock_placing_color_blue = 637861916;
    public static final int stock_placing_color_desc_default = 637861917;
    public static final int stock_placing_color_gray = 637861918;
    public static final int stock_portfolio_background = 637861919;
    public static final int stock_portfolio_background_base = 637861920;
    public static final int stock_portfolio_background_base_night = 637861921;
    public static final int stock_portfolio_background_night = 637861922;
    /**
     * Only night variants are declared for bg_line_color and bg_page_color.
     */
    public static final int stock_portfolio_bg_line_color_night = 637861923;
    public static final int stock_portfolio_bg_page_color_night = 637861924;
    public static final int stock_portfolio_code_color = 637861925;
    public static final int stock_portfolio_code_color_night = 637861926;
    public static final int stock_portfolio_edit_all_select_btn_clickable_color = 637861927;
    public static final int stock_portfolio_edit_all_select_btn_clickable_color_night = 637861928;
    public static final int stock_portfolio_edit_all_select_btn_unclickable_color = 637861929;
    public static final int stock_portfolio_edit_all_select_btn_unclickable_color_night = 637861930;
    public static final int stock_portfolio_edit_btn_color = 637861931;
    public static final int stock_portfolio_edit_btn_color_night = 637861932;
    public static final int stock_portfolio_edit_header_text = 637861933;
    public static final int stock_portfolio_edit_header_text_night = 637861934;
    public static final int stock_portfolio_edit_slip_line = 637861935;
    public static final int stock_portfolio_edit_slip_line_night = 637861936;
    /**
     * filter_bak_color has no night variant here.
     */
    public static final int stock_portfolio_filter_bak_color = 637861937;
    public static final int stock_portfolio_fund_tip_bak = 637861938;
    public static final int stock_portfolio_fund_tip_bak_night = 637861939;
    public static final int stock_portfolio_index_bak_color = 637861940;
    public static final int stock_portfolio_index_bak_color_night = 637861941;
    public static final int stock_portfolio_index_name_text_color = 637861942;
    public static final int stock_portfolio_index_name_text_color_night = 637861943;
    public static final int stock_portfolio_item_price_text = 637861944;
    public static final int stock_portfolio_item_price_text_night = 637861945;
    public static final int stock_portfolio_item_qchange_text = 637861946;
    public static final int stock_portfolio_item_stockcode_text = 637861947;
    public static final int stock_portfolio_item_stockcode_text_night = 637861948;
    public static final int stock_portfolio_item_stockname_text = 637861949;
    public static final int stock_portfolio_item_stockname_text_night = 637861950;
    public static final int stock_portfolio_name_color = 637861951;
    public static final int stock_portfolio_name_color_night = 637861952;
    public static final int stock_portfolio_news_bak_color = 637861953;
    public static final int stock_portfolio_news_bak_color_night = 637861954;
    public static final int stock_portfolio_news_title_text_color = 637861955;
    public static final int stock_portfolio_news_title_text_color_night = 637861956;
    public static final int stock_portfolio_operation_background = 637861957;
    public static final int stock_portfolio_operation_background_night = 637861958;
    public static final int stock_portfolio_operation_header_slip_line = 637861959;
    public static final int stock_portfolio_operation_header_slip_line_night = 637861960;
    /**
     * operation_view_bg has only a night variant.
     */
    public static final int stock_portfolio_operation_view_bg_night = 637861961;
    public static final int stock_portfolio_operation_view_text = 637861962;
    public static final int stock_portfolio_operation_view_text_night = 637861963;
    public static final int stock_portfolio_pop_spilte_view = 637861964;
    public static final int stock_portfolio_pop_spilte_view_night = 637861965;
    public static final int stock_portfolio_popup_item = 637861966;
    public static final int stock_portfolio_popup_item_night = 637861967;
    public static final int stock_portfolio_popup_item_text = 637861968;
    public static final int stock_portfolio_popup_item_text_night = 637861969;
    public static final int stock_portfolio_popup_item_text_select = 637861970;
    public static final int stock_portfolio_popup_item_text_select_night = 637861971;
    /**
     * The two popup toolbar colors have no night variant.
     */
    public static final int stock_portfolio_popup_toolbar_background_color = 637861972;
    public static final int stock_portfolio_popup_toolbar_white = 637861973;
    public static final int stock_portfolio_price_text = 637861974;
    public static final int stock_portfolio_price_text_night = 637861975;
    public static final int stock_portfolio_quotation_color_gray = 637861976;
    public static final int stock_portfolio_quotation_color_gray_night = 637861977;
    public static final int stock_portfolio_quotation_color_green = 637861978;
    public static final int stock_portfolio_quotation_color_green_night = 637861979;
    public static final int stock_portfolio_quotation_color_red = 637861980;
    public static final int stock_portfolio_quotation_color_red_night = 637861981;
    public static final int stock_portfolio_tab_background = 637861982;
    public static final int stock_portfolio_tab_background_night = 637861983;
    /**
     * tab_background_transparent has only a night variant.
     */
    public static final int stock_portfolio_tab_background_transparent_night = 637861984;
    public static final int stock_portfolio_tab_text = 637861985;
    public static final int stock_portfolio_tab_text_night = 637861986;
    public static final int stock_portfolio_tab_text_seleted = 637861987;
    public static final int stock_portfolio_tab_text_seleted_night = 637861988;
    public static final int stock_portfolio_titlebar_slip_line = 637861989;
    public static final int stock_portfolio_titlebar_slip_line_night = 637861990;
    public static final int stock_portfolio_warning_clicked = 637665334;
    public static final int stock_portfolio_warning_clicked_night = 637665335;
    public static final int stock_portfolio_warning_disable = 637665336;
    public static final int stock_portfolio_warning_disable_night = 637665337;
    public static final int stock_portfolio_warning_normal = 637665338;
    public static final int stock_portfolio_warning_normal_night = 637665339;
    /**
     * Entry numbering continues here at 637861991, entry 103. It follows titlebar_slip_line_night
     * 637861990, which is 0x26050066, entry 102.
     */
    public static final int stock_protfolio_add_stock_text = 637861991;
    public static final int stock_protfolio_add_stock_text_night = 637861992;
    public static final int stock_switch_normal_text_color = 637861993;
    public static final int stock_switch_normal_text_color_night = 637861994;
    public static final int stock_switch_select_text_color = 637861995;
    public static final int stock_switch_select_text_color_night = 637861996;
    public static final int stock_widgetgroup_top_line_bg_color = 637861997;
    public static final int stock_widgetgroup_top_line_bg_color_night = 637861998;
    public static final int title_bar_back_selector = 637861999;
}
