package com.alipay.mobile.publicsvc.common;

public final class R {

    /**
     * Animation resource ids. Code looks them up by name, so a number must only change together with
     * the packaged resources.
     */
    public static final class anim {
        public static final int fade_in = 1141112832;
        public static final int fade_out = 1141112833;
        public static final int menu_in_zoom = 1141112834;
        public static final int menu_out_zoom = 1141112835;
    }

    /**
     * Attribute ids. Several of them reappear as entries of the arrays in R$styleable, so changing one
     * here alone breaks those arrays.
     */
    public static final class attr {
        public static final int circle_centered = 1140916225;
        public static final int circle_page_indicator_style = 1140916224;
        public static final int circle_radius = 1140916231;
        public static final int circle_selected_color = 1140916226;
        public static final int circle_snap = 1140916232;
        public static final int circle_stroke_width = 1140916227;
        public static final int circle_unselected_color = 1140916228;
        public static final int fill_color = 1140916229;
        public static final int page_color = 1140916230;
        public static final int stroke_color = 1140916233;
    }

    /**
     * Boolean resource ids. They are looked up by name and must stay in step with the packaged
     * resources.
     */
    public static final class bool {
        public static final int default_circle_indicator_centered = 1141506048;
        public static final int default_circle_indicator_snap = 1141506049;
    }

    /**
     * Color resource ids. Each value is distinct within the class. A new entry must not reuse an
     * existing number, and names must match the resources exactly.
     */
    public static final class color {
        public static final int chat_appname_default = 1141178388;
        public static final int chat_msg_edit_focus = 1141178385;
        public static final int chat_msg_edit_normal = 1141178386;
        public static final int chat_pic_menu_bg_default_color = 1141178380;
        public static final int chat_pic_menu_bg_pressed_color = 1141178379;
        public static final int chat_pic_menu_text_color = 1141178378;
        public static final int chat_stage_bg = 1141178387;
        public static final int chatpp_input_divider_bottom = 1141178389;
        public static final int colorBlack = 1141178391;
        public static final int colorWhite = 1141178375;
        public static final int default_circle_indicator_fill_color = 1141178393;
        public static final int default_circle_indicator_page_color = 1141178394;
        public static final int default_circle_indicator_stroke_color = 1141178395;
        public static final int emotion_btn_gray = 1141178368;
        public static final int emotion_btn_white = 1141178369;
        public static final int emotion_group_bg = 1141178371;
        public static final int emotion_group_bg_click = 1141178373;
        public static final int emotion_group_bg_normal = 1141178374;
        public static final int emotion_group_bg_selected = 1141178372;
        public static final int emotion_group_line = 1141178376;
        public static final int input_devider = 1141178370;
        public static final int line_devider = 1141178390;
        public static final int main_menu_text_color = 1141178384;
        public static final int popup_menu_divider = 1141178383;
        public static final int pub_account_date = 1141178392;
        public static final int pub_menu_item_bg_default = 1141178382;
        public static final int pub_menu_item_bg_pressed = 1141178381;
        public static final int sub_button_color = 1141178377;
    }

    /**
     * Dimension resource ids, looked up by name. The names must match the resource names exactly as
     * spelled, e.g. app_stage_grid_item_height_totle.
     */
    public static final class dimen {
        public static final int DefaultIconImageHeight = 1141243904;
        public static final int DefaultIconImageRound = 1141243905;
        public static final int activity_horizontal_margin = 1141243919;
        public static final int activity_vertical_margin = 1141243920;
        public static final int app_stage_circle_layout_height = 1141243908;
        public static final int app_stage_grid_item_height = 1141243906;
        public static final int app_stage_grid_item_height_totle = 1141243909;
        public static final int app_stage_padding_top = 1141243911;
        public static final int app_stage_stage_vertical = 1141243910;
        public static final int chat_msg_new_padding = 1141243915;
        public static final int chat_msg_padding_bottom = 1141243913;
        public static final int chat_msg_time_padding = 1141243914;
        public static final int chat_stage_appicon = 1141243912;
        public static final int chat_stage_view_totle_height = 1141243907;
        public static final int default_circle_indicator_radius = 1141243922;
        public static final int default_circle_indicator_stroke_width = 1141243923;
        public static final int expression_min_width = 1141243924;
        public static final int pub_12_size = 1141243917;
        public static final int pub_account_name_size = 1141243918;
        public static final int pub_message_item_margin = 1141243921;
        public static final int pub_third_account_size = 1141243916;
    }

