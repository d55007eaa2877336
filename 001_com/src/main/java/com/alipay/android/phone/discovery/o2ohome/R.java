package com.alipay.android.phone.discovery.o2ohome;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {
    public R() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Animation resource IDs. These are compile-time constants, so every class that reads one keeps
     * its own copy of the number and must be rebuilt whenever an ID here changes.
     */
    public static final class anim {
        public static final int fading_in = 1526988800;
        public static final int fading_out = 1526988801;
        public static final int homepage_slide_in_bottom = 1526988802;
        public static final int kb_cycle_rotation = 1526988803;
        public static final int locate_earch_translate = 1526988804;
        public static final int locate_icon_translate = 1526988805;
        public static final int slide_in_right = 1526988806;
        public static final int slide_out_right = 1526988807;
        public static final int vip_new_fading_in = 1526988808;
        public static final int vip_pic_slide_in_bottom = 1526988809;
        public static final int vip_pic_slide_in_top = 1526988810;

        public anim() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Attribute IDs. Their numeric order does not follow the names. R$styleable builds its arrays from
     * these constants in its own order, so reordering the fields here leaves those arrays unchanged.
     */
    public static final class attr {
        public static final int cyclePage = 1526792202;
        public static final int cycleTime = 1526792192;
        public static final int endTextSize = 1526792215;
        public static final int endTip = 1526792207;
        public static final int heightRatio = 1526792200;
        public static final int isShowStroke = 1526792193;
        public static final int leftNotStartTip = 1526792203;
        public static final int leftStartTip = 1526792205;
        public static final int loopInterval = 1526792201;
        public static final int marginSize = 1526792199;
        public static final int rightNotStartTip = 1526792204;
        public static final int rightStartTip = 1526792206;
        public static final int roundRadius = 1526792196;
        public static final int splitTextColor = 1526792210;
        public static final int strokeBackgroundColor = 1526792195;
        public static final int strokeBackgroundWidth = 1526792194;
        public static final int timeBackground = 1526792211;
        public static final int timeTextColor = 1526792209;
        public static final int timeTextSize = 1526792212;
        public static final int timeTextWidth = 1526792213;
        public static final int tipTextColor = 1526792208;
        public static final int tipTextSize = 1526792214;
        public static final int type = 1526792197;
        public static final int widthRatio = 1526792198;

        /**
         * Boolean.FALSE unboxes to false, so this branch never runs; it only leaves a reference to
         * ClassVerifier in the class.
         */
        public attr() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Color resource IDs, each unique within this class. Numeric order differs from name order:
     * label_title_text_color comes right after transparent_fb_dialog.
     */
    public static final class color {
        public static final int city_text_normal = 1527119872;
        public static final int city_text_pressed = 1527119873;
        public static final int color_gray_999999 = 1527119874;
        public static final int color_location_bg = 1527119875;
        public static final int color_tab_red = 1527119876;
        public static final int color_view_bg = 1527119877;
        public static final int common_nav_text_color = 1527119878;
        public static final int common_nav_text_sel_color = 1527119879;
        public static final int indicator_normal_color = 1527119880;
        public static final int indicator_select_color = 1527119881;
        public static final int kb_main_background = 1527119882;
        public static final int label_title_text_color = 1527119886;
        public static final int page_style_select_text_color = 1527119887;
        public static final int split_line = 1527119883;
        public static final int tab_bar_o2o_text = 1527119888;
        public static final int transparent_background = 1527119884;
        public static final int transparent_fb_dialog = 1527119885;

        /**
         * The guarded branch is dead at runtime, as in the other R classes.
         */
        public color() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Dimension resource IDs, consecutive in name order. Each value is a lookup key for a dimension,
     * not a size in pixels.
     */
    public static final class dimen {
        public static final int category_icon_height = 1527250959;
        public static final int category_icon_width = 1527250958;
        public static final int title_search_no_voice_padding = 1527250955;
        public static final int title_search_voice_padding = 1527250957;
        public static final int font_size_16 = 1527250944;
        public static final int kb_banner_height = 1527250945;
        public static final int kb_indicator_margin = 1527250946;
        public static final int kb_segment_margin = 1527250947;
        public static final int kb_view_height = 1527250948;
        public static final int kb_view_theme_horizontal = 1527250949;
        public static final int merchant_transitions_height = 1527250950;
        public static final int o2o_badge_other_bottom = 1527250951;
        public static final int o2o_badge_point_bottom = 1527250952;
        public static final int o2o_tab_bar_icon_size = 1527250953;
        public static final int home_activity_bottom_margin = 1527250954;

        public dimen() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Drawable resource IDs. Runtime lookups use only the number, never the field name. A value that
     * no longer matches the packaged resource table resolves to a different drawable or to none.
     * Callers hold inlined copies, so they must be recompiled together with this file.
     */
    public static final class drawable {
        // Used by the lorrezo o2ohome pages: the 002 copy's values, or the next free ones where
        // those are taken here.
        public static final int category_friend = 1526857871;
        public static final int lc_follow_check = 1526857870;
        public static final int lc_follow_cancel = 1526857869;
        public static final int lc_hot_view_bg = 1526857868;
        public static final int floor_bg = 1526857866;
        public static final int floor_default_image = 1526857867;
        public static final int arrow_normal_right = 1526857731;
        public static final int arrow_red = 1526857732;
        public static final int assist = 1526857733;
        public static final int author_icon = 1526857734;
        public static final int badge_red_bubble = 1526857735;
        public static final int banner_switch_bg_normal = 1526857736;
        public static final int banner_switch_bg_press = 1526857737;
        public static final int banner_switch_button_normal = 1526857738;
        public static final int banner_switch_button_press = 1526857739;
        public static final int banner_switch_location = 1526857740;
        public static final int brand_promotion_countdown_bg = 1526857741;
        public static final int category_def = 1526857742;
        public static final int city_select_arrow = 1526857743;
        public static final int city_text_bg_selector = 1526857744;
        public static final int comment = 1526857745;
        public static final int count_down_bg = 1526857746;
        public static final int default_324_255 = 1526857747;
        public static final int default_80_65 = 1526857748;
        public static final int default_ad_theme = 1526857749;
        public static final int default_shop_round = 1526857750;
        public static final int default_theme = 1526857751;
        public static final int dotted_line_red = 1526857752;
        public static final int dotted_line_red_repeat = 1526857753;
        public static final int eye_icon = 1526857754;
        public static final int fb_dialog_bg = 1526857755;
        public static final int fb_dialog_double_money_bg = 1526857756;
        public static final int fb_dialog_light_bg = 1526857757;
        public static final int fb_dialog_voucher_bg_bottom = 1526857758;
        public static final int fb_dialog_voucher_bg_top = 1526857759;
        public static final int fb_dialog_voucher_top_bg = 1526857760;
        public static final int fb_dialog_voucher_top_bottom = 1526857761;
        public static final int feed_icon = 1526857762;
        public static final int gourmet_left_icon = 1526857763;
        public static final int guess_star = 1526857764;
        public static final int guess_star_bg = 1526857765;
        /**
         * guess_star_five and guess_star_rating sit just above star_rating_bar and below
         * arrow_normal_right. Together those three are the lowest IDs in this class.
         */
        public static final int guess_star_five = 1526857730;
        public static final int guess_star_rating = 1526857729;
        public static final int guide_close = 1526857766;
        public static final int head_line_tip_bg = 1526857767;
        public static final int headline_follow_bg = 1526857768;
        public static final int headline_refresh = 1526857769;
        public static final int headline_tip_loading = 1526857770;
        public static final int headline_title_select = 1526857771;
        public static final int home_city_festival = 1526857772;
        public static final int home_discount_icon = 1526857773;
        public static final int home_explore_place = 1526857774;
        public static final int home_guess_u_like_icon = 1526857775;
        public static final int home_headline_top = 1526857776;
        public static final int home_hot_mall_icon = 1526857777;
        public static final int home_hot_sight_icon = 1526857778;
        public static final int home_hot_sight_overheat_bg = 1526857779;
        public static final int home_may_like_tag = 1526857780;
        public static final int home_square_icon = 1526857781;
        public static final int home_square_like = 1526857782;
        public static final int home_top_sales_icon = 1526857783;
        public static final int home_travel_fork = 1526857784;
        public static final int home_travel_header_icon = 1526857785;
        public static final int home_travel_headline = 1526857786;
        public static final int home_travel_round = 1526857787;
        public static final int home_travel_spoon = 1526857788;
        public static final int home_travel_text_transparent = 1526857789;
        public static final int home_travel_welcome_bg = 1526857790;
        public static final int hot_comment_arrow = 1526857791;
        public static final int hot_comment_btn = 1526857792;
        public static final int hot_comment_top1 = 1526857793;
        public static final int hot_comment_top2 = 1526857794;
        public static final int hot_comment_top3 = 1526857795;
        public static final int index_hot_sight_top = 1526857796;
        public static final int kb_banner_switch_bg_selector = 1526857797;
        public static final int kb_banner_switch_button_selector = 1526857798;
        public static final int kb_item_recommend_bg = 1526857799;
        public static final int kb_recommend_vertical_bar = 1526857800;
        public static final int kb_segment_bg_normal = 1526857801;
        public static final int kb_segment_bg_pressed = 1526857802;
        public static final int kb_selkected_bg = 1526857803;
        public static final int kb_titlebar_search_bg = 1526857804;
        public static final int label_title_select = 1526857805;
        public static final int lable_title_bg = 1526857806;
        public static final int left_quote = 1526857807;
        public static final int like_icon = 1526857808;
        public static final int locate_bg = 1526857809;
        public static final int locate_earch = 1526857810;
        public static final int locate_icon = 1526857811;
        public static final int locate_white = 1526857812;
        public static final int location_close = 1526857813;
        public static final int location_nocity = 1526857814;
        public static final int mall_logo_def = 1526857815;
        public static final int mask_close = 1526857816;
        public static final int mask_left_line = 1526857817;
        public static final int mask_right_arrow = 1526857818;
        public static final int mask_right_line = 1526857819;
        public static final int mask_triangle = 1526857820;
        public static final int mine_comment = 1526857821;
        public static final int mine_menu_default = 1526857822;
        public static final int normal_more = 1526857823;
        public static final int pressed_more = 1526857824;
        public static final int pullrefresh_progress = 1526857825;
        public static final int rect_shadow = 1526857826;
        public static final int rect_shadow_bg = 1526857827;
        public static final int rect_shadow_grey = 1526857828;
        public static final int right_quote = 1526857829;
        public static final int search_delete_bg = 1526857830;
        /**
         * search_delete_narmol and search_delete_press hold the two highest drawable IDs, above
         * vip_left_full, even though by name they sit among the search entries.
         */
        public static final int search_delete_narmol = 1526857858;
        public static final int search_delete_press = 1526857859;
        public static final int search_icon = 1526857831;
        public static final int service_arrow = 1526857832;
        /**
         * star_rating_bar holds the lowest drawable ID here. Sorting these fields by name therefore
         * does not sort the IDs, and any code that assumes a contiguous name-ordered range would miss
         * it.
         */
        public static final int star_rating_bar = 1526857728;
        public static final int super_channel_eye = 1526857833;
        public static final int super_channel_transparent = 1526857834;
        public static final int super_doing = 1526857835;
        public static final int switch_page_style_bg = 1526857836;
        public static final int switch_page_style_normal = 1526857837;
        public static final int switch_page_style_press = 1526857838;
        public static final int tab_bar_normal = 1526857839;
        public static final int tab_bar_o2o = 1526857840;
        public static final int tab_bar_pressed = 1526857841;
        public static final int title_alipass = 1526857842;
        public static final int title_progress_bar = 1526857843;
        public static final int top_divider_bg = 1526857844;
        public static final int top_sales_icon = 1526857845;
        public static final int travel_ad_arrow = 1526857846;
        public static final int travel_ad_header_bg = 1526857847;
        public static final int travel_right_arrow = 1526857848;
        public static final int travel_top_banner = 1526857849;
        public static final int video_play = 1526857850;
        public static final int vip_crown_pic = 1526857851;
        public static final int vip_discount_lookup = 1526857852;
        public static final int vip_discount_new = 1526857853;
        public static final int vip_discount_new_user = 1526857854;
        public static final int vip_label_normal = 1526857855;
        public static final int vip_label_text_bg = 1526857856;
        public static final int vip_left_full = 1526857857;
        public static final int banner_indicator_normal = 1526857860;
        public static final int banner_indicator_selected = 1526857861;
        public static final int location_not_open = 1526857862;
        public static final int order_guide = 1526857863;
        public static final int travel_switch_up = 1526857864;
        public static final int travel_switch_down = 1526857865;

        /**
         * Boolean.FALSE unboxes to false, so this branch never executes; it only keeps a reference to
         * ClassVerifier in the class.
         */
        public drawable() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * View IDs, unique within this class. Numeric order follows neither the field names nor the
     * declaration order, so never derive one ID from another by arithmetic.
     */
    public static final class id {
        // Used by the lorrezo o2ohome pages: the 002 copy's values, or the next free ones where
        // those are taken here.
        public static final int red_point = 1527251048;
        public static final int text = 1527251047;
        public static final int voiceSearch = 1527251029;
        public static final int searchIcon = 1527251028;
        public static final int answerView = 1527251001;
        public static final int talent_follow = 1527251035;
        public static final int talent_name = 1527251034;
        public static final int talent_logo = 1527251032;
        public static final int talent_check = 1527251033;
        public static final int talent_grid = 1527251037;
        public static final int lc_follow_all = 1527251038;
        public static final int lc_follow_ignore = 1527251036;
        public static final int answerPlus = 1527251002;
        public static final int backView = 1527250997;
        public static final int controller_receiver = 1527185502;
        public static final int floorSmile = 1527250988;
        public static final int floor_dish_1 = 1527250991;
        public static final int floor_dish_2 = 1527250992;
        public static final int floor_dish_3 = 1527250993;
        public static final int floor_dish_4 = 1527250994;
        public static final int floor_dish_5 = 1527250995;
        public static final int floor_dish_6 = 1527250996;
        public static final int floor_dish_text = 1527250990;
        public static final int h5Container = 1527250985;
        public static final int loadingWrap = 1527250987;
        public static final int loading_finish = 1527250989;
        public static final int mainList = 1527251003;
        public static final int may_like_lift_container = 1527250956;
        public static final int parent = 1527250986;
        public static final int subList = 1527251005;
        public static final int uik_bottom_image_container = 1527251016;
        public static final int uik_bottom_image_container_1212 = 1527251018;
        public static final int uik_load_more_footer_progress = 1527251045;
        public static final int uik_load_more_footer_text = 1527251046;
        public static final int uik_refresh_header_fl = 1527251012;
        public static final int uik_refresh_progress = 1527251013;
        public static final int uik_refresh_tips = 1527251015;
        public static final int uik_refreshing = 1527251014;
        public static final int uik_second_floor_desc = 1527251011;
        public static final int headline_guide_agree_tv = 1527250978;
        public static final int headline_guide_reject_tv = 1527250977;
        public static final int Layout_mask = 1527185477;
        public static final int ad_announcement = 1527185432;
        public static final int ad_maqueue_help = 1527185431;
        public static final int ad_scroll_indicator = 1527185421;
        public static final int ad_scroll_view_page = 1527185420;
        public static final int btn_city_nearby = 1527185490;
        public static final int btn_retry = 1527185499;
        public static final int category_indicator = 1527185463;
        public static final int category_view_page = 1527185462;
        public static final int circle = 1527185409;
        public static final int city = 1527185468;
        public static final int clock_hour = 1527185423;
        public static final int clock_minute = 1527185425;
        public static final int clock_second = 1527185427;
        public static final int clock_split_1 = 1527185424;
        public static final int clock_split_2 = 1527185426;
        public static final int clock_text_left = 1527185422;
        public static final int clock_text_right = 1527185428;
        /**
         * flow_tip_view and flowtip_view are distinct IDs. A lookup with one never finds a view tagged
         * with the other.
         */
        public static final int flow_tip_view = 1527185464;
        public static final int flowtip_view = 1527185486;
        /**
         * fragment_main and main_fragment are separate IDs with unrelated values, so they are not
         * interchangeable.
         */
        public static final int fragment_main = 1527185429;
        public static final int framework_loading = 1527185435;
        public static final int gwParent = 1527185437;
        public static final int hot_recommend_title = 1527185454;
        public static final int icon = 1527185443;
        public static final int imageView_mask = 1527185478;
        public static final int image_alipass_close = 1527185482;
        public static final int image_close = 1527185479;
        public static final int image_close_remind = 1527185487;
        public static final int img_locate_earth_1 = 1527185493;
        public static final int img_locate_earth_2 = 1527185495;
        public static final int iv_alipass_left_line = 1527185418;
        public static final int iv_alipass_right_arrow = 1527185413;
        public static final int iv_alipass_right_line = 1527185419;
        public static final int iv_logo = 1527185412;
        public static final int iv_mask_riangle = 1527185480;
        public static final int labelView = 1527185439;
        public static final int law = 1527185452;
        public static final int lawSpace = 1527185451;
        public static final int law_line = 1527185453;
        public static final int layout_alipass_text = 1527185414;
        public static final int layout_list_item = 1527185411;
        public static final int line = 1527185449;
        public static final int loading = 1527185447;
        public static final int loadingText = 1527185446;
        public static final int locate_bg = 1527185491;
        public static final int locate_earth_one = 1527185492;
        public static final int locate_earth_two = 1527185494;
        public static final int locate_icon = 1527185496;
        public static final int main_fragment = 1527185476;
        public static final int main_recycler_view = 1527185434;
        public static final int maskAlipassSecondText = 1527185459;
        public static final int maskAlipassTopText = 1527185458;
        public static final int maskAlipassView = 1527185481;
        public static final int maskContent = 1527185460;
        public static final int merchant_label_title = 1527185466;
        public static final int mine = 1527185474;
        public static final int mineContent = 1527185473;
        public static final int moreDiscount = 1527185461;
        public static final int page_style_container = 1527185455;
        public static final int page_style_switch_progressbar = 1527185457;
        public static final int page_style_switch_tv = 1527185456;
        public static final int pager = 1527185440;
        public static final int pinned_label_title_bar = 1527185436;
        public static final int placeHolder = 1527185448;
        public static final int pull_refresh_view = 1527185433;
        /**
         * rect, circle and round hold the three lowest view IDs, ahead of layout_list_item.
         */
        public static final int rect = 1527185408;
        public static final int refreshText = 1527185441;
        public static final int right_layout = 1527185470;
        public static final int round = 1527185410;
        public static final int searchbox = 1527185471;
        public static final int searchboxWrap = 1527185469;
        public static final int sigle_tab_bg = 1527185483;
        public static final int single_label_text = 1527185465;
        public static final int single_label_view = 1527185467;
        public static final int tab_description = 1527185484;
        public static final int tab_flag = 1527185485;
        public static final int text_city_notify = 1527185489;
        public static final int text_city_opening = 1527185488;
        public static final int text_failure = 1527185498;
        public static final int text_footer = 1527185450;
        public static final int text_title = 1527185497;
        public static final int tipClickArea = 1527185445;
        public static final int tipText = 1527185442;
        public static final int title = 1527185444;
        /**
         * titleBar and titlebar differ only in case and carry different values; Java field names are
         * case-sensitive.
         */
        public static final int titleBar = 1527185438;
        public static final int title_flag = 1527185475;
        public static final int titlebar = 1527185430;
        public static final int toAlipass = 1527185472;
        public static final int tv_logoText = 1527185415;
        public static final int tv_secondLogoText = 1527185416;
        public static final int tv_validText = 1527185417;
        public static final int grid = 1527185500;
        public static final int arrow = 1527185501;

        /**
         * Dead branch: the condition is always false at runtime.
         */
        public id() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Layout resource IDs, consecutive in name order from kb_alipass_mask_item to
     * view_location_failure. An inflater receives only the number. A value out of step with the
     * packaged layouts inflates the wrong file or fails.
     */
    public static final class layout {
        // Used by the lorrezo o2ohome pages: the 002 copy's values, or the next free ones where
        // those are taken here.
        public static final int view_category_cell = 1526923308;
        public static final int lc_check_talent_item = 1526923307;
        public static final int lc_follow_guide = 1526923306;
        public static final int kb_life_circle = 1526923305;
        public static final int kb_headline_answer_guide = 1526923299;
        public static final int kb_home_floor = 1526923300;
        public static final int kb_more_category = 1526923301;
        public static final int kb_refresh_floor_header = 1526923302;
        public static final int uik_swipe_refresh_footer = 1526923303;
        public static final int kb_headline_answer_guide2 = 1526923304;
        public static final int kb_alipass_mask_item = 1526923264;
        public static final int kb_common_circle_node = 1526923265;
        public static final int kb_count_down_view = 1526923266;
        public static final int kb_fragment_main = 1526923267;
        public static final int kb_guess_fragment = 1526923268;
        public static final int kb_head_line_footer = 1526923269;
        public static final int kb_headline = 1526923270;
        public static final int kb_headline_refresh = 1526923271;
        public static final int kb_headline_refresh_tip = 1526923272;
        public static final int kb_headline_tab = 1526923273;
        public static final int kb_headline_tip = 1526923274;
        public static final int kb_hot_recommend_footer = 1526923275;
        public static final int kb_hot_recommend_header = 1526923276;
        public static final int kb_main_pinned_chip = 1526923277;
        public static final int kb_page_style_switch = 1526923278;
        public static final int kb_super_count_down_default = 1526923279;
        public static final int kb_view_ad_alipass = 1526923280;
        public static final int kb_view_ad_scroll_banner_node = 1526923281;
        public static final int kb_view_category_banner = 1526923282;
        public static final int kb_view_guess_u_like = 1526923283;
        public static final int kb_view_load_more_node = 1526923284;
        public static final int kb_view_merchant_failed_node = 1526923285;
        public static final int kb_view_merchant_node_2 = 1526923286;
        public static final int kb_view_merchant_title_node = 1526923287;
        public static final int kb_view_titlebar_node = 1526923288;
        public static final int o2o_home_view = 1526923289;
        public static final int o2o_mask = 1526923290;
        public static final int o2o_tab_bar_view = 1526923291;
        public static final int view_flowtip_home = 1526923292;
        public static final int view_locating_cityremind = 1526923293;
        public static final int view_location_failure = 1526923294;
        public static final int home_city_selection = 1526923295;
        public static final int view_locating_citynotopen = 1526923296;
        public static final int kb_guess_label_popup = 1526923297;
        public static final int kb_guess_label_popup_item = 1526923298;

        /**
         * Boolean.FALSE unboxes to false, so the body never runs; only the class reference remains.
         */
        public layout() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * String resource IDs. o2o_tab_name and select_city hold the two lowest values and sit apart from
     * the otherwise name-ordered run, which starts at common_view_more. Runtime lookups depend on the
     * number alone, so callers must be rebuilt if any value changes.
     */
    public static final class string {
        // Used by the lorrezo o2ohome pages: the 002 copy's values, or the next free ones where
        // those are taken here.
        public static final int kb_loft_page = 1527054370;
        public static final int uik_load_more = 1527054373;
        public static final int uik_load_more_finished = 1527054374;
        public static final int uik_loading = 1527054375;
        public static final int uik_pull_to_refresh = 1527054376;
        public static final int uik_refresh_prepare_to_second_floor = 1527054377;
        public static final int uik_refresh_release_to_second_floor = 1527054378;
        public static final int uik_refreshing = 1527054379;
        public static final int uik_release_to_load = 1527054380;
        public static final int common_view_more = 1527054338;
        public static final int flow_network_default = 1527054339;
        public static final int flow_network_error = 1527054340;
        public static final int flow_reload = 1527054341;
        public static final int flow_try_again = 1527054342;
        public static final int homepage_more = 1527054343;
        public static final int kb_alipass_mask_more_discount = 1527054344;
        public static final int kb_alipass_mask_second = 1527054345;
        public static final int kb_alipass_mask_top = 1527054346;
        public static final int kb_assist = 1527054347;
        public static final int kb_exceed_limit = 1527054348;
        public static final int kb_guess_u_like = 1527054349;
        public static final int kb_guess_u_like_new = 1527054350;
        public static final int kb_headline = 1527054351;
        public static final int kb_headline_tip_text = 1527054352;
        public static final int kb_homepage_result_error = 1527054353;
        public static final int kb_law_agreement = 1527054354;
        public static final int kb_merchant_empty = 1527054355;
        public static final int kb_personal_comment = 1527054356;
        public static final int kb_template_download_fail = 1527054357;
        public static final int kn_order_btn_comment = 1527054358;
        public static final int loading = 1527054359;
        public static final int location_city_button = 1527054360;
        public static final int location_city_notify = 1527054361;
        public static final int location_city_opening = 1527054362;
        public static final int location_failure = 1527054363;
        public static final int location_failure_permission = 1527054364;
        public static final int location_foundmall = 1527054365;
        public static final int location_locating = 1527054366;
        public static final int location_retry = 1527054367;
        public static final int o2o_tab_name = 1527054336;
        public static final int search_hint = 1527054368;
        public static final int select_city = 1527054337;
        public static final int kb_order_guide = 1527054369;

        /**
         * The guarded branch never executes; it only references ClassVerifier.
         */
        public string() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Style and theme IDs, consecutive in name order; AppBaseTheme holds the lowest value.
     */
    public static final class style {
        public static final int AppBaseTheme = 1527316480;
        public static final int AppTheme = 1527316481;
        public static final int activity_animation = 1527316482;
        public static final int activity_translucent = 1527316483;
        public static final int dialog_animation = 1527316484;
        public static final int dialog_fourboy = 1527316485;

        public style() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Each array lists attribute IDs in the order a styled-attribute lookup returns them. Each
     * Name_attr constant is the index of that attribute in its array.
     */
    public static final class styleable {
        /**
         * cycleTime is at index 0 and cyclePage at index 1, matching the two constants below. Swapping
         * the array entries without swapping the constants reads the wrong attribute.
         */
        public static final int[] CircleViewPager = { R.attr.cycleTime, R.attr.cyclePage };
        public static final int CircleViewPager_cyclePage = 1;
        public static final int CircleViewPager_cycleTime = 0;
        /**
         * Thirteen entries, indices 0 to 12. The order here, not the alphabetical order of the
         * constants, decides each index; endTextSize is last at 12.
         */
        public static final int[] CountDownView = { R.attr.leftNotStartTip, R.attr.rightNotStartTip, R.attr.leftStartTip, R.attr.rightStartTip, R.attr.endTip, R.attr.tipTextColor, R.attr.timeTextColor, R.attr.splitTextColor, R.attr.timeBackground, R.attr.timeTextSize, R.attr.timeTextWidth, R.attr.tipTextSize, R.attr.endTextSize };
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
        /**
         * widthRatio 0, marginSize 1, heightRatio 2, matching the positions in this array.
         */
        public static final int[] DynamicRatioImageView = { R.attr.widthRatio, R.attr.marginSize, R.attr.heightRatio };
        public static final int DynamicRatioImageView_heightRatio = 2;
        public static final int DynamicRatioImageView_marginSize = 1;
        public static final int DynamicRatioImageView_widthRatio = 0;
        public static final int[] O2oHomeCircleImageView = { R.attr.isShowStroke, R.attr.strokeBackgroundWidth, R.attr.strokeBackgroundColor, R.attr.roundRadius, R.attr.type };
        public static final int O2oHomeCircleImageView_isShowStroke = 0;
        public static final int O2oHomeCircleImageView_roundRadius = 3;
        public static final int O2oHomeCircleImageView_strokeBackgroundColor = 2;
        public static final int O2oHomeCircleImageView_strokeBackgroundWidth = 1;
        public static final int O2oHomeCircleImageView_type = 4;
        /**
         * A one-element array, so loopInterval is always index 0.
         */
        public static final int[] QuanSwitcher = { R.attr.loopInterval };
        public static final int QuanSwitcher_loopInterval = 0;

        public styleable() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }
}
