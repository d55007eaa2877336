package com.alipay.android.phone.discovery.o2ohome;

public final class R {
    /**
     * Animation resource IDs with type byte 0x04. For example, slide_in_right is 0x5b040002, entry 2
     * of that type.
     */
    public static final class anim
    {

        public static final int locate_earch_translate = 0x5b040000;
        public static final int locate_icon_translate = 0x5b040001;
        public static final int slide_in_right = 0x5b040002;
        public static final int slide_out_right = 0x5b040003;

        public anim()
        {
        }
    }

    /**
     * Attribute IDs with type byte 0x01. The fields here are listed by name, not by value: cycleTime
     * is entry 0x0000 while cyclePage is 0x000a. R$styleable lists these values in ascending order, so
     * its indices follow the numbers, not the order in this file.
     */
    public static final class attr
    {

        public static final int cyclePage = 0x5b01000a;
        public static final int cycleTime = 0x5b010000;
        public static final int endTextSize = 0x5b010017;
        public static final int endTip = 0x5b01000f;
        public static final int heightRatio = 0x5b010008;
        public static final int isShowStroke = 0x5b010001;
        public static final int leftNotStartTip = 0x5b01000b;
        public static final int leftStartTip = 0x5b01000d;
        public static final int loopInterval = 0x5b010009;
        public static final int marginSize = 0x5b010007;
        public static final int rightNotStartTip = 0x5b01000c;
        public static final int rightStartTip = 0x5b01000e;
        public static final int roundRadius = 0x5b010004;
        public static final int splitTextColor = 0x5b010012;
        public static final int strokeBackgroundColor = 0x5b010003;
        public static final int strokeBackgroundWidth = 0x5b010002;
        public static final int timeBackground = 0x5b010013;
        public static final int timeTextColor = 0x5b010011;
        public static final int timeTextSize = 0x5b010014;
        public static final int timeTextWidth = 0x5b010015;
        public static final int tipTextColor = 0x5b010010;
        public static final int tipTextSize = 0x5b010016;
        public static final int type = 0x5b010005;
        public static final int uik_swipeRefreshFooterHeight = 0x5b01001c;
        public static final int uik_swipeRefreshHeaderHeight = 0x5b01001b;
        public static final int uik_swipeRefreshPullRefresh = 0x5b010019;
        public static final int uik_swipeRefreshPushLoad = 0x5b01001a;
        public static final int uik_swipeRefreshSecondFloor = 0x5b010018;
        public static final int widthRatio = 0x5b010006;

        public attr()
        {
        }
    }

    /**
     * Color IDs with type byte 0x07.
     */
    public static final class color
    {

        public static final int city_text_normal = 0x5b070000;
        public static final int city_text_pressed = 0x5b070001;
        public static final int color_location_bg = 0x5b070002;
        public static final int color_tab_red = 0x5b070003;
        public static final int common_nav_text_color = 0x5b070004;
        public static final int common_nav_text_sel_color = 0x5b070005;
        public static final int kb_main_background = 0x5b070006;
        /**
         * label_title_text_color is entry 0x0009, after transparent_fb_dialog at 0x0008, even though
         * it is listed before it. Resources are looked up by value, so listing order has no effect.
         */
        public static final int label_title_text_color = 0x5b070009;
        public static final int transparent_background = 0x5b070007;
        public static final int transparent_fb_dialog = 0x5b070008;

        public color()
        {
        }
    }

    /**
     * Dimension IDs with type byte 0x09. Entries run 0x0000 to 0x000b without gaps, one per field in
     * name order.
     */
    public static final class dimen
    {

        public static final int font_size_16 = 0x5b090000;
        public static final int kb_banner_height = 0x5b090001;
        public static final int kb_indicator_margin = 0x5b090002;
        public static final int kb_segment_margin = 0x5b090003;
        public static final int kb_view_height = 0x5b090004;
        public static final int kb_view_theme_horizontal = 0x5b090005;
        public static final int merchant_transitions_height = 0x5b090006;
        public static final int o2o_badge_other_bottom = 0x5b090007;
        public static final int o2o_badge_point_bottom = 0x5b090008;
        public static final int o2o_tab_bar_icon_size = 0x5b090009;
        public static final int title_search_no_voice_padding = 0x5b09000a;
        public static final int title_search_voice_padding = 0x5b09000b;

