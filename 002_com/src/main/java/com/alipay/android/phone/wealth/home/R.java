package com.alipay.android.phone.wealth.home;

public final class R {
    public static final class color {
      /**
       * Package byte here is 0x50, not 0x51, so these IDs never equal the common module's.
       */
      public static final int banner_title_color = 1342636032; /* 0x50070000 */
      public static final int tab_background_color = 1342636033; /* 0x50070001 */
      public static final int wealth_widget_horizontal_divider = 1342636034; /* 0x50070002 */
      public static final int wealth_widget_maininfo_color = 1342636035; /* 0x50070003 */
      public static final int wealth_widget_maininfo_usecashe_color = 1342636036; /* 0x50070004 */
      public static final int white_opacity_60 = 1342636037; /* 0x50070005 */
      /** Text colour of the insurance button while the insurance can be applied for. Resource insurance_button_apply_text in values/wealth_home_public.xml. */
      public static final int d = 0x7f0a5000;
      /** Text colour of the insurance button once the insurance is open. Resource insurance_button_opened_text in values/wealth_home_public.xml. */
      public static final int e = 0x7f0a5001;
      public static final int profit_negative = 0x7f0a5002;
      public static final int profit_positive = 0x7f0a5003;
      public static final int profit_neutral = 0x7f0a5004;
    }

    /**
     * Dimension IDs: package 0x50, type 0x04; each value is 0x50040000 plus the entry index.
     */
    public static final class dimen {
      /**
       * Entries follow name order except user_info_item_textsize, which holds entry 0 at the end.
       */
      public static final int account_item_info_size = 1342439425; /* 0x50040001 */
      public static final int account_item_info_top_margin = 1342439426; /* 0x50040002 */
      public static final int account_item_info_width = 1342439427; /* 0x50040003 */
      public static final int account_item_name_size = 1342439428; /* 0x50040004 */
      public static final int account_item_name_top_margin = 1342439429; /* 0x50040005 */
      public static final int avatar_icon_radius = 1342439430; /* 0x50040006 */
      public static final int banner_height = 1342439431; /* 0x50040007 */
      public static final int banner_text_size = 1342439432; /* 0x50040008 */
      public static final int center_avatar_icon_size = 1342439433; /* 0x50040009 */
      public static final int center_avatar_item_height = 1342439434; /* 0x5004000a */
      public static final int center_icon_size = 1342439435; /* 0x5004000b */
      public static final int center_list_item_height = 1342439436; /* 0x5004000c */
      public static final int column_icon_size = 1342439437; /* 0x5004000d */
      public static final int default_column_left_margin = 1342439438; /* 0x5004000e */
      public static final int default_left_margin = 1342439439; /* 0x5004000f */
      public static final int default_right_margin = 1342439440; /* 0x50040010 */
      public static final int default_screen_width = 1342439441; /* 0x50040011 */
      public static final int member_border_width = 1342439442; /* 0x50040012 */
      public static final int section_top_margin = 1342439443; /* 0x50040013 */
      public static final int status_bar_margin = 1342439444; /* 0x50040014 */
      public static final int status_bar_margin_Translucent = 1342439445; /* 0x50040015 */
      public static final int tab_bar_background_size = 1342439446; /* 0x50040016 */
      /**
       * Entry 0 of the dimen type; its place in this list does not change its value.
       */
      public static final int user_info_item_textsize = 1342439424; /* 0x50040000 */
      public static final int wealth_column_height = 1342439447; /* 0x50040017 */
      public static final int wealth_column_main_info_text_size = 1342439448; /* 0x50040018 */
      public static final int wealth_column_secondary_info_width = 1342439449; /* 0x50040019 */
      public static final int wealth_column_secondary_margin_width = 1342439450; /* 0x5004001a */
      public static final int wealth_column_title_info_text_size = 1342439451; /* 0x5004001b */
      /** Top margin of every legend row after the first. Resource analyze_legend_row_margin in values/wealth_home_public.xml. */
      public static final int c = 0x7f0b5000;
      /** Largest text size of the financial assets figure. Resource financial_assets_text_size in values/wealth_home_public.xml. */
      public static final int d = 0x7f0b5001;
    }

    /**
     * Drawable IDs: package 0x50, type 0x02, entries 0x00 to 0x10 in name order.
     */
    public static final class drawable {
      public static final int account_item_clicked_selector = 1342308352; /* 0x50020000 */
      public static final int avatar_round_bg = 1342308353; /* 0x50020001 */
      /**
       * Same name as string bill, but the type byte differs, so the ID differs.
       */
      public static final int bill = 1342308354; /* 0x50020002 */
      public static final int circle = 1342308355; /* 0x50020003 */
      public static final int default_avatar = 1342308356; /* 0x50020004 */
      public static final int fund = 1342308357; /* 0x50020005 */
      public static final int i_know_bg = 1342308358; /* 0x50020006 */
      public static final int item_clicked_bg_selector = 1342308359; /* 0x50020007 */
      public static final int new_process_bar = 1342308360; /* 0x50020008 */
      public static final int process_bar_animation = 1342308361; /* 0x50020009 */
      public static final int setting_item_bg_selector = 1342308362; /* 0x5002000a */
      public static final int tab_bar_asset = 1342308363; /* 0x5002000b */
      public static final int tab_bar_asset_normal = 1342308364; /* 0x5002000c */
      public static final int tab_bar_asset_pressed = 1342308365; /* 0x5002000d */
      public static final int table_arrow = 1342308366; /* 0x5002000e */
      public static final int unset_avatar = 1342308367; /* 0x5002000f */
      public static final int userinfo_textcolor_selector = 1342308368; /* 0x50020010 */
      /** Background of the insurance button once the insurance is open. Resource insurance_button_opened_bg in values/wealth_home_public.xml. */
      public static final int f = 0x7f025000;
      /** Background of the insurance button while the insurance can be applied for. Resource insurance_button_apply_bg in values/wealth_home_public.xml. */
      public static final int j = 0x7f025001;
    }

