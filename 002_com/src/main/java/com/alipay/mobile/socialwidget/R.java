package com.alipay.mobile.socialwidget;

public final class R {
    /**
     * Color resource IDs for this package. Each value must stay unique and equal to the ID in the
     * compiled resource table, because layouts and code resolve colors by this number; a changed value
     * points at a different or missing resource.
     */
    public static final class color {
        public static final int agreement_color = 956760064;
        public static final int banner_divider_color = 956760065;
        public static final int display_text_color = 956760066;
        public static final int guide_text_color = 956760067;
        public static final int list_item_atme = 956760068;
        public static final int list_item_click_color = 956760069;
        public static final int list_item_color = 956760070;
        public static final int list_item_maintext = 956760071;
        public static final int list_item_subtext = 956760072;
        public static final int list_item_voice = 956760073;
        public static final int list_item_yellow = 956760074;
        public static final int list_line_color = 956760075;
        public static final int list_top_item_click_color = 956760076;
        public static final int list_top_item_color = 956760077;
        public static final int mobile_entry_background = 956760078;
        public static final int mobile_entry_text = 956760079;
        public static final int mobile_entry_tip_color = 956760080;
        public static final int nonetwork_background = 956760081;
        public static final int social_home_tab_bg = 956760082;
        public static final int transparent = 956760083;
    }

    /**
     * Dimension resource IDs. Values are unique but do not follow name order: the dimen_list_* entries
     * hold the lowest numbers and the bagview_* entries come after them.
     */
    public static final class dimen {
        public static final int bagview_margin_2_5dp = 956694535;
        public static final int bagview_margin_5dp = 956694536;
        public static final int bagview_margin_left = 956694537;
        public static final int banner_divider_margin = 956694538;
        /**
         * This is the lowest ID in the table. Neighbours by name are not neighbours by number, so
         * never derive one ID from another.
         */
        public static final int dimen_list_content_paddingtop = 956694528;
        public static final int dimen_list_date = 956694529;
        public static final int dimen_list_margin = 956694530;
        public static final int dimen_list_margin_icon = 956694531;
        public static final int dimen_list_memo = 956694532;
        public static final int dimen_list_memo_planc = 956694539;
        public static final int dimen_list_name = 956694533;
        public static final int dimen_list_name_planc = 956694540;
        public static final int dimen_list_padding = 956694534;
        public static final int icon_size_big = 956694541;
        public static final int icon_size_normal = 956694542;
        public static final int icon_size_normal_typec_list = 956694543;
        public static final int icon_size_normal_typec_top = 956694544;
        public static final int iconlayout_margin_base = 956694545;
        public static final int iconlayout_margin_step = 956694546;
        public static final int nodistub_icon_big = 956694547;
        public static final int nodistub_icon_normal = 956694548;
        public static final int recent_session_tip_height = 956694549;
        public static final int recent_session_tip_width = 956694550;
        public static final int right_memo_icon_big = 956694551;
        public static final int right_memo_icon_normal = 956694552;
    }

    /**
     * Drawable resource IDs, one per image or selector. Here the values run consecutively in name
     * order, and each must match the compiled resource table; a reused or changed number makes views
     * load the wrong image.
     */
    public static final class drawable {
        /**
         * This shares the name add_friend with R$string.add_friend but not the value. Pass the
         * constant from the class matching the kind of resource being loaded.
         */
        public static final int add_friend = 956432384;
        public static final int contact_account_icon = 956432385;
        public static final int discussion_icon = 956432386;
        public static final int friend = 956432387;
        public static final int friend_menu_selector = 956432388;
        public static final int friend_pressed = 956432389;
        public static final int group_chat = 956432390;
        public static final int ic_default_group = 956432391;
        public static final int info_warn_small = 956432392;
        public static final int item_life_icon = 956432393;
        public static final int lbs = 956432394;
        /**
         * life_circle_icon_new and its _normal and _pressed variants are three separate IDs, and
         * changing one leaves the others untouched.
         */
        public static final int life_circle_icon_new = 956432395;
        public static final int life_circle_icon_new_normal = 956432396;
        public static final int life_circle_icon_new_pressed = 956432397;
        public static final int list_item_selector = 956432398;
        public static final int list_top_item_selector = 956432399;
        public static final int mobile_backgroud = 956432400;
        public static final int nonetwork_tip = 956432401;
        public static final int not_disturb = 956432402;
        public static final int person_mayknow_click = 956432403;
        public static final int person_mayknow_normal = 956432404;
        public static final int person_mayknow_selector = 956432405;
        public static final int private_msg_icon = 956432406;
        public static final int recent_life_report_daily = 956432407;
        public static final int recent_new_friend = 956432408;
        public static final int recent_public_default = 956432409;
        public static final int recent_public_new = 956432410;
        public static final int recent_public_new_normal = 956432411;
        public static final int recent_public_new_pressed = 956432412;
        public static final int recent_stranger = 956432413;
        public static final int recent_subscribe = 956432414;
        public static final int scan = 956432415;
        public static final int sending = 956432416;
        public static final int small_program_new = 956432417;
        public static final int small_program_new_normal = 956432418;
        public static final int small_program_new_pressed = 956432419;
        public static final int stranger_bg = 956432420;
        public static final int ta = 956432421;
        public static final int ta_recommend_item_new = 956432422;
        public static final int ta_recommend_show_more = 956432423;
        public static final int tab_bar_social = 956432424;
        public static final int tab_bar_social_normal = 956432425;
        public static final int tab_bar_social_pressed = 956432426;
    }