        public dimen()
        {
        }
    }

    /**
     * Drawable IDs. Each value packs three fields as 0xPPTTEEEE: a package byte of 0x5b, a type byte
     * (0x02 for drawables) and a 16-bit entry index. For example, 0x5b0200ab splits into package 0x5b,
     * type 0x02 and entry 0x00ab, which is 171. These are static final int constants, so javac copies
     * each value into every class that reads it. A changed value only takes effect in classes compiled
     * against the new one.
     */
    public static final class drawable
    {

        public static final int answer_like = 0x5b020003;
        public static final int answer_slice = 0x5b020004;
        public static final int arrow_circle = 0x5b020005;
        public static final int arrow_red = 0x5b020006;
        public static final int article_badge = 0x5b020007;
        public static final int author_icon = 0x5b020008;
        public static final int badge_red_bubble = 0x5b020009;
        public static final int banner_switch_bg_normal = 0x5b02000a;
        public static final int banner_switch_bg_press = 0x5b02000b;
        public static final int banner_switch_button_normal = 0x5b02000c;
        public static final int banner_switch_button_press = 0x5b02000d;
        public static final int category_def = 0x5b02000e;
        public static final int chart_left_quote = 0x5b02000f;
        public static final int chart_right_quote = 0x5b020010;
        public static final int circle_transparent = 0x5b020011;
        public static final int city_select_arrow = 0x5b020012;
        public static final int city_text_bg_selector = 0x5b020013;
        public static final int comment = 0x5b020014;
        public static final int default_324_255 = 0x5b020015;
        public static final int default_80_65 = 0x5b020016;
        public static final int default_ad_theme = 0x5b020017;
        public static final int default_shop_round = 0x5b020018;
        public static final int default_theme = 0x5b020019;
        public static final int dotted_line_red = 0x5b02001a;
        public static final int dotted_line_red_repeat = 0x5b02001b;
        public static final int eye_icon = 0x5b02001c;
        public static final int feed_icon = 0x5b02001d;
        public static final int floor_bg = 0x5b02001e;
        public static final int floor_default_image = 0x5b02001f;
        public static final int floor_dish_1 = 0x5b020020;
        public static final int floor_dish_2 = 0x5b020021;
        public static final int floor_dish_3 = 0x5b020022;
        public static final int floor_dish_4 = 0x5b020023;
        public static final int floor_dish_5 = 0x5b020024;
        public static final int floor_dish_6 = 0x5b020025;
        public static final int floor_dish_shadow = 0x5b020026;
        public static final int floor_dish_text = 0x5b020027;
        public static final int floor_logo = 0x5b020028;
        public static final int floor_progress = 0x5b020029;
        public static final int floor_progress_bar = 0x5b02002a;
        public static final int floor_smile = 0x5b02002b;
        public static final int floor_spoon = 0x5b02002c;
        public static final int gourmet_left_bg = 0x5b02002d;
        public static final int gourmet_left_small_icon = 0x5b02002e;
        public static final int guess_arrow_down = 0x5b02002f;
        public static final int guess_arrow_selector = 0x5b020030;
        public static final int guess_arrow_shadow = 0x5b020031;
        public static final int guess_arrow_up = 0x5b020032;
        public static final int guess_star = 0x5b020033;
        public static final int guess_star_bg = 0x5b020034;
        /**
         * guess_star_five, guess_star_rating and star_rating_bar take entries 0x0000 to 0x0002, ahead
         * of answer_like at 0x0003. In this range, value order and name order do not match.
         */
        public static final int guess_star_five = 0x5b020002;
        public static final int guess_star_rating = 0x5b020001;
        public static final int head_line_tip_bg = 0x5b020035;
        public static final int headline_answer_icon = 0x5b020036;
        public static final int headline_arrow = 0x5b020037;
        public static final int headline_discuss = 0x5b020038;
        public static final int headline_discuss_follow_bg = 0x5b020039;
        public static final int headline_follow_bg = 0x5b02003a;
        public static final int headline_guide_1 = 0x5b02003b;
        public static final int headline_guide_2 = 0x5b02003c;
        public static final int headline_guide_3 = 0x5b02003d;
        public static final int headline_guide_4 = 0x5b02003e;
        public static final int headline_guide_agree_bg = 0x5b02003f;
        public static final int headline_guide_answer = 0x5b020040;
        public static final int headline_guide_ask = 0x5b020041;
        public static final int headline_guide_ask_bg = 0x5b020042;
        public static final int headline_guide_content_bg = 0x5b020043;
        public static final int headline_guide_reject_bg = 0x5b020044;
        public static final int headline_guide_suggest = 0x5b020045;
        public static final int headline_left_quote = 0x5b020046;
        public static final int headline_live = 0x5b020047;
        public static final int headline_operation_arrow = 0x5b020048;
        public static final int headline_question_answer_bg = 0x5b020049;
        public static final int headline_question_icon = 0x5b02004a;
        public static final int headline_right_quote = 0x5b02004b;
        public static final int headline_title_select = 0x5b02004c;
        public static final int home_discount_icon = 0x5b02004d;
        public static final int home_explore_place = 0x5b02004e;
        public static final int home_guess_u_like_icon = 0x5b02004f;
        public static final int home_headline_top = 0x5b020050;
        public static final int home_hot_fire = 0x5b020051;
        public static final int home_may_like_new_goods = 0x5b020052;
        public static final int home_may_like_not_interest = 0x5b020053;
        public static final int home_may_like_tag = 0x5b020054;
        public static final int home_pop_rank_icon = 0x5b020055;
        public static final int home_quick_guide_icon = 0x5b020056;
        public static final int home_quote_gray_left = 0x5b020057;
        public static final int home_quote_gray_right = 0x5b020058;
        public static final int home_square_icon = 0x5b020059;
        public static final int home_square_like = 0x5b02005a;
        public static final int home_travel_header_icon = 0x5b02005b;
        public static final int home_travel_round = 0x5b02005c;
        public static final int home_travel_text_transparent = 0x5b02005d;
        public static final int home_travel_welcome_bg = 0x5b02005e;
        public static final int hot_comment_arrow = 0x5b02005f;
        public static final int hot_comment_btn = 0x5b020060;
        public static final int hot_comment_top1 = 0x5b020061;
        public static final int hot_comment_top2 = 0x5b020062;
        public static final int hot_comment_top3 = 0x5b020063;
        public static final int icon_wifi = 0x5b020064;
        public static final int label_title_select = 0x5b020065;
        public static final int lable_title_bg = 0x5b020066;
        public static final int lc_comment_icon = 0x5b020067;
        public static final int lc_follow_all_check_bg = 0x5b020068;
        public static final int lc_follow_bg = 0x5b020069;
        public static final int lc_follow_cancel = 0x5b02006a;
        public static final int lc_follow_check = 0x5b02006b;
        public static final int lc_follow_guide_bg = 0x5b02006c;
        public static final int lc_follow_talent_bg = 0x5b02006d;
        public static final int lc_hot_view_bg = 0x5b02006e;
        public static final int lc_like_icon = 0x5b02006f;
        public static final int like_icon = 0x5b020070;
        public static final int live_1 = 0x5b020071;
        public static final int live_2 = 0x5b020072;
        public static final int live_3 = 0x5b020073;
        public static final int live_4 = 0x5b020074;
        public static final int live_5 = 0x5b020075;
        public static final int live_6 = 0x5b020076;
        public static final int loading_arrow = 0x5b020077;
        public static final int locate_bg = 0x5b020078;
        public static final int locate_earch = 0x5b020079;
        public static final int locate_gray = 0x5b02007a;
        public static final int locate_icon = 0x5b02007b;
        public static final int locate_white = 0x5b02007c;
        public static final int location_icon = 0x5b02007d;
        public static final int location_nocity = 0x5b02007e;
        public static final int mall_logo_def = 0x5b02007f;
        public static final int may_like_dot_line = 0x5b020080;
        public static final int nearby_poplist_top1 = 0x5b020081;
        public static final int nearby_poplist_top2 = 0x5b020082;
        public static final int nearby_poplist_top3 = 0x5b020083;
        public static final int normal_more = 0x5b020084;
        public static final int order_guide = 0x5b020085;
        public static final int pop_lb = 0x5b020086;
        public static final int pop_lt = 0x5b020087;
        public static final int pop_news_fg = 0x5b020088;
        public static final int pop_rb = 0x5b020089;
        public static final int pop_rt = 0x5b02008a;
        public static final int popeye_arrow = 0x5b02008b;
        public static final int popeye_default_bg = 0x5b02008c;
        public static final int popeye_default_icon = 0x5b02008d;
        public static final int popeye_tag = 0x5b02008e;
        public static final int pullrefresh_progress = 0x5b02008f;
        public static final int search_delete_bg = 0x5b020090;
        /**
         * search_delete_narmol and search_delete_press take 0x00ac and 0x00ad. That places them past
         * white_fire at 0x00ab, the end of the run that follows name order.
         */
        public static final int search_delete_narmol = 0x5b0200ac;
        public static final int search_delete_press = 0x5b0200ad;
        public static final int seller_words_icon = 0x5b020091;
        public static final int seller_words_main_bg = 0x5b020092;
        public static final int service_arrow = 0x5b020093;
        public static final int shutdown = 0x5b020094;
        public static final int star_rating_bar = 0x5b020000;
        public static final int super_channel_transparent = 0x5b020095;
        public static final int tab_bar_normal = 0x5b020096;
        public static final int tab_bar_o2o = 0x5b020097;
        public static final int tab_bar_pressed = 0x5b020098;
        public static final int title_progress_bar = 0x5b020099;
        public static final int top_one_tag_bg = 0x5b02009a;
        public static final int topic_bg = 0x5b02009b;
        public static final int travel_ad_arrow = 0x5b02009c;
        public static final int travel_label_bg = 0x5b02009d;
        public static final int travel_right_arrow = 0x5b02009e;
        public static final int travel_switch_bg = 0x5b02009f;
        public static final int travel_switch_down = 0x5b0200a0;
        public static final int travel_switch_up = 0x5b0200a1;
        public static final int triangle = 0x5b0200a2;
        public static final int unfollow_article_icon = 0x5b0200a3;
        public static final int unfollow_count_icon = 0x5b0200a4;
        public static final int video_like = 0x5b0200a5;
        public static final int video_play = 0x5b0200a6;
        public static final int video_playing = 0x5b0200a7;
        public static final int video_running = 0x5b0200a8;
        public static final int vip_label_text_bg = 0x5b0200a9;
        public static final int vip_location_mask = 0x5b0200aa;
        public static final int white_fire = 0x5b0200ab;