    /**
     * View IDs: package 0x50, type 0x08. Values are not in name order; adbannerview is entry 0x0e.
     */
    public static final class id {
      public static final int adbannerview = 1342701582; /* 0x5008000e */
      public static final int page_divider = 1342701608;
      public static final int person_page_rel = 1342701605;
      public static final int person_user_avatar = 1342701606;
      /**
       * asset_amount1 to asset_amount5 take consecutive entries 0 to 4.
       */
      public static final int asset_amount1 = 1342701568; /* 0x50080000 */
      public static final int asset_amount2 = 1342701569; /* 0x50080001 */
      public static final int asset_amount3 = 1342701570; /* 0x50080002 */
      public static final int asset_amount4 = 1342701571; /* 0x50080003 */
      public static final int asset_amount5 = 1342701572; /* 0x50080004 */
      public static final int asset_titlebar = 1342701581; /* 0x5008000d */
      public static final int avatar_member_flag = 1342701575; /* 0x50080007 */
      public static final int container = 1342701593; /* 0x50080019 */
      public static final int icon = 1342701587; /* 0x50080013 */
      public static final int icon_badge = 1342701588; /* 0x50080014 */
      public static final int left_margin = 1342701590; /* 0x50080016 */
      public static final int left_textview = 1342701584; /* 0x50080010 */
      public static final int list = 1342701583; /* 0x5008000f */
      public static final int member_view = 1342701585; /* 0x50080011 */
      public static final int right_textview = 1342701586; /* 0x50080012 */
      public static final int section_bottom = 1342701599; /* 0x5008001f */
      public static final int sigle_tab_bg = 1342701579; /* 0x5008000b */
      public static final int tab_ad_image = 1342701596; /* 0x5008001c */
      public static final int tab_arrow = 1342701592; /* 0x50080018 */
      public static final int tab_description = 1342701580; /* 0x5008000c */
      public static final int tab_flag = 1342701597; /* 0x5008001d */
      public static final int tab_img = 1342701591; /* 0x50080017 */
      public static final int tab_mainInfo = 1342701595; /* 0x5008001b */
      public static final int tab_title = 1342701594; /* 0x5008001a */
      /**
       * Shares its name with drawable table_arrow but is a separate ID with type byte 0x08.
       */
      public static final int table_arrow = 1342701576; /* 0x50080008 */
      public static final int title = 1342701589; /* 0x50080015 */
      public static final int user_account = 1342701578; /* 0x5008000a */
      public static final int user_avatar = 1342701574; /* 0x50080006 */
      public static final int user_name_layout = 1342701577; /* 0x50080009 */
      public static final int userinfo_view = 1342701573; /* 0x50080005 */
      public static final int widget_container = 1342701598; /* 0x5008001e */
      public static final int center_list = 1342701600;
      public static final int center_title = 1342701601;
      public static final int banner_flag = 1342701602;
      public static final int banner_text = 1342701603;
      /** Content of the analysis screen, hidden until the first result is shown. Resource asset_analyze_content in values/wealth_home_public.xml. */
      public static final int m = 0x7f065000;
      /** Resource asset_analyze_titlebar in values/wealth_home_public.xml. */
      public static final int Y = 0x7f065001;
      /** Resource insurance_title in values/wealth_home_public.xml. */
      public static final int w = 0x7f065002;
      /** Resource insurance_detail in values/wealth_home_public.xml. */
      public static final int q = 0x7f065003;
      /** Resource insurance_layout in values/wealth_home_public.xml. */
      public static final int x = 0x7f065004;
      /** Resource insurance_guide_layout in values/wealth_home_public.xml. */
      public static final int F = 0x7f065005;
      /** Resource total_assets in values/wealth_home_public.xml. */
      public static final int ac = 0x7f065006;
      /** Resource total_assets_desc in values/wealth_home_public.xml. */
      public static final int ab = 0x7f065007;
      /** Resource stock_analyze_view in values/wealth_home_public.xml. */
      public static final int S = 0x7f065008;
      /** Resource financial_assets in values/wealth_home_public.xml. */
      public static final int o = 0x7f065009;
      /** Resource pie_chart in values/wealth_home_public.xml. */
      public static final int H = 0x7f06500a;
      /** Resource insurance_button in values/wealth_home_public.xml. */
      public static final int d = 0x7f06500b;
      /** Holder of the legend rows. Resource analyze_legend in values/wealth_home_public.xml. */
      public static final int e = 0x7f06500c;
      /** Value of one legend row. Resource legend_value in values/wealth_home_public.xml. */
      public static final int f = 0x7f06500d;
      /** Resource legend_color in values/wealth_home_public.xml. */
      public static final int g = 0x7f06500e;
      /** Resource legend_name in values/wealth_home_public.xml. */
      public static final int h = 0x7f06500f;
      public static final int day_profit = 0x7f065010;
      public static final int total_profit = 0x7f065011;
      public static final int balance = 0x7f065012;
      public static final int analyze_container = 0x7f065013;
      public static final int insurance_dialog_bg = 0x7f06501c;
      public static final int insurance_dialog_title = 0x7f06501d;
      public static final int insurance_dialog_detail = 0x7f06501e;
      public static final int insurance_dialog_pay = 0x7f06501f;
      public static final int insurance_dialog_clause = 0x7f065020;
      public static final int insurance_dialog_close = 0x7f065021;
    }

