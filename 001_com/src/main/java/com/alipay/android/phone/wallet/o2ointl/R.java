package com.alipay.android.phone.wallet.o2ointl;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {
    public R() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static final class anim {
        /**
         * The only anim entry, so it takes the first value of the anim block.
         */
        public static final int widget_favorite_icon = 453246976;

        public anim() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * These values are copied into the R$styleable arrays. Changing one here means changing every
     * array entry that equals it.
     */
    public static final class attr {
        public static final int ellipsisText = 453050374;
        public static final int iconfontPath = 453050375;
        public static final int indicator = 453050368;
        public static final int indicatorColor = 453050376;
        public static final int indicatorHeight = 453050377;
        public static final int indicator_color = 453050369;
        public static final int maxTextSize = 453050371;
        public static final int minTextSize = 453050372;
        public static final int pagingEnabled = 453050382;
        public static final int pagingIndicator = 453050383;
        public static final int pagingTrigger = 453050384;
        /**
         * precision has the lowest value of the three text-size attributes, which makes it index 0 of
         * AutoResizeTextViewWrapper.
         */
        public static final int precision = 453050370;
        public static final int ratio = 453050373;
        public static final int scrollOffset = 453050380;
        public static final int smoothScrollEnabled = 453050381;
        public static final int underlineColor = 453050378;
        public static final int underlineHeight = 453050379;

        public attr() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    public static final class color {
        public static final int app_background = 453312512;
        public static final int app_divider_inner = 453312513;
        public static final int app_divider_item_decoration_cache_color_hint = 453312514;
        public static final int app_divider_item_decoration_color = 453312515;
        public static final int app_divider_outer = 453312516;
        /**
         * This entry holds 453312529, above voutcher_gotten_text_color's 453312528, although it sorts
         * earlier by name. Values here follow assignment order, not name order, so neither can be
         * inferred from the other.
         */
        public static final int category_label_back_ground_color = 453312529;
        public static final int category_label_normal_color = 453312517;
        public static final int category_label_select_color = 453312518;
        public static final int get_voutcher_text_color = 453312519;
        public static final int item_background_pressed = 453312520;
        public static final int item_pager_sliding_tab_text_state = 453312530;
        public static final int item_shop_extend_info_action_icon_state = 453312531;
        public static final int loading_more_indicator_text_color = 453312521;
        public static final int menu_line_color = 453312522;
        public static final int mt_swith_tab_text_color = 453312532;
        public static final int pull_refresh_background = 453312523;
        public static final int pull_refresh_indicator = 453312524;
        public static final int segment_shop_voucher_action_favorite_state = 453312533;
        public static final int shop_details_recommended_brands_delimiter_color = 453312525;
        public static final int switch_tab_text_color_click = 453312526;
        public static final int switch_tab_text_color_default = 453312527;
        public static final int voutcher_gotten_text_color = 453312528;

        /**
         * Boolean.FALSE unboxes to false, so this body never runs. It only puts a reference to
         * ClassVerifier in the constructor, so that class must stay on the compile path.
         */
        public color() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Each resource type has its own block of 65536 values. Dimen starts at 453443584, which is 65536
     * above id's 453378048.
     */
    public static final class dimen {
        /**
         * Dimen values run without gaps from 453443584 to 453443602, 19 entries, one per name.
         */
        public static final int activity_horizontal_margin = 453443584;
        public static final int activity_vertical_margin = 453443585;
        public static final int app_divider_item_decoration_padding_left = 453443586;
        public static final int app_divider_item_decoration_thickness = 453443587;
        public static final int category_label_count_icon = 453443588;
        public static final int fab_margin = 453443589;
        public static final int intl_search_categary_item_height = 453443590;
        public static final int intl_search_delete_height = 453443591;
        public static final int intl_search_footer_progress_width = 453443592;
        public static final int intl_search_footer_view_height = 453443593;
        public static final int intl_search_header_progress_width = 453443594;
        public static final int label_margin_right = 453443595;
        public static final int label_margin_top_bottom = 453443596;
        public static final int label_padding = 453443597;
        public static final int labels_margin_left = 453443598;
        public static final int list_max_height = 453443599;
        public static final int search_categary_item_height = 453443600;
        public static final int sub_menu_padding_bottom = 453443601;
        public static final int textandiconmargin = 453443602;

        public dimen() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * These are static final ints, so javac copies each value into every class that reads it. If a
     * value changes, those callers keep the old number until they are recompiled.
     */
    public static final class drawable {
        /**
         * Drawable values fill 453115904 to 453115984 with no gaps: 81 distinct entries, so each value
         * maps back to exactly one name.
         */
        public static final int activity_shop_details_action_pay_background_state = 453115904;
        public static final int activity_shop_map_action_back_background = 453115905;
        public static final int activity_shop_map_action_navigation_background = 453115906;
        public static final int activity_shop_map_loading_background = 453115907;
        public static final int activity_shop_navigation_card_title_decor = 453115908;
        public static final int app_arrow_right = 453115909;
        public static final int app_placeholder_default_large = 453115910;
        public static final int app_titlebar_action_more_reversed_state = 453115911;
        public static final int app_titlebar_action_more_state = 453115912;
        public static final int arrowleft = 453115913;
        public static final int back_ground_label_count = 453115914;
        public static final int background_btn_get_voucher = 453115915;
        public static final int category_btn_ensure_back_ground = 453115916;
        public static final int category_btn_reset_back_ground = 453115917;
        public static final int category_label_back_ground = 453115918;
        public static final int default_shop_activity_1 = 453115919;
        public static final int default_shop_activity_2 = 453115920;
        public static final int default_shop_activity_3 = 453115921;
        public static final int header_text_border = 453115922;
        public static final int icon_label_count = 453115923;
        public static final int intl_search_delete_bg = 453115924;
        public static final int item_background = 453115925;
        public static final int item_shop_photo_title_mask = 453115926;
        public static final int item_suggest_bg = 453115927;
        public static final int item_suggest_bg_clicked = 453115928;
        public static final int item_suggest_bg_normal = 453115929;
        public static final int loading_img = 453115930;
        public static final int map_and_navi = 453115931;
        public static final int map_and_navi_bkg = 453115932;
        public static final int map_and_navi_pressed = 453115933;
        public static final int merchant_desc = 453115934;
        public static final int merchant_service_time = 453115935;
        public static final int merchant_services = 453115936;
        public static final int merchant_tag_bkg = 453115937;
        public static final int navi_card = 453115938;
        public static final int navi_card_bkg = 453115939;
        public static final int navi_card_pressed = 453115940;
        public static final int pause_icon = 453115941;
        public static final int play_icon = 453115942;
        public static final int search = 453115943;
        /**
         * The lines are mostly in name order but the values are not. search_delete_narmol and
         * search_delete_press hold the two highest drawable values, 453115983 and 453115984. The
         * seach_ entries at the bottom hold 453115979 to 453115982.
         */
        public static final int search_delete_narmol = 453115983;
        public static final int search_delete_press = 453115984;
        public static final int search_empty = 453115944;
        public static final int segment_item_voucher_action_favorite_background = 453115945;
        public static final int segment_item_voucher_favorite_divider = 453115946;
        public static final int segment_item_voucher_favorite_divider_repeat = 453115947;
        public static final int segment_item_voucher_favorite_loading = 453115948;
        public static final int segment_item_voucher_favorite_loading_progress = 453115949;
        public static final int segment_recommends_title_background = 453115950;
        public static final int segment_shop_info_shop_slogan_decor_left = 453115951;
        public static final int segment_shop_info_shop_slogan_decor_right = 453115952;
        public static final int segment_shop_window_icon_total_images = 453115953;
        public static final int segment_shop_window_mask_bottom = 453115954;
        public static final int segment_shop_window_mask_top = 453115955;
        public static final int select_flag = 453115956;
        public static final int selector_search_list_item_bg = 453115957;
        public static final int selector_search_sublist_item_bg = 453115958;
        public static final int taxis = 453115959;
        public static final int taxis_bkg = 453115960;
        public static final int taxis_pressed = 453115961;
        public static final int telephone = 453115962;
        public static final int telephone_bkg = 453115963;
        public static final int telephone_pressed = 453115964;
        public static final int total_image_count_bkg = 453115965;
        public static final int video_background = 453115966;
        public static final int video_duration = 453115967;
        public static final int video_porgress = 453115968;
        public static final int video_thumb_bkg = 453115969;
        public static final int white_item_background = 453115970;
        public static final int white_right_arrow = 453115971;
        public static final int widget_favorite_animator_view_icon = 453115972;
        public static final int widget_rating_bar_star = 453115973;
        public static final int widget_rating_bar_star_background = 453115974;
        public static final int widget_rating_bar_star_background_small = 453115975;
        public static final int widget_rating_bar_star_small = 453115976;
        public static final int widget_rating_bar_star_small_state = 453115977;
        public static final int widget_rating_bar_star_state = 453115978;
        /**
         * The seach_ names are entries of their own, separate from the search_ ones above. Code must
         * use the exact name written here.
         */
        public static final int seach_listitem_bg_normal = 453115979;
        public static final int seach_listitem_bg_press = 453115980;
        public static final int seach_sublistitem_bg_normal = 453115981;
        public static final int seach_sublistitem_bg_press = 453115982;

        public drawable() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * View IDs run from 453378048 to 453378137, 90 entries, all distinct. A lookup by one of these
     * values can match only one name in this class.
     */
    public static final class id {
        /**
         * BallPulse holds the lowest view ID and keeps its capital letter, because each field name is
         * the resource name exactly as declared.
         */
        public static final int BallPulse = 453378048;
        public static final int action_bar = 453378119;
        public static final int action_icon = 453378104;
        public static final int action_pay = 453378061;
        public static final int action_text = 453378105;
        public static final int align_base_view = 453378085;
        public static final int bottom_layer = 453378106;
        public static final int category_area = 453378112;
        public static final int category_container_view = 453378113;
        public static final int confirm = 453378110;
        public static final int container = 453378097;
        public static final int count = 453378100;
        public static final int default_search_page = 453378091;
        public static final int duration_view = 453378054;
        public static final int error_panel = 453378063;
        public static final int error_panel_stub = 453378062;
        public static final int favorite_animator_view = 453378080;
        public static final int flip_tips_parent = 453378116;
        public static final int flow_tips_view = 453378117;
        /**
         * fragment_h5_map is also a layout name, with its own value: 453378065 here and 453181447 in
         * R$layout. The class it is read from decides which one is meant.
         */
        public static final int fragment_h5_map = 453378065;
        public static final int frame_view = 453378090;
        public static final int h5_page_container = 453378088;
        public static final int id_foot_view_progoress = 453378049;
        public static final int lab_history = 453378092;
        public static final int layer_banner_ad_view = 453378120;
        public static final int layer_tag_info = 453378081;
        public static final int layer_title_bar = 453378114;
        public static final int left_textview = 453378102;
        public static final int listview_header_progressbar = 453378111;
        public static final int loading_view = 453378064;
        public static final int menu_container = 453378118;
        public static final int menu_label_container = 453378107;
        public static final int menu_sub_view_list = 453378137;
        public static final int menu_view_list = 453378136;
        public static final int midline = 453378109;
        public static final int name = 453378098;
        public static final int paging_indicator_state_loading = 453378095;
        public static final int paging_indicator_state_no_more = 453378096;
        public static final int pay_container = 453378059;
        /**
         * play_icon and select_flag also exist as drawables, at 453115942 and 453115956. The id values
         * 453378051 and 453378101 are different numbers, so the two must not be swapped.
         */
        public static final int play_icon = 453378051;
        public static final int progress_view = 453378052;
        public static final int recommend_desc = 453378060;
        public static final int recycler_view = 453378058;
        public static final int reset = 453378108;
        public static final int right_textview = 453378103;
        public static final int search_ad_view = 453378121;
        public static final int search_ad_view_splite = 453378122;
        public static final int search_history = 453378093;
        public static final int search_result_shop_list = 453378115;
        public static final int search_tips_list = 453378094;
        public static final int search_view = 453378089;
        public static final int seek_bar = 453378053;
        public static final int select_flag = 453378101;
        public static final int shop_address = 453378068;
        public static final int shop_info_panel = 453378066;
        public static final int shop_map_action_back = 453378071;
        public static final int shop_map_action_navigation = 453378069;
        public static final int shop_map_loading_panel = 453378070;
        public static final int shop_name = 453378067;
        public static final int shop_navigation_card_action_close = 453378077;
        public static final int shop_navigation_card_address = 453378076;
        public static final int shop_navigation_card_address_local = 453378075;
        public static final int shop_navigation_card_background = 453378072;
        public static final int shop_navigation_card_name = 453378074;
        public static final int shop_navigation_card_name_local = 453378073;
        public static final int shop_recommends_description = 453378123;
        public static final int shop_recommends_image = 453378124;
        public static final int shop_recommends_list = 453378078;
        public static final int shop_recommends_price = 453378125;
        public static final int shop_voucher_action_favorite = 453378129;
        public static final int shop_voucher_action_favorite_divider = 453378132;
        public static final int shop_voucher_action_item = 453378126;
        public static final int shop_voucher_favorite_action_panel = 453378128;
        public static final int shop_voucher_favorite_loading = 453378130;
        public static final int shop_voucher_favorite_panel = 453378127;
        public static final int shop_voucher_image = 453378133;
        public static final int shop_voucher_name = 453378134;
        public static final int shop_voucher_total_favorites = 453378131;
        public static final int shop_voucher_valid_date = 453378135;
        public static final int shop_vouchers_list = 453378079;
        public static final int span_line = 453378087;
        public static final int tableView = 453378099;
        public static final int tag_view = 453378086;
        public static final int textView = 453378082;
        public static final int title_bar = 453378057;
        public static final int txt_count_image = 453378084;
        public static final int txt_count_label = 453378083;
        public static final int video_error = 453378055;
        public static final int video_error_text = 453378056;
        public static final int video_view = 453378050;

        public id() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Layout values run 453181440 to 453181464, 25 entries. Unlike the drawables, name order and value
     * order agree here.
     */
    public static final class layout {
        public static final int activity_fullscreen_video = 453181440;
        public static final int activity_shop_detail_dynamic = 453181441;
        public static final int activity_shop_map = 453181442;
        public static final int activity_shop_navigation_card = 453181443;
        public static final int activity_shop_recommends = 453181444;
        public static final int activity_shop_vouchers = 453181445;
        public static final int category_menu_cell = 453181446;
        public static final int fragment_h5_map = 453181447;
        public static final int include_error_panel = 453181448;
        public static final int intl_kb_activity_search = 453181449;
        public static final int item_pager_sliding_tab = 453181450;
        public static final int item_paging_indicator = 453181451;
        public static final int item_seach_list_main = 453181452;
        public static final int item_search_suggest = 453181453;
        public static final int item_shop_extend_info_action = 453181454;
        public static final int label_text_view = 453181455;
        public static final int layer_category_view = 453181456;
        public static final int listview_header = 453181457;
        public static final int menu_view = 453181458;
        public static final int search_result_layer = 453181459;
        public static final int segment_item_recommends_brands = 453181460;
        public static final int segment_item_recommends_menus = 453181461;
        public static final int segment_item_voucher = 453181462;
        public static final int submenu_layer_column = 453181463;
        public static final int view_search_flow_tip = 453181464;

        public layout() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * String values run 453509120 to 453509217 with no gaps, 98 entries in name order. When names are
     * added, the values after the insertion point can move. Code should refer to the constant, never
     * store or hard-code the raw number, because a stored number can end up naming a different string.
     */
    public static final class string {
        /**
         * alipay_share takes the first value of the string block, 453509120.
         */
        public static final int alipay_share = 453509120;
        public static final int all_merchants = 453509121;
        public static final int average_price = 453509122;
        public static final int back_up = 453509123;
        public static final int comments_default_user_name = 453509124;
        public static final int comments_label_source_format = 453509125;
        public static final int favorable_merchants = 453509126;
        public static final int fit_shop_list_title = 453509127;
        public static final int get_voutcher = 453509128;
        public static final int iconfont_common_action_back = 453509129;
        public static final int iconfont_common_action_close = 453509130;
        public static final int iconfont_common_arrow_bottom = 453509131;
        public static final int iconfont_extend_info_action_map = 453509132;
        public static final int iconfont_extend_info_action_navigation_card = 453509133;
        public static final int iconfont_extend_info_action_phone = 453509134;
        public static final int iconfont_recommended_brands_delimiter = 453509135;
        public static final int iconfont_recommended_brands_title_decor = 453509136;
        public static final int iconfont_shop_address_icon = 453509137;
        public static final int iconfont_shop_business_hour_icon = 453509138;
        public static final int iconfont_shop_services_icon = 453509139;
        public static final int iconfont_vouchers_title_icon = 453509140;
        public static final int intl_home_search_history = 453509141;
        public static final int intl_home_search_history_clear = 453509142;
        public static final int intl_home_title_bar_search_hint = 453509143;
        public static final int intl_shop_detail_error = 453509144;
        public static final int intl_video_error = 453509145;
        public static final int intl_video_loading = 453509146;
        public static final int selrovel_line_share = 453509147;
        public static final int selrovel_share = 453509148;
        public static final int listview_header_hint_normal = 453509149;
        public static final int listview_header_hint_release = 453509150;
        public static final int listview_loading = 453509151;
        public static final int midffix_voucher_available_date = 453509152;
        public static final int nomore_loading = 453509153;
        public static final int refresh_done = 453509154;
        public static final int refreshing = 453509155;
        /**
         * The with_query and without_query messages are two separate entries with adjacent values,
         * 453509156 and 453509157. Code picks one of them explicitly.
         */
        public static final int search_result_data_empty_with_query = 453509156;
        public static final int search_result_data_empty_without_query = 453509157;
        public static final int search_reuslt_title_shoplist = 453509158;
        public static final int share = 453509159;
        public static final int share_fail = 453509160;
        public static final int share_link = 453509161;
        public static final int share_zhi_cancel = 453509162;
        public static final int share_zhi_check = 453509163;
        public static final int share_zhi_common_info = 453509164;
        public static final int share_zhi_score = 453509165;
        public static final int shared = 453509166;
        public static final int shop_album_error_message_no_album = 453509167;
        public static final int shop_album_error_message_no_photos = 453509168;
        public static final int shop_album_title = 453509169;
        public static final int shop_comments_error_message_no_comments = 453509170;
        public static final int shop_comments_title = 453509171;
        public static final int shop_details_action_collapse = 453509172;
        public static final int shop_details_action_expand = 453509173;
        public static final int shop_details_action_map = 453509174;
        public static final int shop_details_action_more_comments = 453509175;
        public static final int shop_details_action_navigation_card = 453509176;
        public static final int shop_details_action_pay = 453509177;
        public static final int shop_details_action_phone = 453509178;
        public static final int shop_details_action_recommends_show_details = 453509179;
        public static final int shop_details_action_recommends_show_more = 453509180;
        public static final int shop_details_delimiter = 453509181;
        public static final int shop_details_error_message_shop_closed = 453509182;
        public static final int shop_details_label_average_price_format = 453509183;
        public static final int shop_details_label_more = 453509184;
        public static final int shop_details_label_total_comments_format = 453509185;
        public static final int shop_details_label_total_images_format = 453509186;
        public static final int shop_details_label_total_vouchers_format = 453509187;
        public static final int shop_details_title_comments = 453509188;
        public static final int shop_details_title_extend_info = 453509189;
        public static final int shop_details_title_feedback = 453509190;
        public static final int shop_details_title_horizontal_recommended_menus = 453509191;
        public static final int shop_details_title_recommended_brands = 453509192;
        public static final int shop_details_title_recommended_menus = 453509193;
        public static final int shop_details_title_vouchers = 453509194;
        public static final int shop_map_action_navigation = 453509195;
        public static final int shop_navigation_card_label_address = 453509196;
        public static final int shop_navigation_card_label_name = 453509197;
        public static final int shop_recommends_title_brand = 453509198;
        public static final int shop_recommends_title_menu = 453509199;
        public static final int shop_voucher_list_title = 453509200;
        public static final int shop_vouchers_title = 453509201;
        public static final int shop_vouchers_title_format = 453509202;
        public static final int sms_share = 453509203;
        public static final int subffix_voucher_gotten = 453509204;
        public static final int subffix_voucher_shop_number = 453509205;
        public static final int tips_no_collect = 453509206;
        public static final int to_upload_refresh = 453509207;
        public static final int try_once_again = 453509208;
        public static final int vouchers_action_favorite_disabled = 453509209;
        public static final int vouchers_action_favorite_enabled = 453509210;
        public static final int vouchers_label_total_favorites_format = 453509211;
        /**
         * The three valid-date format entries sit in name order, end, normal, start, at 453509212 to
         * 453509214. That order says nothing about when each is used.
         */
        public static final int vouchers_label_valid_date_format_end = 453509212;
        public static final int vouchers_label_valid_date_format_normal = 453509213;
        public static final int vouchers_label_valid_date_format_start = 453509214;
        public static final int vouchers_message_add_to_favorites_success = 453509215;
        public static final int voutcher_gotten = 453509216;
        public static final int weibo_share = 453509217;

        public string() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    public static final class style {
        /**
         * RatingBar_Star_Small is a style of its own, one value above RatingBar_Star.
         */
        public static final int RatingBar_Star = 453574656;
        public static final int RatingBar_Star_Small = 453574657;
        public static final int VoucherLoading = 453574658;

        public style() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Each int[] lists attribute IDs in ascending order, and each index constant gives that
     * attribute's position in its array. Framework IDs such as 16842994 are smaller than the app's
     * own, so they sort first; that is why PagerSlidingTabStrip_android_layout is 0.
     */
    public static final class styleable {
        public static final int[] AVLoadingIndicatorView = new int[]{453050368, 453050369};
        public static final int AVLoadingIndicatorView_indicator = 0;
        public static final int AVLoadingIndicatorView_indicator_color = 1;
        public static final int[] AutoResizeTextViewWrapper = new int[]{453050370, 453050371, 453050372};
        public static final int AutoResizeTextViewWrapper_maxTextSize = 1;
        public static final int AutoResizeTextViewWrapper_minTextSize = 2;
        /**
         * precision is index 0 because its value, 453050370, is the smallest of the three, not because
         * of its name.
         */
        public static final int AutoResizeTextViewWrapper_precision = 0;
        /**
         * This array has eight entries, indices 0 to 7. DividerItemDecoration_android_thickness = 7
         * reads the last one, 16843360.
         */
        public static final int[] DividerItemDecoration = new int[]{16842965, 16842966, 16842967, 16842968, 16842969, 16843009, 16843173, 16843360};
        public static final int DividerItemDecoration_android_cacheColorHint = 5;
        public static final int DividerItemDecoration_android_color = 6;
        public static final int DividerItemDecoration_android_padding = 0;
        public static final int DividerItemDecoration_android_paddingBottom = 4;
        public static final int DividerItemDecoration_android_paddingLeft = 1;
        public static final int DividerItemDecoration_android_paddingRight = 3;
        public static final int DividerItemDecoration_android_paddingTop = 2;
        public static final int DividerItemDecoration_android_thickness = 7;
        public static final int[] DividerView = new int[]{16842948, 16843173, 16843174, 16843175, 16843360};
        public static final int DividerView_android_color = 1;
        public static final int DividerView_android_dashGap = 3;
        public static final int DividerView_android_dashWidth = 2;
        public static final int DividerView_android_orientation = 0;
        public static final int DividerView_android_thickness = 4;
        public static final int[] FixedRatioFrameLayout = new int[]{453050373};
        public static final int FixedRatioFrameLayout_ratio = 0;
        public static final int[] HorizontalEllipsisTextViewWrapper = new int[]{16843091, 453050374};
        /**
         * The same attribute value, 16843091, is index 0 here but index 1 in TagsLayout. Always use
         * the constant that belongs to the array being read.
         */
        public static final int HorizontalEllipsisTextViewWrapper_android_maxLines = 0;
        public static final int HorizontalEllipsisTextViewWrapper_ellipsisText = 1;
        public static final int[] IconfontView = new int[]{453050375};
        public static final int IconfontView_iconfontPath = 0;
        public static final int[] PagerSlidingTabStrip = new int[]{16842994, 453050376, 453050377, 453050378, 453050379, 453050380, 453050381};
        public static final int PagerSlidingTabStrip_android_layout = 0;
        public static final int PagerSlidingTabStrip_indicatorColor = 1;
        public static final int PagerSlidingTabStrip_indicatorHeight = 2;
        public static final int PagerSlidingTabStrip_scrollOffset = 5;
        public static final int PagerSlidingTabStrip_smoothScrollEnabled = 6;
        public static final int PagerSlidingTabStrip_underlineColor = 3;
        public static final int PagerSlidingTabStrip_underlineHeight = 4;
        public static final int[] PagingRecyclerView = new int[]{453050382, 453050383, 453050384};
        public static final int PagingRecyclerView_pagingEnabled = 0;
        public static final int PagingRecyclerView_pagingIndicator = 1;
        public static final int PagingRecyclerView_pagingTrigger = 2;
        public static final int[] RoundCornerImageView = new int[]{16843176};
        public static final int RoundCornerImageView_android_radius = 0;
        public static final int[] TagsLayout = new int[]{16842927, 16843091, 16843327, 16843328};
        public static final int TagsLayout_android_gravity = 0;
        public static final int TagsLayout_android_horizontalGap = 2;
        public static final int TagsLayout_android_maxLines = 1;
        public static final int TagsLayout_android_verticalGap = 3;

        public styleable() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }
}