        /**
         * No instance is needed, because every member is static.
         */
        public drawable()
        {
        }
    }

    /**
     * View IDs with type byte 0x08. Layout XML and findViewById use them. Some names differ only in
     * letter case or an underscore, yet each is a separate ID. titleBar is 0x5b080011 and titlebar is
     * 0x5b080007. flow_tip_view is 0x5b08004c and flowtip_view is 0x5b080067. Passing the wrong one to
     * findViewById returns a different view, or null if no view has that ID.
     */
    public static final class id
    {

        public static final int Layout_mask = 0x5b08005f;
        public static final int answerPlus = 0x5b08003a;
        public static final int answerView = 0x5b080039;
        public static final int arrow = 0x5b08000d;
        public static final int backView = 0x5b080035;
        public static final int btn_city_nearby = 0x5b08006b;
        public static final int btn_retry = 0x5b080074;
        public static final int circle = 0x5b080001;
        public static final int city = 0x5b080050;
        public static final int controller_receiver = 0x5b080003;
        public static final int fragment_main = 0x5b080004;
        public static final int floorSmile = 0x5b08002c;
        public static final int floor_dish_1 = 0x5b08002f;
        public static final int floor_dish_2 = 0x5b080030;
        public static final int floor_dish_3 = 0x5b080031;
        public static final int floor_dish_4 = 0x5b080032;
        public static final int floor_dish_5 = 0x5b080033;
        public static final int floor_dish_6 = 0x5b080034;
        public static final int floor_dish_text = 0x5b08002e;
        public static final int flowtip_view = 0x5b080067;
        public static final int flow_tip_view = 0x5b08004c;
        public static final int framework_loading = 0x5b080008;
        public static final int grid = 0x5b08000e;
        public static final int guideContainer = 0x5b08000b;
        /**
         * The guide IDs do not follow their numbers: guide_3 is entry 0x0013, guide_2 is 0x0014 and
         * guide_4 is 0x0015.
         */
        public static final int guide_2 = 0x5b080014;
        public static final int guide_3 = 0x5b080013;
        public static final int guide_4 = 0x5b080015;
        public static final int gwParent = 0x5b08000a;
        public static final int h5Container = 0x5b080029;
        public static final int headline_guide_agree_tv = 0x5b080022;
        public static final int headline_guide_answer_iv = 0x5b08001e;
        public static final int headline_guide_answer_tv1 = 0x5b08001f;
        public static final int headline_guide_answer_tv2 = 0x5b080020;
        public static final int headline_guide_ask_iv = 0x5b08001b;
        public static final int headline_guide_ask_tv = 0x5b080016;
        public static final int headline_guide_ask_tv1 = 0x5b08001c;
        public static final int headline_guide_ask_tv2 = 0x5b08001d;
        public static final int headline_guide_line_v = 0x5b080017;
        public static final int headline_guide_reject_tv = 0x5b080021;
        public static final int headline_guide_suggest_iv = 0x5b080018;
        public static final int headline_guide_suggest_tv1 = 0x5b080019;
        public static final int headline_guide_suggest_tv2 = 0x5b08001a;
        public static final int icon = 0x5b08000f;
        public static final int imageView_mask = 0x5b080060;
        public static final int image_close = 0x5b080061;
        public static final int image_close_remind = 0x5b080068;
        public static final int img_locate_earth_1 = 0x5b08006e;
        public static final int img_locate_earth_2 = 0x5b080070;
        public static final int kb_headline_tab_text = 0x5b080025;
        public static final int labelView = 0x5b080037;
        public static final int lc_follow_all = 0x5b08005e;
        public static final int lc_follow_ignore = 0x5b08005c;
        public static final int life_circle_fragment = 0x5b080012;
        public static final int life_circle_fragment_main = 0x5b080036;
        public static final int loading = 0x5b080028;
        public static final int loadingText = 0x5b080027;
        public static final int loadingWrap = 0x5b08002b;
        public static final int loading_finish = 0x5b08002d;
        public static final int locate_bg = 0x5b08006c;
        public static final int locate_earth_one = 0x5b08006d;
        public static final int locate_earth_two = 0x5b08006f;
        public static final int locate_icon = 0x5b080071;
        public static final int mainList = 0x5b08003b;
        public static final int main_recycler_view = 0x5b080006;
        public static final int may_like_lift_container = 0x5b08000c;
        public static final int merchant_label_title = 0x5b08004e;
        public static final int mine = 0x5b080056;
        public static final int mineContent = 0x5b080052;
        public static final int page_style_container = 0x5b08003e;
        public static final int page_style_switch_progressbar = 0x5b080040;
        public static final int page_style_switch_tv = 0x5b08003f;
        public static final int pager = 0x5b080038;
        public static final int parent = 0x5b08002a;
        public static final int pinned_label_title_bar = 0x5b080009;
        public static final int pull_refresh_view = 0x5b080005;
        /**
         * rect, circle and round take the three lowest view entries, 0x0000 to 0x0002.
         */
        public static final int rect = 0x5b080000;
        public static final int refreshText = 0x5b080023;
        public static final int round = 0x5b080002;
        public static final int searchIcon = 0x5b080054;
        public static final int searchbox = 0x5b080053;
        public static final int searchboxWrap = 0x5b080051;
        public static final int sigle_tab_bg = 0x5b080062;
        public static final int single_label_text = 0x5b08004d;
        public static final int single_label_view = 0x5b08004f;
        public static final int splitLine = 0x5b08003c;
        public static final int subList = 0x5b08003d;
        public static final int tab_description = 0x5b080063;
        public static final int tab_flag = 0x5b080064;
        public static final int talent_check = 0x5b080059;
        public static final int talent_follow = 0x5b08005b;
        public static final int talent_grid = 0x5b08005d;
        public static final int talent_logo = 0x5b080058;
        public static final int talent_name = 0x5b08005a;
        public static final int text_city_notify = 0x5b08006a;
        public static final int text_city_opening = 0x5b080069;
        public static final int text_failure = 0x5b080073;
        public static final int text_title = 0x5b080072;
        public static final int tipClickArea = 0x5b080026;
        public static final int tipText = 0x5b080024;
        public static final int title = 0x5b080010;
        public static final int titleBar = 0x5b080011;
        public static final int titlebar = 0x5b080007;
        public static final int title_flag = 0x5b080057;
        /**
         * The _1212 variants are IDs separate from uik_bottom_image and uik_bottom_image_container.
         * They use entries 0x004b and 0x004a.
         */
        public static final int uik_bottom_image = 0x5b080049;
        public static final int uik_bottom_image_1212 = 0x5b08004b;
        public static final int uik_bottom_image_container = 0x5b080048;
        public static final int uik_bottom_image_container_1212 = 0x5b08004a;
        public static final int uik_load_more_footer_progress = 0x5b080065;
        public static final int uik_load_more_footer_text = 0x5b080066;
        public static final int uik_refresh_header_content = 0x5b080041;
        public static final int uik_refresh_header_fl = 0x5b080044;
        public static final int uik_refresh_progress = 0x5b080045;
        public static final int uik_refresh_tips = 0x5b080047;
        public static final int uik_refreshing = 0x5b080046;
        public static final int uik_second_floor_desc = 0x5b080043;
        public static final int uik_second_floor_logo = 0x5b080042;
        public static final int voiceSearch = 0x5b080055;

