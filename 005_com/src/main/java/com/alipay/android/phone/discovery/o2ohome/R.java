package com.alipay.android.phone.discovery.o2ohome;

public final class R {

    /**
     * Animation resource identifiers. The values must match the packaged resources.
     */
    public static final class anim {
        public static final int locate_earch_translate = 1526988800;
        public static final int locate_icon_translate = 1526988801;
    }

    public static final class array
    {

        /**
         * This is the only array resource, under prefix 0x5b06, and it holds entry 0x0000.
         */
        public static final int url_type = 0x5b060000;

        public array()
        {
        }
    }

    /**
     * No attribute identifiers are declared for this package.
     */
    public static final class attr {
    }

    /**
     * Color resource identifiers. Each value must match its packaged resource entry.
     */
    public static final class color {
        public static final int activity_discount = 1527054342;
        public static final int activity_discount_old = 1527054343;
        public static final int activity_split_line = 1527054341;
        public static final int color_gray_999999 = 1527054338;
        public static final int color_gray_a5a5a5 = 1527054339;
        public static final int color_location_bg = 1527054337;
        public static final int color_view_bg = 1527054336;
        public static final int split_line = 1527054340;
    }

    /**
     * Dimension resource identifiers. The names record sizes and heights, while the actual values live
     * in the packaged resources and must match these numbers.
     */
    public static final class dimen {
        public static final int activity_icon_height = 1527119879;
        public static final int activity_icon_width = 1527119878;
        public static final int activity_title_icon_height = 1527119881;
        public static final int activity_title_icon_width = 1527119880;
        public static final int banner_height = 1527119873;
        public static final int banner_height_higher = 1527119874;
        public static final int category_icon_height = 1527119876;
        public static final int category_icon_width = 1527119877;
        public static final int font_size_11_3 = 1527119882;
        public static final int font_size_13_3 = 1527119883;
        public static final int font_size_20 = 1527119884;
        public static final int home_activity_bottom_margin = 1527119875;
        public static final int title_hight = 1527119872;
    }

    /**
     * Drawable resource identifiers. Names are used as they stand, and each number must equal the
     * packaged resource entry or image lookups will fail or resolve to the wrong image.
     */
    public static final class drawable {
        public static final int activity_shape_rectangle = 1526857728;
        public static final int activity_title_icon = 1526857729;
        public static final int arraw_down = 1526857730;
        public static final int banner_indicator_normal = 1526857731;
        public static final int banner_indicator_selected = 1526857732;
        public static final int category_def = 1526857733;
        public static final int category_friend = 1526857734;
        public static final int loading_img_fail = 1526857735;
        public static final int locate_bg = 1526857736;
        public static final int locate_city = 1526857737;
        public static final int locate_earch = 1526857738;
        public static final int locate_icon = 1526857739;
        public static final int location_close = 1526857740;
        public static final int location_nocity = 1526857741;
        public static final int location_not_open = 1526857742;
        public static final int placeholder = 1526857743;
        public static final int search_delete_bg = 1526857744;
        public static final int search_delete_narmol = 1526857754;
        public static final int search_delete_press = 1526857753;
        public static final int search_icon = 1526857745;
        public static final int searchbar_bg = 1526857746;
        public static final int star_gray = 1526857747;
        public static final int star_highlight = 1526857748;
        public static final int tab_bar_normal = 1526857749;
        public static final int tab_bar_o2o = 1526857750;
        public static final int tab_bar_pressed = 1526857751;
        public static final int zan = 1526857752;
    }

