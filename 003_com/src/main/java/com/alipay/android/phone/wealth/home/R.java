package com.alipay.android.phone.wealth.home;

public final class R {
    /**
     * Color resource ids for this module. Each field is a compile-time constant, so code compiled
     * against an older value keeps that number until it is rebuilt.
     */
    public static final class color
    {
      public static final int account_insurance_close = 1342636032;
      public static final int account_insurance_open = 1342636033;
      public static final int account_item_info_color = 1342636034;
      public static final int account_item_name_color = 1342636035;
      public static final int add_bankcard_text_color = 1342636036;
      public static final int tab_background_color = 1342636037;
      public static final int wealth_single_widget_maininfo_color = 1342636038;
      public static final int wealth_summary_maininfo_color = 1342636039;
      public static final int wealth_widget_horizontal_divider = 1342636040;
      public static final int wealth_widget_maininfo_color = 1342636041;
      public static final int wealth_widget_maininfo_usecashe_color = 1342636042;
    }

    /**
     * Dimension resource ids, not sizes. The actual measure comes from a resources lookup by id, so
     * these numbers must never be used as pixel values.
     */
    public static final class dimen
    {
      public static final int account_item_info_size = 1342504961;
      public static final int account_item_info_top_margin = 1342504962;
      public static final int account_item_info_width = 1342504963;
      public static final int account_item_name_size = 1342504964;
      public static final int account_item_name_top_margin = 1342504965;
      public static final int avatar_icon_radius = 1342504966;
      public static final int banner_height = 1342504967;
      public static final int center_avatar_icon_size = 1342504968;
      public static final int center_avatar_item_height = 1342504969;
      public static final int center_icon_size = 1342504970;
      public static final int center_list_item_height = 1342504971;
      public static final int column_icon_size = 1342504972;
      public static final int default_column_left_margin = 1342504973;
      public static final int default_left_margin = 1342504974;
      public static final int default_right_margin = 1342504975;
      public static final int default_screen_width = 1342504976;
      public static final int member_border_width = 1342504977;
      public static final int section_top_margin = 1342504978;
      public static final int status_bar_margin = 1342504979;
      public static final int status_bar_margin_Translucent = 1342504980;
      public static final int tab_bar_background_size = 1342504981;
      /**
       * This id is lower than every other entry even though the names are sorted. The order of the
       * list says nothing about the values.
       */
      public static final int user_info_item_textsize = 1342504960;
      public static final int wealth_column_height = 1342504982;
      public static final int wealth_column_main_info_text_size = 1342504983;
      public static final int wealth_column_secondary_info_width = 1342504984;
      public static final int wealth_column_secondary_margin_width = 1342504985;
      public static final int wealth_column_title_info_text_size = 1342504986;
    }

    /**
     * Drawable resource ids. Every field is a static final int that gets inlined into referencing
     * code, so a value here only matters if it matches the packaged resources.
     */
    public static final class drawable
    {
      public static final int account_item_clicked_selector = 1342308352;
      public static final int add_bankcard = 1342308353;
      public static final int bill = 1342308354;
      public static final int checkbox_disable = 1342308355;
      public static final int checkbox_normal_new = 1342308356;
      public static final int checkbox_press = 1342308357;
      public static final int checkbox_style = 1342308358;
      public static final int circle = 1342308359;
      public static final int default_avatar = 1342308360;
      public static final int dialog_close = 1342308361;
      public static final int fund = 1342308362;
      public static final int hide_amount = 1342308363;
      public static final int i_know_bg = 1342308364;
      public static final int insurance_icon1 = 1342308365;
      public static final int insurance_icon2 = 1342308366;
      public static final int item_clicked_bg_selector = 1342308367;
      public static final int msg_txt_bg = 1342308368;
      public static final int qr_code = 1342308369;
      public static final int setting = 1342308370;
      public static final int setting_item_bg_selector = 1342308371;
      public static final int show_amount = 1342308372;
      public static final int tab_bar_asset = 1342308373;
      public static final int tab_bar_asset_normal = 1342308374;
      public static final int tab_bar_asset_pressed = 1342308375;
      public static final int unset_avatar = 1342308376;
      public static final int userinfo_textcolor_selector = 1342308377;
    }

    /**
     * View ids for finding widgets in inflated layouts. Each value is distinct within this class, but
     * the values do not follow the alphabetical order of the names.
     */
    public static final class id
    {
      public static final int adbannerview = 1342701587;
      /**
       * asset_amount1 through asset_amount5 hold consecutive ids. Code that reaches later ones by
       * offsetting from the first depends on this run staying unbroken.
       */
      public static final int asset_amount1 = 1342701568;
      public static final int asset_amount2 = 1342701569;
      public static final int asset_amount3 = 1342701570;
      public static final int asset_amount4 = 1342701571;
      public static final int asset_amount5 = 1342701572;
      public static final int asset_titlebar = 1342701586;
      public static final int avatar_member_flag = 1342701575;
      public static final int banner = 1342701581;
      public static final int banner_divider = 1342701580;
      public static final int banner_flag = 1342701597;
      public static final int banner_text = 1342701596;
      public static final int center_list = 1342701585;
      public static final int center_title = 1342701584;
      public static final int container = 1342701600;
      public static final int icon = 1342701593;
      public static final int icon_badge = 1342701594;
      public static final int left_textview = 1342701590;
      public static final int list = 1342701589;
      public static final int list_arrow = 1342701607;
      public static final int main_info = 1342701609;
      public static final int member_view = 1342701591;
      public static final int page_divider = 1342701608;
      public static final int person_page_rel = 1342701605;
      public static final int person_user_avatar = 1342701606;
      public static final int pull_refresh_view = 1342701588;
      public static final int qr_code_view = 1342701578;
      public static final int right_textview = 1342701592;
      public static final int secondary_info = 1342701610;
      public static final int sigle_tab_bg = 1342701582;
      public static final int tab_description = 1342701583;
      public static final int tab_flag = 1342701603;
      public static final int tab_img = 1342701598;
      public static final int tab_mainInfo = 1342701602;
      public static final int tab_title = 1342701601;
      /**
       * tab_arrow and table_arrow are two separate ids with different values, so a layout using one is
       * not found by looking up the other.
       */
      public static final int tab_arrow = 1342701599;
      public static final int table_arrow = 1342701579;
      public static final int title = 1342701595;
      public static final int user_account = 1342701577;
      public static final int user_avatar = 1342701574;
      public static final int user_name_layout = 1342701576;
      public static final int userinfo_view = 1342701573;
      public static final int widget_container = 1342701604;
    }

