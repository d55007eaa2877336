package com.belrovia.wealth.stock.portfolio;

public final class R {

    /**
     * Animation resource IDs; each in and out animation is looked up separately.
     */
    public static final class anim {
        public static final int alpha_in = 637796352;
        public static final int alpha_out = 637796353;
        public static final int flipper_push_in = 637796354;
        public static final int flipper_push_out = 637796355;
        public static final int zoom_enter = 637796356;
        public static final int zoom_exit = 637796357;
    }

    /**
     * Attribute IDs, listed here out of numeric order. The arrays in R$styleable are built from these
     * and must stay sorted by these values, so changing one can reorder an array and shift its index
     * constants.
     */
    public static final class attr {
        public static final int click_remove_id = 637599761;
        public static final int collapsed_height = 637599745;
        public static final int delayMilliSec = 637599744;
        public static final int drag_enabled = 637599755;
        public static final int drag_handle_id = 637599759;
        public static final int drag_scroll_start = 637599746;
        public static final int drag_start_mode = 637599758;
        public static final int drop_animation_duration = 637599754;
        public static final int fling_handle_id = 637599760;
        public static final int float_alpha = 637599751;
        public static final int float_background_color = 637599748;
        public static final int hasStickyHeaders = 637599764;
        public static final int isDrawingListUnderStickyHeader = 637599765;
        public static final int max_drag_scroll_speed = 637599747;
        public static final int remove_animation_duration = 637599753;
        public static final int remove_enabled = 637599757;
        public static final int remove_mode = 637599749;
        public static final int slide_shuffle_speed = 637599752;
        public static final int sort_enabled = 637599756;
        public static final int stickyListHeadersListViewStyle = 637599763;
        public static final int track_drag_sort = 637599750;
        public static final int use_default_controller = 637599762;
    }

    /**
     * Color resource IDs, one per name, ascending in name order with no gaps. Each is a compile-time
     * constant, so classes compiled against this file keep the old number inlined if a value here
     * changes and they are not rebuilt. Each value must also match the packaged resource table, or
     * lookups hit another resource or fail.
     */
    public static final class color {
        /**
         * Most colors come as a base name plus a _night name. The pairing exists only in the names.
         * Nothing here ties the two values together, so adding a base color does not give it a night
         * one.
         */
        public static final int bottom_bar_item_normal = 637861888;
        public static final int bottom_bar_item_normal_night = 637861889;
        public static final int bottom_bar_item_pressed = 637861890;
        public static final int bottom_bar_item_pressed_night = 637861891;
        /**
         * Prefixed fund_ rather than stock_, and with no _night form, unlike the stock_ color of the
         * same suffix further down.
         */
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
        public static final int stock_placing_color_blue = 637861916;
        public static final int stock_placing_color_desc_default = 637861917;
        public static final int stock_placing_color_gray = 637861918;
        public static final int stock_portfolio_background = 637861919;
        public static final int stock_portfolio_background_base = 637861920;
        public static final int stock_portfolio_background_base_night = 637861921;
        public static final int stock_portfolio_background_night = 637861922;
        /**
         * This and the next entry have only a _night form, with no base name in this class.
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
        public static final int stock_portfolio_filter_bak_color = 637861937;
        public static final int stock_portfolio_fund_tip_bak = 637861938;
        public static final int stock_portfolio_fund_tip_bak_night = 637861939;
        public static final int stock_portfolio_index_bak_color = 637861940;
        public static final int stock_portfolio_index_bak_color_night = 637861941;
        public static final int stock_portfolio_index_name_text_color = 637861942;
        public static final int stock_portfolio_index_name_text_color_night = 637861943;
        public static final int stock_portfolio_item_price_text = 637861944;
        public static final int stock_portfolio_item_price_text_night = 637861945;
        /**
         * No _night counterpart, unlike the neighbouring item text colors.
         */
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
         * Night-only as well; there is no base stock_portfolio_operation_view_bg in this class.
         */
        public static final int stock_portfolio_operation_view_bg_night = 637861961;
        public static final int stock_portfolio_operation_view_text = 637861962;
        public static final int stock_portfolio_operation_view_text_night = 637861963;
        /**
         * Spelled spilte; references must use this exact name.
         */
        public static final int stock_portfolio_pop_spilte_view = 637861964;
        public static final int stock_portfolio_pop_spilte_view_night = 637861965;
        public static final int stock_portfolio_popup_item = 637861966;
        public static final int stock_portfolio_popup_item_night = 637861967;
        public static final int stock_portfolio_popup_item_text = 637861968;
        public static final int stock_portfolio_popup_item_text_night = 637861969;
        public static final int stock_portfolio_popup_item_text_select = 637861970;
        public static final int stock_portfolio_popup_item_text_select_night = 637861971;
        /**
         * These two popup toolbar colors have no _night variant.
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
        public static final int stock_portfolio_tab_background_transparent_night = 637861984;
        public static final int stock_portfolio_tab_text = 637861985;
        public static final int stock_portfolio_tab_text_night = 637861986;
        /**
         * Spelled seleted; code refers to it by this exact name, so renaming means renaming the
         * resource and every use.
         */
        public static final int stock_portfolio_tab_text_seleted = 637861987;
        public static final int stock_portfolio_tab_text_seleted_night = 637861988;
        public static final int stock_portfolio_titlebar_slip_line = 637861989;
        public static final int stock_portfolio_titlebar_slip_line_night = 637861990;
        /**
         * Spelled protfolio, as is its _night partner; both are used exactly as written.
         */
        public static final int stock_protfolio_add_stock_text = 637861991;
        public static final int stock_protfolio_add_stock_text_night = 637861992;
        public static final int stock_switch_normal_text_color = 637861993;
        public static final int stock_switch_normal_text_color_night = 637861994;
        public static final int stock_switch_select_text_color = 637861995;
        public static final int stock_switch_select_text_color_night = 637861996;
        public static final int stock_widgetgroup_top_line_bg_color = 637861997;
        public static final int stock_widgetgroup_top_line_bg_color_night = 637861998;
        /**
         * Named as a selector but declared among colors, so it resolves through the color type.
         */
        public static final int title_bar_back_selector = 637861999;
    }