    /**
     * Drawable resource ids. A number here must only change together with the packaged drawables of
     * the same name.
     */
    public static final class drawable {
        public static final int app_default = 1140981761;
        public static final int chat_add_media_normal = 1140981762;
        public static final int chat_add_media_pressed = 1140981763;
        public static final int chat_add_media_selector = 1140981764;
        public static final int chat_app_stage_new = 1140981765;
        public static final int chat_msg_update_warn = 1140981766;
        public static final int chat_stage_app_item_selector = 1140981767;
        public static final int chat_stage_app_state_install = 1140981768;
        public static final int chat_stage_progress = 1140981769;
        public static final int expression_normal = 2130841088;
        public static final int keyboard = 2130841089;
        public static final int life_brand_logo = 2130841090;
        public static final int pub_chat_keyboard = 1140981770;
        public static final int pub_chat_show_menu = 1140981771;
        public static final int pub_menu_arrow = 1140981772;
        public static final int pub_menu_break_line = 1140981773;
        public static final int pub_menu_item_selector = 1140981774;
        public static final int pub_normal_click = 1140981775;
        public static final int pub_normal_default = 1140981776;
        public static final int pub_normal_selector = 1140981777;
        public static final int pub_sub_menu_bg = 1140981778;
        public static final int public_platform_default_icon = 1140981760;
    }

    /**
     * View and tag ids, each distinct. Names must match the layout ids exactly as spelled, e.g.
     * conent_layout and chat_msg_edit_seprator, or lookups fail.
     */
    public static final class id {
        public static final int app_icon = 1141309455;
        public static final int app_new = 1141309459;
        public static final int app_not_valid = 1141309456;
        public static final int app_state_install_tv = 1141309457;
        public static final int appname_tv = 1141309460;
        public static final int chat_msg_edit_seprator = 1141309450;
        public static final int chat_stage_empty = 1141309464;
        public static final int chat_stage_indicator = 1141309466;
        public static final int chat_stage_indicator_layout = 1141309465;
        public static final int chat_stage_install_progressbar = 1141309458;
        public static final int chat_stage_layout = 1141309462;
        public static final int chat_stage_viewpager = 1141309463;
        public static final int chatpp_mainview = 1141309472;
        public static final int chatpp_msg_input_line_bottom = 1141309476;
        public static final int chatpp_stage_view = 1141309477;
        public static final int conent_layout = 1141309478;
        public static final int feed_detail_comment_edit = 2131103235;
        public static final int feed_detail_comment_emotion = 2131103236;
        public static final int feed_detail_comment_emotion_container = 2131103237;
        public static final int feed_detail_comment_submit = 2131103238;
        public static final int grid_item_rl = 1141309454;
        public static final int grid_item_root = 1141309453;
        public static final int home_apps_grid = 1141309461;
        public static final int image_cut_tag = 1141309443;
        public static final int image_fail_tag = 1141309441;
        public static final int image_round_tag = 1141309442;
        public static final int input_edit = 1141309449;
        public static final int input_edit_container = 1141309448;
        public static final int input_more_type = 1141309451;
        public static final int input_parent_layout = 1141309473;
        public static final int list = 1141309480;
        public static final int menu = 1141309474;
        public static final int menu_item = 1141309470;
        public static final int menu_item_container = 1141309467;
        public static final int menu_item_divider = 1141309471;
        public static final int menu_item_icon = 1141309469;
        public static final int menu_item_text = 1141309468;
        public static final int popwin = 1141309479;
        public static final int position_tag = 1141309440;
        public static final int pub_svc_chat_inputer = 1141309475;
        public static final int sendBtn = 1141309452;
        public static final int switch_input = 1141309446;
        public static final int switch_input_devider = 1141309447;
        public static final int tag_index = 1141309444;
        public static final int tag_selected = 1141309445;
    }

    /**
     * Integer resource id, looked up by name.
     */
    public static final class integer {
        public static final int default_circle_indicator_orientation = 1141571584;
    }

    /**
     * Layout resource ids used to inflate views by name. Renaming one here without renaming the layout
     * breaks inflation.
     */
    public static final class layout {
        public static final int chat_inputer = 1141047296;
        public static final int chat_stage_grid_item = 1141047297;
        public static final int chat_stage_gridlayout = 1141047298;
        public static final int chat_stage_view = 1141047299;
        public static final int layout_commont_widgets = 2130906625;
        public static final int pub_menu_bar = 1141047300;
        public static final int pub_menu_breakline = 1141047301;
        public static final int pub_menu_item = 1141047302;
        public static final int pub_popmenu = 1141047303;
        public static final int pub_popmenu_item = 1141047304;
        public static final int pub_popmenu_list_item = 1141047305;
        public static final int template_pop_menu = 1141047306;
    }