    /**
     * View IDs used to find views in inflated layouts. Numbers are unique within the package but do
     * not follow name order.
     */
    public static final class id {
        public static final int adbannerview = 956825635;
        public static final int addFriendButton = 956825653;
        /**
         * This has the same name as R$layout.at_me but a different number. One names a view and the
         * other an inflatable layout, and the two are not interchangeable.
         */
        public static final int at_me = 956825605;
        public static final int at_me_stub = 956825630;
        public static final int banner_container = 956825612;
        public static final int banner_space = 956825613;
        public static final int contact_button = 956825655;
        public static final int contact_container = 956825654;
        public static final int contact_unread = 956825656;
        public static final int containerLayout = 956825617;
        public static final int content_layout = 956825620;
        public static final int doubleRipple = 956825601;
        public static final int empty_view = 956825644;
        public static final int entry_btn = 956825607;
        public static final int entry_container = 956825606;
        public static final int first_line = 956825621;
        public static final int headImage = 956825648;
        public static final int headerContainer = 956825645;
        public static final int headerImage = 956825649;
        public static final int icon = 956825608;
        public static final int iconLayout = 956825618;
        public static final int item_date = 956825623;
        public static final int item_memo = 956825631;
        public static final int item_name = 956825624;
        public static final int item_stanger_icon = 956825625;
        public static final int loading = 956825638;
        public static final int memo_container = 956825627;
        public static final int name_stranger = 956825622;
        public static final int newTip = 956825650;
        public static final int nonetwork_container = 956825614;
        public static final int nonetwork_icon = 956825615;
        public static final int not_disturb_icon = 956825632;
        public static final int reason = 956825652;
        public static final int recent_list = 956825636;
        public static final int recent_session_tip = 956825633;
        public static final int recommend_list = 956825646;
        public static final int rectangle = 956825602;
        public static final int red_dot_alert = 956825619;
        public static final int second_line = 956825626;
        public static final int second_right_icons = 956825628;
        public static final int sending_icon = 956825616;
        public static final int sending_icon_stub = 956825629;
        /**
         * simpleRipple holds the lowest view ID, followed by doubleRipple, rectangle and the
         * ta_recommend_opt_* entries. The numbering follows neither the alphabet nor the order of this
         * list, so always refer to an ID by name.
         */
        public static final int simpleRipple = 956825600;
        public static final int social_bottom_tab = 956825639;
        public static final int social_home_title = 956825637;
        public static final int social_tab_container = 956825634;
        public static final int social_tab_flag = 956825641;
        public static final int social_tab_text = 956825640;
        public static final int stranger_list = 956825643;
        public static final int stranger_list_title = 956825642;
        public static final int ta_recommend_opt_data = 956825603;
        public static final int ta_recommend_opt_type = 956825604;
        public static final int tip_badge = 956825609;
        public static final int tv_memo = 956825611;
        public static final int tv_name = 956825610;
        public static final int userName = 956825651;
        public static final int viewRoot = 956825647;
    }