    /**
     * Dimension resource IDs. The four stock_portfolio_item_margin entries are separate values, so
     * each side changes independently.
     */
    public static final class dimen {
        public static final int quotation_mystock_item_head_stock_price_width = 637992960;
        public static final int quotation_mystock_item_toolbar_height = 637992961;
        public static final int quotation_mystock_item_toolbar_main_height = 637992962;
        public static final int stock_portfolio_item_height = 637992963;
        public static final int stock_portfolio_item_marginBottom = 637992964;
        public static final int stock_portfolio_item_marginLeft = 637992965;
        public static final int stock_portfolio_item_marginRight = 637992966;
        public static final int stock_portfolio_item_marginTop = 637992967;
        public static final int stock_portfolio_item_stockname_text = 637992968;
        public static final int stock_portfolio_popup_toolbar_height = 637992969;
    }

    /**
     * Drawable resource IDs, ascending in name order. Values are compile-time constants inlined into
     * callers, and each must match the packaged resource table.
     */
    public static final class drawable {
        public static final int default_icon = 637665280;
        public static final int fund_edit_arrow = 637665281;
        /**
         * Sort-order icons in four states (asc, desc, none and unavaiable), each with a _night form.
         * Picking one needs both the state and the theme.
         */
        public static final int jn_quotation_mystock_ic_portfolio_order_icon_asc = 637665282;
        public static final int jn_quotation_mystock_ic_portfolio_order_icon_asc_night = 637665283;
        public static final int jn_quotation_mystock_ic_portfolio_order_icon_desc = 637665284;
        public static final int jn_quotation_mystock_ic_portfolio_order_icon_desc_night = 637665285;
        public static final int jn_quotation_mystock_ic_portfolio_order_icon_none = 637665286;
        public static final int jn_quotation_mystock_ic_portfolio_order_icon_none_night = 637665287;
        /**
         * Spelled unavaiable in both names; references must use this exact spelling.
         */
        public static final int jn_quotation_mystock_ic_portfolio_order_icon_unavaiable = 637665288;
        public static final int jn_quotation_mystock_ic_portfolio_order_icon_unavaiable_night = 637665289;
        public static final int lamp = 637665290;
        public static final int plate_title_arrow_icon = 637665291;
        /**
         * portfolio_item and portfolio_item_night are distinct drawables; nothing here selects between
         * them.
         */
        public static final int portfolio_item = 637665292;
        public static final int portfolio_item_night = 637665293;
        public static final int portfolio_item_percent_corner_bg = 637665294;
        public static final int portfolio_news = 637665295;
        public static final int stock_fund_holding_icon = 637665296;
        public static final int stock_placing_portal = 637665297;
        /**
         * Theme icons have a plain and a _pressed form but no _night form.
         */
        public static final int stock_portfolio_black_theme_icon = 637665298;
        public static final int stock_portfolio_black_theme_icon_pressed = 637665299;
        public static final int stock_portfolio_edit_back = 637665300;
        public static final int stock_portfolio_edit_drop = 637665301;
        public static final int stock_portfolio_edit_drop_night = 637665302;
        public static final int stock_portfolio_edit_icon = 637665303;
        public static final int stock_portfolio_edit_icon_pressed = 637665304;
        public static final int stock_portfolio_edit_item_select_btn = 637665305;
        public static final int stock_portfolio_edit_selector = 637665306;
        public static final int stock_portfolio_edit_warning_btn = 637665307;
        public static final int stock_portfolio_edit_warning_btn_night = 637665308;
        public static final int stock_portfolio_header_view_icon = 637665309;
        public static final int stock_portfolio_item_decrease_bg = 637665310;
        public static final int stock_portfolio_item_increase_bg = 637665311;
        public static final int stock_portfolio_jump_close_btn = 637665312;
        public static final int stock_portfolio_jump_icon = 637665313;
        public static final int stock_portfolio_jump_text_btn = 637665314;
        public static final int stock_portfolio_jump_text_btn_night = 637665315;
        public static final int stock_portfolio_operation_pop_selected = 637665316;
        public static final int stock_portfolio_popup_toolbar_bg = 637665317;
        public static final int stock_portfolio_search_icon = 637665318;
        public static final int stock_portfolio_search_icon_pressed = 637665319;
        public static final int stock_portfolio_search_selector = 637665320;
        /**
         * The clicked and normal select states are separate IDs; neither refers to the other.
         */
        public static final int stock_portfolio_select_clicked = 637665321;
        public static final int stock_portfolio_select_normal = 637665322;
        public static final int stock_portfolio_theme_moon_selector = 637665323;
        public static final int stock_portfolio_theme_sun_selector = 637665324;
        public static final int stock_portfolio_titlebar_btn_color = 637665325;
        public static final int stock_portfolio_toolbar_down_indicator = 637665326;
        public static final int stock_portfolio_toolbar_up_indicator = 637665327;
        public static final int stock_portfolio_top_btn = 637665328;
        public static final int stock_portfolio_top_btn_night = 637665329;
        public static final int stock_portfolio_type_arrow_down = 637665330;
        public static final int stock_portfolio_type_arrow_down_night = 637665331;
        public static final int stock_portfolio_type_arrow_up = 637665332;
        public static final int stock_portfolio_type_arrow_up_night = 637665333;
        /**
         * Warning icons in clicked, disable and normal states, each with a _night form, six IDs in
         * all.
         */
        public static final int stock_portfolio_warning_clicked = 637665334;
        public static final int stock_portfolio_warning_clicked_night = 637665335;
        public static final int stock_portfolio_warning_disable = 637665336;
        public static final int stock_portfolio_warning_disable_night = 637665337;
        public static final int stock_portfolio_warning_normal = 637665338;
        public static final int stock_portfolio_warning_normal_night = 637665339;
        public static final int stock_portfolio_white_theme_icon = 637665340;
        public static final int stock_portfolio_white_theme_icon_pressed = 637665341;
        public static final int stock_title_back_icon_seletor = 637665342;
        /**
         * No stock_portfolio_ prefix, yet it is still one of this package's drawables.
         */
        public static final int stocktrade_dismiss = 637665343;
    }