    /**
     * Layout resource ids, one per layout. Their values run consecutively in the same alphabetical
     * order as the names.
     */
    public static final class layout
    {
      public static final int account_info = 1342373888;
      public static final int asset_tab_bar_view = 1342373889;
      public static final int layout_personal_center = 1342373890;
      public static final int new_asset_activity = 1342373891;
      public static final int right_textview_first_relativelayout = 1342373892;
      public static final int user_info_item = 1342373893;
      public static final int view_account_banner = 1342373894;
      public static final int view_base_wealth_widget = 1342373895;
      public static final int view_home_section = 1342373896;
      public static final int view_person_page = 1342373897;
      public static final int wealth_flag_view = 1342373898;
      public static final int wealth_home_summary = 1342373899;
    }

    /**
     * String resource ids. The values mostly rise with the alphabetical names, but a few entries are
     * out of that order, so the position of a name gives no hint of its value.
     */
    public static final class string
    {
      public static final int account_balance = 1342570496;
      public static final int account_bankcard = 1342570497;
      /**
       * account_balance and account_banlance are distinct names with distinct ids, and each lookup
       * uses only the name it is given.
       */
      public static final int account_banlance = 1342570498;
      public static final int account_kabao = 1342570499;
      public static final int account_security_insurance = 1342570500;
      public static final int add_bankcard = 1342570501;
      public static final int agree = 1342570502;
      public static final int announcement_space_code = 1342570503;
      public static final int asset_analyze = 1342570504;
      public static final int automatic_renewal = 1342570505;
      public static final int bill = 1342570506;
      public static final int charity = 1342570507;
      public static final int credit = 1342570508;
      public static final int credit_wealth = 1342570509;
      public static final int default_amount = 1342570510;
      public static final int display_amount = 1342570511;
      public static final int ecmobile = 1342570512;
      public static final int electronic_voucher = 1342570513;
      public static final int ellipsis = 1342570514;
      public static final int entry = 1342570515;
      public static final int favorite_item_title = 1342570516;
      public static final int financial_analyze = 1342570517;
      public static final int financial_fund = 1342570518;
      public static final int hide_amount = 1342570519;
      public static final int hide_amount_button = 1342570520;
      public static final int hide_status_text = 1342570521;
      public static final int highest_compensation = 1342570522;
      public static final int i_know = 1342570556;
      public static final int insurance = 1342570523;
      public static final int insurance_apply = 1342570524;
      public static final int insurance_clause = 1342570525;
      /**
       * insurance_dialog_pay_text, insurance_message, i_know, putting_in_center and setting_is_here
       * take the ids after zhaocai_bao. They sit outside the otherwise unbroken run that starts at
       * account_balance.
       */
      public static final int insurance_dialog_pay_text = 1342570554;
      public static final int insurance_immediately = 1342570526;
      public static final int insurance_message = 1342570555;
      public static final int insurance_opened = 1342570527;
      public static final int investing_financing = 1342570528;
      public static final int jump_url_error_tip = 1342570529;
      public static final int membership_unset = 1342570530;
      public static final int more_insurance = 1342570531;
      public static final int myAsset = 1342570532;
      public static final int my_bankcard = 1342570533;
      public static final int personal_center = 1342570534;
      public static final int personal_page = 1342570535;
      public static final int profit_accumulated_text = 1342570536;
      public static final int profit_today_text = 1342570537;
      public static final int pull_refresh_time = 1342570538;
      public static final int putting_in_center = 1342570557;
      public static final int rpc_error_tip = 1342570539;
      public static final int setting = 1342570540;
      public static final int setting_is_here = 1342570558;
      public static final int spend = 1342570541;
      public static final int stock = 1342570542;
      public static final int stock_analyze = 1342570543;
      public static final int stock_fund = 1342570544;
      public static final int stolen_security = 1342570545;
      public static final int total_asset = 1342570546;
      public static final int unlimited_compensate = 1342570547;
      public static final int user_info_user_name_suffix = 1342570548;
      public static final int view_detail_text = 1342570549;
      public static final int view_personal_page = 1342570550;
      public static final int yu_e_bao = 1342570551;
      public static final int yule_bao = 1342570552;
      public static final int zhaocai_bao = 1342570553;
    }
}