    /**
     * Layout IDs: package 0x50, type 0x03, entries 0 to 6 in name order.
     */
    public static final class layout {
      public static final int account_info = 1342373888; /* 0x50030000 */
      public static final int asset_tab_bar_view = 1342373889; /* 0x50030001 */
      public static final int new_asset_activity = 1342373890; /* 0x50030002 */
      public static final int right_textview_first_relativelayout = 1342373891; /* 0x50030003 */
      public static final int user_info_item = 1342373892; /* 0x50030004 */
      public static final int view_base_wealth_widget = 1342373893; /* 0x50030005 */
      public static final int view_home_section = 1342373894; /* 0x50030006 */
      public static final int layout_personal_center = 1342373895;
      public static final int view_account_banner = 1342373896;
      public static final int view_person_page = 1342373897;
      /** The wealth analysis screen. Resource asset_analyze_activity in values/wealth_home_public.xml. */
      public static final int c = 0x7f035000;
      /** One legend row of that screen. Resource asset_analyze_legend_item in values/wealth_home_public.xml. */
      public static final int d = 0x7f035001;
      public static final int stock_analyze_view = 0x7f035002;
      public static final int insurance_guide_dialog = 0x7f035003;
    }

    /**
     * String IDs: package 0x50, type 0x05, each value is 0x50050000 plus the entry.
     */
    public static final class string {
      public static final int personal_center = 1342504973; /* 0x5005000d */
      public static final int account_balance = 1342504960; /* 0x50050000 */
      public static final int account_bankcard = 1342504961; /* 0x50050001 */
      public static final int account_banlance = 1342504962; /* 0x50050002 */
      public static final int announcement_space_code = 1342504963; /* 0x50050003 */
      public static final int bill = 1342504964; /* 0x50050004 */
      public static final int default_amount = 1342504965; /* 0x50050005 */
      public static final int myAsset = 1342504966; /* 0x50050006 */
      public static final int pull_refresh_time = 1342504967; /* 0x50050007 */
      public static final int setting = 1342504968; /* 0x50050008 */
      public static final int user_info_user_name_suffix = 1342504969; /* 0x50050009 */
      public static final int view_detail_text = 1342504970; /* 0x5005000a */
      public static final int yu_e_bao = 1342504971; /* 0x5005000b */
      /**
       * Entry 0x0c sits after yu_e_bao out of name order; the value, not the position, identifies it.
       */
      public static final int hide_status_text = 1342504972; /* 0x5005000c */
      /** Title of the wealth analysis screen. Resource asset_analyze in values/wealth_home_public.xml. */
      public static final int g = 0x7f085000;
      /** Shown for a legend row without a value. Resource analyze_empty_value in values/wealth_home_public.xml. */
      public static final int k = 0x7f085001;
      /** Resource electronic_voucher in values/wealth_home_public.xml. */
      public static final int m = 0x7f085002;
      /** Resource insurance_apply in values/wealth_home_public.xml. */
      public static final int q = 0x7f085003;
      /** Takes the compensation, then the amount to pay. Resource insurance_apply_detail in values/wealth_home_public.xml. */
      public static final int s = 0x7f085004;
      /** Resource insurance_opened in values/wealth_home_public.xml. */
      public static final int t = 0x7f085005;
    }

    /**
     * Arrays of the wealth analysis screen, kept under 0x7f ids like the other fields of that screen.
     */
    public static final class array {
      /** Ids the legend rows take by position. Resource analyze_legend_row_ids in values/wealth_home_public.xml. */
      public static final int a = 0x7f0d5000;
      /** Fallback colours of the legend dots by item index. Resource analyze_legend_colors in values/wealth_home_public.xml. */
      public static final int b = 0x7f0d5001;
      /** Fallback colours of the pie sectors by item index. Resource analyze_pie_colors in values/wealth_home_public.xml. */
      public static final int c = 0x7f0d5002;
    }
}