    /**
     * View IDs. Unlike the other types, values here do not follow name order; adbannerview is one
     * above adbannerview_container. Views must be looked up by name, never by assuming neighbouring
     * values.
     */
    public static final class id {
        public static final int adbannerview = 637927485;
        public static final int adbannerview_container = 637927484;
        public static final int add_stock_item = 637927468;
        /**
         * clickRemove, flingRemove, onDown, onMove and onLongPress hold the five lowest values in this
         * class.
         */
        public static final int clickRemove = 637927424;
        public static final int container_view = 637927452;
        public static final int content_box = 637927469;
        public static final int flingRemove = 637927425;
        public static final int index_change_amount = 637927432;
        public static final int index_change_percent = 637927433;
        /**
         * index_flipper and news_flipper are view IDs. The index_flipper_item and news_flipper_item
         * layouts in R$layout have different numbers and are not interchangeable with these.
         */
        public static final int index_flipper = 637927492;
        public static final int index_name = 637927430;
        public static final int index_price = 637927431;
        public static final int news_flipper = 637927494;
        public static final int news_title = 637927435;
        public static final int onDown = 637927426;
        public static final int onLongPress = 637927428;
        public static final int onMove = 637927427;
        public static final int open_account_text = 637927464;
        public static final int popup_box = 637927460;
        public static final int popview_container = 637927495;
        public static final int popview_item_divider = 637927500;
        public static final int popview_item_image = 637927499;
        public static final int popview_item_layout = 637927497;
        public static final int popview_item_text = 637927498;
        public static final int popview_list = 637927496;
        /**
         * Spelled portflio; lookups must use this exact name.
         */
        public static final int portflio_news_banner = 637927489;
        public static final int portfolio_edit_loading_view = 637927450;
        public static final int portfolio_list_item_lamp = 637927483;
        /**
         * The portfolio_list_item_us entries cover name, code, price, qchange and an ic view. Each is
         * a separate ID and is looked up on its own.
         */
        public static final int portfolio_list_item_us = 637927477;
        public static final int portfolio_list_item_us_code = 637927482;
        public static final int portfolio_list_item_us_ic = 637927480;
        public static final int portfolio_list_item_us_name = 637927481;
        public static final int portfolio_list_item_us_price = 637927479;
        public static final int portfolio_list_item_us_qchange = 637927478;
        public static final int portfolio_listview_header_view = 637927502;
        public static final int portfolio_loading_view = 637927491;
        public static final int shape_id = 637927518;
        public static final int split_view = 637927467;
        public static final int stock_close_btn = 637927465;
        public static final int stock_edit_header_layout = 637927443;
        public static final int stock_edit_slip_line = 637927444;
        public static final int stock_market_tip = 637927504;
        /**
         * Spelled arrowdownn; lookups must use this exact name.
         */
        public static final int stock_market_tip_arrowdownn = 637927505;
        public static final int stock_name_layout = 637927454;
        /**
         * Price and percent each have their own tip, arrow and index_layout IDs; using one set in
         * place of the other targets the wrong view.
         */
        public static final int stock_percent_arrow = 637927511;
        public static final int stock_percent_index_layout = 637927509;
        public static final int stock_placing_portal = 637927436;
        public static final int stock_portfolio_bg_code_view = 637927475;
        public static final int stock_portfolio_bg_container = 637927471;
        public static final int stock_portfolio_bg_name_view = 637927474;
        public static final int stock_portfolio_bg_price_view = 637927473;
        public static final int stock_portfolio_bg_qchange_view = 637927472;
        public static final int stock_portfolio_edit_back_icon = 637927438;
        public static final int stock_portfolio_edit_bottom_layout = 637927445;
        public static final int stock_portfolio_edit_btn = 637927453;
        public static final int stock_portfolio_edit_delete_btn = 637927447;
        public static final int stock_portfolio_edit_drop_btn = 637927449;
        public static final int stock_portfolio_edit_list_header_view_warning = 637927451;
        public static final int stock_portfolio_edit_selectall_btn = 637927446;
        public static final int stock_portfolio_edit_stockcode = 637927456;
        public static final int stock_portfolio_edit_stockcode_tag = 637927457;
        public static final int stock_portfolio_edit_stockname = 637927455;
        public static final int stock_portfolio_edit_top_btn = 637927458;
        public static final int stock_portfolio_edit_warning_btn = 637927459;
        public static final int stock_portfolio_headerview_icon = 637927463;
        public static final int stock_portfolio_jump_item_text = 637927517;
        public static final int stock_portfolio_list_item_empty = 637927476;
        public static final int stock_portfolio_list_view = 637927490;
        public static final int stock_portfolio_main_layout = 637927486;
        public static final int stock_portfolio_news_layout = 637927493;
        public static final int stock_portfolio_operation_jump = 637927513;
        public static final int stock_portfolio_operation_jump_btn = 637927516;
        public static final int stock_portfolio_operation_jump_close = 637927515;
        public static final int stock_portfolio_operation_jump_icon = 637927514;
        public static final int stock_portfolio_operation_layout = 637927501;
        public static final int stock_portfolio_operation_tip_index_layout = 637927503;
        public static final int stock_portfolio_pullrefreshview = 637927488;
        public static final int stock_portfolio_tab_header_slip_view = 637927512;
        public static final int stock_portfolio_toolbar_main = 637927429;
        public static final int stock_portfolio_trade_slip_view = 637927462;
        /**
         * These three use portfolo while the neighbouring stock_portfolio_edit IDs use portfolio, so
         * both spellings must be kept as written.
         */
        public static final int stock_portfolo_edit_back_txt = 637927439;
        public static final int stock_portfolo_edit_main_listview = 637927448;
        public static final int stock_portfolo_edit_ok_txt = 637927441;
        public static final int stock_portfolo_edit_title_txt = 637927440;
        public static final int stock_price_arrow = 637927508;
        public static final int stock_price_index_layout = 637927506;
        public static final int stock_price_percent_tip = 637927510;
        public static final int stock_price_tip = 637927507;
        public static final int stock_tip = 637927470;
        public static final int stock_trade_btn = 637927487;
        public static final int title_bar_slip_line = 637927442;
        public static final int titlebar_layout = 637927437;
        public static final int toolbox_arrow = 637927434;
        public static final int trade_desc_txt = 637927466;
        public static final int transparent_btn = 637927461;
    }