        public id()
        {
        }
    }

    /**
     * Layout IDs with type byte 0x03, passed to inflation calls. Entries run 0x0000 to 0x0020 in name
     * order without gaps, which gives 33 layouts. Some names also appear in other classes, such as
     * kb_headline here and in R$string. The enclosing class selects the resource, and the values
     * differ: 0x5b030005 here and 0x5b05000f there.
     */
    public static final class layout
    {

        public static final int kb_fragment_main = 0x5b030000;
        public static final int kb_guess_fragment = 0x5b030001;
        public static final int kb_guess_label_popup = 0x5b030002;
        public static final int kb_guess_label_popup_item = 0x5b030003;
        public static final int kb_head_line_footer = 0x5b030004;
        public static final int kb_headline = 0x5b030005;
        public static final int kb_headline_answer_guide = 0x5b030006;
        public static final int kb_headline_answer_guide2 = 0x5b030007;
        public static final int kb_headline_refresh = 0x5b030008;
        public static final int kb_headline_refresh_tip = 0x5b030009;
        public static final int kb_headline_tab = 0x5b03000a;
        public static final int kb_headline_tip = 0x5b03000b;
        public static final int kb_home_floor = 0x5b03000c;
        public static final int kb_life_circle = 0x5b03000d;
        public static final int kb_main_answer_entrance = 0x5b03000e;
        public static final int kb_main_pinned_chip = 0x5b03000f;
        public static final int kb_more_category = 0x5b030010;
        public static final int kb_page_style_switch = 0x5b030011;
        public static final int kb_refresh_floor_header = 0x5b030012;
        public static final int kb_view_guess_u_like = 0x5b030013;
        public static final int kb_view_load_more_node = 0x5b030014;
        public static final int kb_view_merchant_failed_node = 0x5b030015;
        public static final int kb_view_merchant_node_2 = 0x5b030016;
        public static final int kb_view_merchant_title_node = 0x5b030017;
        public static final int kb_view_titlebar_node = 0x5b030018;
        public static final int lc_check_talent_item = 0x5b030019;
        public static final int lc_follow_guide = 0x5b03001a;
        public static final int o2o_mask = 0x5b03001b;
        public static final int o2o_tab_bar_view = 0x5b03001c;
        public static final int uik_swipe_refresh_footer = 0x5b03001d;
        public static final int view_flowtip_home = 0x5b03001e;
        public static final int view_locating_cityremind = 0x5b03001f;
        public static final int view_location_failure = 0x5b030020;