    /**
     * View identifiers used with findViewById, for example flowtip_view in RpcErrorRemind. The
     * numbered groups (icon_0 to icon_2, text_0 to text_2, discount_0 to discount_2 and so on) give
     * three parallel slots for repeated cells in one layout. Each value must equal the identifier in
     * the packaged layouts, or lookups return null or the wrong view.
     */
    public static final class id {
        public static final int action_bar = 1527316480;
        public static final int ad_announcement = 1527316485;
        public static final int arrow_right = 1527316497;
        public static final int btn_city_nearby = 1527316526;
        public static final int btn_retry = 1527316535;
        public static final int cancel = 1527316491;
        public static final int city = 1527316481;
        public static final int container_list = 1527316488;
        public static final int discount_0 = 1527316502;
        public static final int discount_1 = 1527316509;
        public static final int discount_2 = 1527316516;
        public static final int discount_new_0 = 1527316503;
        public static final int discount_new_1 = 1527316510;
        public static final int discount_new_2 = 1527316517;
        public static final int discount_old_0 = 1527316504;
        public static final int discount_old_1 = 1527316511;
        public static final int discount_old_2 = 1527316518;
        public static final int flowtip_view = 1527316522;
        public static final int framework_loading = 1527316486;
        public static final int icon = 1527316519;
        public static final int icon_0 = 1527316500;
        public static final int icon_1 = 1527316507;
        public static final int icon_2 = 1527316514;
        public static final int image_close_remind = 1527316523;
        public static final int img_locate_earth_1 = 1527316529;
        public static final int img_locate_earth_2 = 1527316531;
        public static final int layout_0 = 1527316499;
        public static final int layout_1 = 1527316506;
        public static final int layout_2 = 1527316513;
        public static final int layout_body = 1527316484;
        public static final int layout_title = 1527316495;
        public static final int line_0 = 1527316505;
        public static final int line_1 = 1527316512;
        public static final int locate_bg = 1527316527;
        public static final int locate_earth_one = 1527316528;
        public static final int locate_earth_two = 1527316530;
        public static final int locate_icon = 1527316532;
        public static final int pull_refresh_view = 1527316487;
        public static final int red_point = 1527316521;
        public static final int search_hint = 1527316490;
        public static final int search_view = 1527316489;
        public static final int sigle_tab_bg = 1527316492;
        public static final int tab_description = 1527316493;
        public static final int tab_flag = 1527316494;
        public static final int text = 1527316520;
        public static final int text_0 = 1527316501;
        public static final int text_1 = 1527316508;
        public static final int text_2 = 1527316515;
        public static final int text_activity_status = 1527316498;
        public static final int text_city_notify = 1527316524;
        public static final int text_city_opening = 1527316525;
        public static final int text_failure = 1527316534;
        public static final int text_footer = 1527316483;
        public static final int text_listheader_hottitle = 1527316482;
        public static final int text_title = 1527316533;
        public static final int title_icon = 1527316496;
    }

    /**
     * Layout resource identifiers passed to inflate, for example view_flowtip_home in RpcErrorRemind.
     * Values must match the packaged layouts.
     */
    public static final class layout {
        public static final int home_city_selection = 1526923264;
        public static final int home_listheader_hot = 1526923265;
        public static final int home_listview_footer = 1526923266;
        public static final int o2o_home_view = 1526923267;
        public static final int o2o_home_view_share = 1526923268;
        public static final int o2o_tab_bar_view = 1526923269;
        public static final int view_activity_title = 1526923270;
        public static final int view_category_cell = 1526923271;
        public static final int view_flowtip_home = 1526923272;
        public static final int view_locating_citynotopen = 1526923273;
        public static final int view_locating_cityremind = 1526923274;
        public static final int view_location_failure = 1526923275;
    }

    /**
     * String resource identifiers passed to getString. RpcErrorRemind uses flow_network_default as the
     * fallback tip, flow_network_error for network failures, and flow_reload and flow_try_again as
     * action labels. Every value must equal the packaged string entry for the lookup to return the
     * intended text.
     */
    public static final class string {
        public static final int activity_end = 1527185434;
        public static final int activity_end_time = 1527185431;
        public static final int activity_on_time = 1527185432;
        public static final int activity_running = 1527185433;
        public static final int activity_start_time = 1527185430;
        public static final int activity_tomorrow = 1527185429;
        public static final int cancel = 1527185427;
        public static final int defuilt_search_hint = 1527185421;
        public static final int flow_network_default = 1527185424;
        public static final int flow_network_error = 1527185423;
        public static final int flow_reload = 1527185426;
        public static final int flow_try_again = 1527185425;
        public static final int homepage_hot_recommend = 1527185420;
        public static final int hot_goods_list_footer_tips = 1527185419;
        public static final int loading = 1527185428;
        public static final int location_city_button = 1527185418;
        public static final int location_city_not_open = 1527185416;
        public static final int location_city_notify = 1527185417;
        public static final int location_city_opening = 1527185415;
        public static final int location_failure = 1527185411;
        public static final int location_failure_permission = 1527185412;
        public static final int location_foundmall = 1527185414;
        public static final int location_locating = 1527185413;
        public static final int location_retry = 1527185410;
        public static final int o2o_tab_name = 1527185408;
        public static final int select_city = 1527185409;
        public static final int select_city_title = 1527185422;
    }