    /**
     * Layout resource IDs, ascending in name order. A layout ID and a view or drawable ID with the
     * same name, as with stock_placing_portal, are different numbers and not interchangeable.
     */
    public static final class layout {
        public static final int index_flipper_item = 637730816;
        public static final int news_flipper_item = 637730817;
        public static final int stock_placing_portal = 637730818;
        public static final int stock_portfolio_edit_activity = 637730819;
        public static final int stock_portfolio_edit_list_header_view = 637730820;
        public static final int stock_portfolio_edit_list_item = 637730821;
        public static final int stock_portfolio_header_popup_view = 637730822;
        public static final int stock_portfolio_header_view = 637730823;
        public static final int stock_portfolio_item_add_view = 637730824;
        public static final int stock_portfolio_item_bg_view = 637730825;
        public static final int stock_portfolio_item_empty_view = 637730826;
        public static final int stock_portfolio_item_view = 637730827;
        public static final int stock_portfolio_jumptofund_view = 637730828;
        public static final int stock_portfolio_main_test = 637730829;
        public static final int stock_portfolio_main_view = 637730830;
        public static final int stock_portfolio_news_banner = 637730831;
        public static final int stock_portfolio_news_item = 637730832;
        public static final int stock_portfolio_operation_popview = 637730833;
        public static final int stock_portfolio_operation_popview_item = 637730834;
        public static final int stock_portfolio_operation_view = 637730835;
    }