    /**
     * Layout resource IDs used for inflation. They are consecutive in name order, and each must match
     * the compiled resource table or the wrong layout gets inflated.
     */
    public static final class layout {
        public static final int at_me = 956497920;
        public static final int mobile_contact_footer = 956497921;
        public static final int new_friendtab_header = 956497922;
        public static final int new_friendtab_header_container = 956497923;
        public static final int nonetwork_headerview = 956497924;
        public static final int sending_icon = 956497925;
        public static final int session_list_item_new = 956497926;
        public static final int social_home_tab = 956497927;
        public static final int social_tab_view = 956497928;
        public static final int stranger_session_list = 956497929;
        public static final int ta_list_recommend_header = 956497930;
        public static final int ta_list_recommend_header_item = 956497931;
        public static final int title_contact_button = 956497932;
        // BlankFragment's empty view; the next free layout id of this bundle.
        public static final int fragment_empt_view = 956497933;
    }

    /**
     * String resource IDs. Most run in name order, but not_support_gif and the later entries listed
     * below carry the highest numbers, so name order does not predict the value.
     */
    public static final class string {
        public static final int add_friend = 956563456;
        public static final int add_friends = 956563457;
        public static final int cancel = 956563458;
        public static final int clean_all_msg_confirm = 956563459;
        public static final int clean_all_privatemsg_confirm = 956563460;
        public static final int clear = 956563461;
        public static final int confirm = 956563462;
        public static final int contact = 956563463;
        public static final int delete_all_msg = 956563464;
        public static final int delete_cancel = 956563465;
        public static final int delete_confirm = 956563466;
        public static final int delete_msgs = 956563467;
        public static final int delete_session_chat = 956563468;
        public static final int delete_session_discuss_box = 956563469;
        public static final int delete_session_group = 956563470;
        public static final int delete_session_private_box = 956563471;
        public static final int delete_session_stranger_box = 956563472;
        public static final int delete_session_ta_box = 956563473;
        public static final int desc_unread = 956563474;
        public static final int discussion_room = 956563475;
        public static final int draft = 956563476;
        public static final int format_mutual_friend = 956563477;
        public static final int friend_recommend = 956563478;
        public static final int friendtab_lifescircle = 956563479;
        /**
         * This is not adjacent in value to friendtab_lifescircle; the *_memo strings sit near the end
         * of the numeric range.
         */
        public static final int friendtab_lifescircle_memo = 956563515;
        public static final int friendtab_lifestyle = 956563480;
        public static final int friendtab_lifestyle_memo = 956563516;
        public static final int friendtab_smallprogram = 956563481;
        public static final int friendtab_smallprogram_memo = 956563517;
        public static final int list_menu_add_blacklist = 956563482;
        public static final int list_menu_delete = 956563483;
        public static final int list_menu_delete_private_msg = 956563484;
        public static final int list_menu_quit = 956563485;
        public static final int list_menu_read = 956563486;
        public static final int list_menu_sweep = 956563487;
        public static final int list_menu_top = 956563488;
        public static final int list_menu_unread = 956563489;
        public static final int list_menu_unsubscribe = 956563490;
        public static final int list_menu_untop = 956563491;
        public static final int loading = 956563492;
        public static final int loading_data_hint = 956563493;
        public static final int mark_all_read = 956563494;
        public static final int maybe_know = 956563495;
        public static final int message = 956563496;
        public static final int mobile_entry = 956563497;
        public static final int mobile_entry_tip = 956563498;
        public static final int msg_sending = 956563499;
        public static final int new_friendtab_invite = 956563518;
        public static final int no_private_chat = 956563500;
        public static final int not_interested = 956563519;
        /**
         * not_support_gif comes before the three friendtab_*_memo strings in value. After those come
         * new_friendtab_invite, not_interested and use_rightnow, each one higher than the last, which
         * makes use_rightnow the top value in this table.
         */
        public static final int not_support_gif = 956563514;
        public static final int payee = 956563501;
        public static final int person_mayknow = 956563502;
        public static final int private_msg = 956563503;
        public static final int recommend_request_fail = 956563504;
        public static final int recommend_request_send = 956563505;
        public static final int scan = 956563506;
        public static final int security_report = 956563507;
        public static final int showMore = 956563508;
        public static final int show_more_item_title = 956563509;
        public static final int social_home_title = 956563510;
        public static final int start_group_chat = 956563511;
        public static final int state_nonetwork = 956563512;
        public static final int stranger_title = 956563513;
        public static final int use_rightnow = 956563520;
    }
}