    /**
     * String resource ids. The numeric suffixes in the TimeHelperUtil names are part of the names and
     * must match the string resources exactly.
     */
    public static final class string {
        public static final int SummaryUtil_27 = 2131234304;
        public static final int cancel = 2131234305;
        public static final int cancel_follow = 2131234306;
        public static final int cancel_follow_public_account_desc = 2131234307;
        public static final int merge_item_life_report_desc = 2131234308;
        public static final int reply = 2131234309;
        public static final int tm_life_created_tips = 2131234310;
        public static final int tm_life_unread_count_memo = 2131234311;
        public static final int follow_label = 2131234312;
        public static final int goto_label = 2131234313;
        public static final int TimeHelperUtil_102 = 1141375009;
        public static final int TimeHelperUtil_105 = 1141375010;
        public static final int TimeHelperUtil_107 = 1141375011;
        public static final int TimeHelperUtil_109 = 1141375012;
        public static final int TimeHelperUtil_38 = 1141374996;
        public static final int TimeHelperUtil_42 = 1141374997;
        public static final int TimeHelperUtil_51 = 1141374998;
        public static final int TimeHelperUtil_61 = 1141374999;
        public static final int TimeHelperUtil_65 = 1141375000;
        public static final int TimeHelperUtil_68 = 1141375001;
        public static final int TimeHelperUtil_78 = 1141375002;
        public static final int TimeHelperUtil_80 = 1141375003;
        public static final int TimeHelperUtil_82 = 1141375004;
        public static final int TimeHelperUtil_84 = 1141375005;
        public static final int TimeHelperUtil_86 = 1141375006;
        public static final int TimeHelperUtil_88 = 1141375007;
        public static final int TimeHelperUtil_90 = 1141375008;
        public static final int added = 1141375019;
        public static final int auth_to_desktop_fail = 1141374993;
        public static final int auth_to_launch_fail = 1141374994;
        public static final int chat_inputer_photo = 1141375014;
        public static final int chat_inputer_shot = 1141375013;
        public static final int chat_input_hint = 1141375020;
        public static final int chat_stage_app_install = 1141375018;
        public static final int chat_stage_empty_tv = 1141375017;
        public static final int delete_message = 1141374976;
        public static final int expression_reload = 1141374992;
        public static final int go_detail = 1141374995;
        public static final int look_no_downloaded = 1141374990;
        public static final int meitu_album = 1141374988;
        public static final int meitu_download = 1141374984;
        public static final int meitu_hint = 1141374989;
        public static final int meitu_i_know = 1141374986;
        public static final int meitu_old_version_app = 1141374985;
        public static final int meitu_shot = 1141374987;
        public static final int meitu_suggestion = 1141374983;
        public static final int parse_gif_fail = 1141374991;
        public static final int pub_net_connect_time_out = 1141374982;
        public static final int pub_net_no_connect = 1141374981;
        public static final int pub_person_pay_empty = 1141374980;
        public static final int pub_person_pay_tip = 1141374979;
        public static final int pub_svc_audio_too_long = 1141374978;
        public static final int pub_svc_audio_too_short = 1141374977;
        public static final int pub_tel_cannot_msg = 1141375015;
        public static final int send = 1141375016;
    }

    /**
     * Style resource ids, looked up by name.
     */
    public static final class style {
        public static final int text_12_gray = 1141440513;
        public static final int text_12_light_gray = 1141440514;
        public static final int text_15_black = 1141440512;
    }

    public static final class styleable {
        /**
         * Entries ascend, and the index constants below point into this order. For example,
         * circle_radius = 6 selects 1140916231, which is R$attr.circle_radius. Inserting or reordering
         * entries shifts every index.
         */
        public static final int[] public_service_circle_page_indicator = {16842948, 16842964, 1140916225, 1140916227, 1140916229, 1140916230, 1140916231, 1140916232, 1140916233};
        public static final int public_service_circle_page_indicator_android_background = 1;
        public static final int public_service_circle_page_indicator_android_orientation = 0;
        public static final int public_service_circle_page_indicator_circle_centered = 2;
        public static final int public_service_circle_page_indicator_circle_radius = 6;
        public static final int public_service_circle_page_indicator_circle_snap = 7;
        public static final int public_service_circle_page_indicator_circle_stroke_width = 3;
        public static final int public_service_circle_page_indicator_fill_color = 4;
        public static final int public_service_circle_page_indicator_page_color = 5;
        public static final int public_service_circle_page_indicator_stroke_color = 8;
        /**
         * Its single entry equals R$attr.circle_page_indicator_style, read at index 0.
         */
        public static final int[] public_service_view_pager_indicator = {1140916224};
        public static final int public_service_view_pager_indicator_circle_page_indicator_style = 0;
    }
}