    /**
     * String resource IDs, ascending in name order; the text itself lives in resources.
     */
    public static final class string {
        public static final int app_name = 638058496;
        public static final int news_icon = 638058497;
        public static final int optionalStockPriceNotifyUrl_stockid = 638058498;
        public static final int optionalStockPriceNotifyUrl_stockname = 638058499;
        public static final int plate_query_hint = 638058500;
        public static final int stock_portfolio_delete_success = 638058501;
        public static final int stock_portfolio_edit_back = 638058502;
        public static final int stock_portfolio_edit_delete = 638058503;
        public static final int stock_portfolio_edit_done = 638058504;
        public static final int stock_portfolio_edit_select_all = 638058505;
    }

    /**
     * Single style ID; AnimPopup keeps its capitalised name exactly as written.
     */
    public static final class style {
        public static final int AnimPopup = 638124032;
    }

    /**
     * Attribute arrays and their index constants. Each index gives a position in its array, and each
     * array ascends by attribute value, which attribute lookups rely on. Inserting an entry shifts
     * every later index.
     */
    public static final class styleable {
        /**
         * One attribute, so its only valid index is 0.
         */
        public static final int[] AFLoadingView = {R.attr.delayMilliSec};
        public static final int AFLoadingView_delayMilliSec = 0;
        /**
         * Eighteen entries, indices 0 to 17, ordered by attribute value rather than name. The index
         * constants below are listed by name, so their numbers jump.
         */
        public static final int[] DragSortListView = {R.attr.collapsed_height, R.attr.drag_scroll_start, R.attr.max_drag_scroll_speed, R.attr.float_background_color, R.attr.remove_mode, R.attr.track_drag_sort, R.attr.float_alpha, R.attr.slide_shuffle_speed, R.attr.remove_animation_duration, R.attr.drop_animation_duration, R.attr.drag_enabled, R.attr.sort_enabled, R.attr.remove_enabled, R.attr.drag_start_mode, R.attr.drag_handle_id, R.attr.fling_handle_id, R.attr.click_remove_id, R.attr.use_default_controller};
        public static final int DragSortListView_click_remove_id = 16;
        public static final int DragSortListView_collapsed_height = 0;
        public static final int DragSortListView_drag_enabled = 10;
        public static final int DragSortListView_drag_handle_id = 14;
        public static final int DragSortListView_drag_scroll_start = 1;
        public static final int DragSortListView_drag_start_mode = 13;
        public static final int DragSortListView_drop_animation_duration = 9;
        public static final int DragSortListView_fling_handle_id = 15;
        public static final int DragSortListView_float_alpha = 6;
        public static final int DragSortListView_float_background_color = 3;
        public static final int DragSortListView_max_drag_scroll_speed = 2;
        public static final int DragSortListView_remove_animation_duration = 8;
        public static final int DragSortListView_remove_enabled = 12;
        public static final int DragSortListView_remove_mode = 4;
        public static final int DragSortListView_slide_shuffle_speed = 7;
        public static final int DragSortListView_sort_enabled = 11;
        public static final int DragSortListView_track_drag_sort = 5;
        public static final int DragSortListView_use_default_controller = 17;
        /**
         * Twenty-five entries, indices 0 to 24. Platform attribute IDs sort below this package's, so
         * they come first and the three package attributes take indices 22 to 24. The leading literal
         * is the entry read through StickyListHeadersListView_android_scrollbarStyle at index 0.
         */
        public static final int[] StickyListHeadersListView = {16842879, android.R.attr.padding, android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom, android.R.attr.scrollbars, android.R.attr.fadingEdgeLength, android.R.attr.clipToPadding, android.R.attr.listSelector, android.R.attr.drawSelectorOnTop, android.R.attr.stackFromBottom, android.R.attr.scrollingCache, android.R.attr.transcriptMode, android.R.attr.cacheColorHint, android.R.attr.divider, android.R.attr.dividerHeight, android.R.attr.choiceMode, android.R.attr.fastScrollEnabled, android.R.attr.overScrollMode, android.R.attr.fastScrollAlwaysVisible, android.R.attr.requiresFadingEdge, R.attr.stickyListHeadersListViewStyle, R.attr.hasStickyHeaders, R.attr.isDrawingListUnderStickyHeader};
        public static final int StickyListHeadersListView_android_cacheColorHint = 14;
        public static final int StickyListHeadersListView_android_choiceMode = 17;
        public static final int StickyListHeadersListView_android_clipToPadding = 8;
        public static final int StickyListHeadersListView_android_divider = 15;
        public static final int StickyListHeadersListView_android_dividerHeight = 16;
        public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
        public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
        public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 20;
        public static final int StickyListHeadersListView_android_fastScrollEnabled = 18;
        public static final int StickyListHeadersListView_android_listSelector = 9;
        public static final int StickyListHeadersListView_android_overScrollMode = 19;
        public static final int StickyListHeadersListView_android_padding = 1;
        public static final int StickyListHeadersListView_android_paddingBottom = 5;
        public static final int StickyListHeadersListView_android_paddingLeft = 2;
        public static final int StickyListHeadersListView_android_paddingRight = 4;
        public static final int StickyListHeadersListView_android_paddingTop = 3;
        public static final int StickyListHeadersListView_android_requiresFadingEdge = 21;
        /**
         * Index 0 pairs with the literal at the head of the array rather than with a named
         * android.R.attr field.
         */
        public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
        public static final int StickyListHeadersListView_android_scrollbars = 6;
        public static final int StickyListHeadersListView_android_scrollingCache = 12;
        public static final int StickyListHeadersListView_android_stackFromBottom = 11;
        public static final int StickyListHeadersListView_android_transcriptMode = 13;
        public static final int StickyListHeadersListView_hasStickyHeaders = 23;
        public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 24;
        public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 22;
    }
}