        public layout()
        {
        }
    }

    /**
     * String IDs with type byte 0x05.
     */
    public static final class string
    {

        public static final int common_view_more = 0x5b050002;
        public static final int flow_network_default = 0x5b050003;
        public static final int flow_network_error = 0x5b050004;
        public static final int flow_reload = 0x5b050005;
        public static final int flow_try_again = 0x5b050006;
        public static final int homepage_more = 0x5b050007;
        public static final int kb_alipass_mask_more_discount = 0x5b050008;
        public static final int kb_alipass_mask_second = 0x5b050009;
        public static final int kb_alipass_mask_top = 0x5b05000a;
        public static final int kb_assist = 0x5b05000b;
        public static final int kb_exceed_limit = 0x5b05000c;
        public static final int kb_guess_u_like = 0x5b05000d;
        public static final int kb_guess_u_like_new = 0x5b05000e;
        public static final int kb_headline = 0x5b05000f;
        public static final int kb_headline_tip_text = 0x5b050010;
        public static final int kb_homepage_result_error = 0x5b050011;
        public static final int kb_law_agreement = 0x5b050012;
        public static final int kb_loft_page = 0x5b050013;
        public static final int kb_merchant_empty = 0x5b050014;
        public static final int kb_order_guide = 0x5b050015;
        public static final int kb_personal_comment = 0x5b050016;
        public static final int kb_template_download_fail = 0x5b050017;
        public static final int kn_order_btn_comment = 0x5b050018;
        /**
         * R$id.loading has the same name but a different value: 0x5b050019 here and 0x5b080028 there.
         * Passing one where the other is expected points at a different resource type.
         */
        public static final int loading = 0x5b050019;
        public static final int location_city_button = 0x5b05001a;
        public static final int location_city_notify = 0x5b05001b;
        public static final int location_city_opening = 0x5b05001c;
        public static final int location_failure = 0x5b05001d;
        public static final int location_failure_permission = 0x5b05001e;
        public static final int location_foundmall = 0x5b05001f;
        public static final int location_locating = 0x5b050020;
        public static final int location_retry = 0x5b050021;
        public static final int mask_close = 0x5b050022;
        public static final int mask_image = 0x5b050023;
        /**
         * o2o_tab_name and select_city hold entries 0x0000 and 0x0001. The run in name order therefore
         * starts at common_view_more with 0x0002 and ends at uik_release_to_load with 0x002c.
         */
        public static final int o2o_tab_name = 0x5b050000;
        public static final int search_hint = 0x5b050024;
        public static final int select_city = 0x5b050001;
        public static final int uik_load_more = 0x5b050025;
        public static final int uik_load_more_finished = 0x5b050026;
        public static final int uik_loading = 0x5b050027;
        public static final int uik_pull_to_refresh = 0x5b050028;
        public static final int uik_refresh_prepare_to_second_floor = 0x5b050029;
        public static final int uik_refresh_release_to_second_floor = 0x5b05002a;
        public static final int uik_refreshing = 0x5b05002b;
        public static final int uik_release_to_load = 0x5b05002c;

        public string()
        {
        }
    }

    /**
     * Style and theme IDs with type byte 0x0a. There are four entries, starting at 0x0000.
     */
    public static final class style
    {

        public static final int ActivityNoAnimation = 0x5b0a0000;
        public static final int AppBaseTheme = 0x5b0a0001;
        public static final int AppTheme = 0x5b0a0002;
        public static final int activity_translucent = 0x5b0a0003;

        public style()
        {
        }
    }
}