    /**
     * Style resource identifiers. Values must match the packaged styles.
     */
    public static final class style {
        public static final int AppBaseTheme = 1527250944;
        public static final int AppTheme = 1527250945;
    }

    public static final class styleable
    {

        /**
         * Each array lists attribute IDs from R$attr in ascending order of value. The constants below
         * it are indices into that array, used to read values from a TypedArray. For example,
         * CircleViewPager_cycleTime is 0 because cycleTime, at 0x5b010000, is the smaller of the two
         * values.
         */
        public static final int CircleViewPager[] = {
            0x5b010000, 0x5b01000a
        };
        public static final int CircleViewPager_cyclePage = 1;
        public static final int CircleViewPager_cycleTime = 0;
        /**
         * Each index points to one attribute ID. For example, index 4 (CountDownView_endTip) holds
         * 0x5b01000f, which is R$attr.endTip.
         */
        public static final int CountDownView[] = {
            0x5b01000b, 0x5b01000c, 0x5b01000d, 0x5b01000e, 0x5b01000f, 0x5b010010, 0x5b010011, 0x5b010012, 0x5b010013, 0x5b010014, 
            0x5b010015, 0x5b010016, 0x5b010017
        };
        public static final int CountDownView_endTextSize = 12;
        public static final int CountDownView_endTip = 4;
        public static final int CountDownView_leftNotStartTip = 0;
        public static final int CountDownView_leftStartTip = 2;
        public static final int CountDownView_rightNotStartTip = 1;
        public static final int CountDownView_rightStartTip = 3;
        public static final int CountDownView_splitTextColor = 7;
        public static final int CountDownView_timeBackground = 8;
        public static final int CountDownView_timeTextColor = 6;
        public static final int CountDownView_timeTextSize = 9;
        public static final int CountDownView_timeTextWidth = 10;
        public static final int CountDownView_tipTextColor = 5;
        public static final int CountDownView_tipTextSize = 11;
        public static final int DynamicRatioImageView[] = {
            0x5b010006, 0x5b010007, 0x5b010008
        };
        public static final int DynamicRatioImageView_heightRatio = 2;
        public static final int DynamicRatioImageView_marginSize = 1;
        public static final int DynamicRatioImageView_widthRatio = 0;
        /**
         * O2oHomeCircleImageView_type is 4, which matches 0x5b010005 in the fifth slot.
         */
        public static final int O2oHomeCircleImageView[] = {
            0x5b010001, 0x5b010002, 0x5b010003, 0x5b010004, 0x5b010005
        };
        public static final int O2oHomeCircleImageView_isShowStroke = 0;
        public static final int O2oHomeCircleImageView_roundRadius = 3;
        public static final int O2oHomeCircleImageView_strokeBackgroundColor = 2;
        public static final int O2oHomeCircleImageView_strokeBackgroundWidth = 1;
        public static final int O2oHomeCircleImageView_type = 4;
        public static final int QuanSwitcher[] = {
            0x5b010009
        };
        public static final int QuanSwitcher_loopInterval = 0;
        public static final int TBSwipeRefreshLayout[] = {
            0x5b010018, 0x5b010019, 0x5b01001a, 0x5b01001b, 0x5b01001c
        };
        public static final int TBSwipeRefreshLayout_uik_swipeRefreshFooterHeight = 4;
        public static final int TBSwipeRefreshLayout_uik_swipeRefreshHeaderHeight = 3;
        public static final int TBSwipeRefreshLayout_uik_swipeRefreshPullRefresh = 1;
        public static final int TBSwipeRefreshLayout_uik_swipeRefreshPushLoad = 2;
        /**
         * This field is neither final nor initialized, so it holds 0 by Java's default for fields.
         * Index 0 of TBSwipeRefreshLayout holds 0x5b010018, which is uik_swipeRefreshSecondFloor.
         */
        public static int TBSwipeRefreshLayout_uik_swipeRefreshSecondFloor;

        public styleable()
        {
        }

    }
}
