package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {
    public R() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * IDs follow 0xPPTTEEEE: package 0x6a, type 0x04 for animations, then the entry index.
     */
    public static final class anim {
        public final static int intl_home_kb_cycle_rotation = 0x6a040000;
        public final static int intl_home_locate_earch_translate = 0x6a040001;
        public final static int intl_home_locate_icon_translate = 0x6a040002;

        public anim() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Type byte 0x01 marks attributes; R$styleable.DashedLineView lists these five IDs, so a changed
     * value must match that array.
     */
    public static final class attr {
        public final static int dashDirection = 0x6a010000;
        public final static int dashGap = 0x6a010004;
        public final static int dashWidth = 0x6a010003;
        public final static int lineColor = 0x6a010001;
        public final static int lineWidth = 0x6a010002;
        public final static int ratio = 0x6a010005;

        public attr() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Type byte 0x06 holds colors under package 0x6a; entries 0x00 through 0x16 are all taken.
     */
    public static final class color {
        public final static int advertisement_view_bg_color = 0x6a060000;
        /**
         * Entry 0x16 comes after 0x15 although this name sorts first, so entry indices do not follow
         * name order; never renumber by sorting.
         */
        public final static int intl_city_text_bg_selector = 0x6a060016;
        public final static int intl_home_activity_discount = 0x6a060001;
        public final static int intl_home_activity_discount_old = 0x6a060002;
        public final static int intl_home_activity_group_split_line = 0x6a060003;
        public final static int intl_home_activity_split_line = 0x6a060004;
        public final static int intl_home_city_text_normal = 0x6a060005;
        public final static int intl_home_city_text_pressed = 0x6a060006;
        public final static int intl_home_color_gray_999999 = 0x6a060007;
        public final static int intl_home_color_location_bg = 0x6a060008;
        public final static int intl_home_color_tab_red = 0x6a060009;
        public final static int intl_home_color_view_bg = 0x6a06000a;
        public final static int intl_home_common_nav_text_color = 0x6a06000b;
        public final static int intl_home_common_nav_text_sel_color = 0x6a06000c;
        public final static int intl_home_container_color = 0x6a06000d;
        public final static int intl_home_indicator_normal_color = 0x6a06000e;
        public final static int intl_home_indicator_select_color = 0x6a06000f;
        public final static int intl_home_menu_default_color = 0x6a060010;
        public final static int intl_home_padding_ad_space = 0x6a060011;
        public final static int intl_home_split_line = 0x6a060012;
        public final static int intl_home_theme_subtitle_default = 0x6a060013;
        public final static int intl_home_theme_title_default = 0x6a060014;
        public final static int intl_home_titlebar_bottom_line_color = 0x6a060015;

        /**
         * Boolean.FALSE unboxes to false, so the guarded call never runs; the body only keeps a
         * reference to ClassVerifier.
         */
        public color() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Dimension IDs use type byte 0x08; the low 16 bits run without gaps from 0x0000 to 0x0011, 18
     * entries in all.
     */
    public static final class dimen {
        public final static int intl_home_activity_horizontal_margin = 0x6a080000;
        public final static int intl_home_activity_vertical_margin = 0x6a080001;
        public final static int intl_home_banner_height = 0x6a080002;
        public final static int intl_home_divider_height = 0x6a080003;
        /**
         * The number in a font size name is unrelated to its entry: intl_home_font_size_13 is entry 4.
         */
        public final static int intl_home_font_size_13 = 0x6a080004;
        public final static int intl_home_font_size_14 = 0x6a080005;
        public final static int intl_home_font_size_16 = 0x6a080006;
        public final static int intl_home_font_size_17 = 0x6a080007;
        public final static int intl_home_font_size_20 = 0x6a080008;
        public final static int intl_home_kb_view_theme_horizontal = 0x6a080009;
        public final static int intl_home_recommend_label_height = 0x6a08000a;
        public final static int intl_home_recommend_label_padding_bottom = 0x6a08000b;
        public final static int intl_home_recommend_label_padding_top = 0x6a08000c;
        public final static int intl_home_search_categary_item_height = 0x6a08000d;
        public final static int intl_home_search_delete_height = 0x6a08000e;
        public final static int intl_home_tab_bar_icon_size = 0x6a08000f;
        public final static int intl_home_view_distance = 0x6a080010;
        public final static int intl_home_view_padding_ad_space = 0x6a080011;

        public dimen() {
            // Boolean.FALSE unboxes to false, so this call never executes.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Drawables use type byte 0x02; entries 0x00 through 0x1b are all taken, so each value here is
     * distinct.
     */
    public static final class drawable {
        public final static int ad_exit = 0x6a020000;
        public final static int distance_icon = 0x6a020001;
        public final static int hot_sight_default_title = 0x6a020002;
        public final static int hot_sight_transparent_mask = 0x6a020003;
        public final static int intl_biz_entry_card_default = 0x6a020004;
        public final static int intl_biz_navi_default = 0x6a020005;
        public final static int intl_home_category_def = 0x6a020006;
        public final static int intl_home_default_ad_theme = 0x6a020007;
        public final static int intl_home_default_ad_theme_small = 0x6a020008;
        public final static int intl_home_down_arrow = 0x6a020009;
        public final static int intl_home_locate_bg = 0x6a02000a;
        public final static int intl_home_locate_earch = 0x6a02000b;
        public final static int intl_home_locate_icon = 0x6a02000c;
        /**
         * These two hold 0x1a and 0x1b while neighbouring names hold lower entries, so position in
         * this list says nothing about the ID.
         */
        public final static int intl_home_search_delete_narmol = 0x6a02001a;
        public final static int intl_home_search_delete_press = 0x6a02001b;
        public final static int intl_home_search_icon = 0x6a02000d;
        /**
         * The seach_listitem pair holds 0x18 and 0x19, yet sits between intl_home_search_icon at 0x0d
         * and intl_home_tab_bar_normal at 0x0e.
         */
        public final static int intl_home_seach_listitem_bg_normal = 0x6a020018;
        public final static int intl_home_seach_listitem_bg_press = 0x6a020019;
        public final static int intl_home_tab_bar_normal = 0x6a02000e;
        public final static int intl_home_tab_bar_o2o = 0x6a02000f;
        public final static int intl_home_tab_bar_pressed = 0x6a020010;
        public final static int intl_kb_selector_search_list_item_bg = 0x6a020011;
        public final static int intl_kb_titlebar_search_bg = 0x6a020012;
        public final static int intl_search_delete_bg = 0x6a020013;
        public final static int intl_shop_bkg = 0x6a020014;
        public final static int more_promotions = 0x6a020015;
        public final static int promotion_default = 0x6a020016;
        public final static int rating_star_bkg = 0x6a020017;

        public drawable() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * View IDs use type byte 0x07 and a view lookup matches by value, so no two names here may share
     * an entry.
     */
    public static final class id {
        public final static int ad_announcement = 0x6a070004;
        public final static int ad_exit = 0x6a070011;
        public final static int ad_href_img = 0x6a070013;
        public final static int advertisement_view = 0x6a070008;
        public final static int announcement = 0x6a07000c;
        public final static int btn_retry = 0x6a07001d;
        public final static int category_indicator = 0x6a07001f;
        public final static int category_view_page = 0x6a07001e;
        public final static int city = 0x6a07000e;
        public final static int favorite = 0x6a070010;
        public final static int flowtip_view = 0x6a07000d;
        public final static int fragment_main = 0x6a070003;
        public final static int framework_loading = 0x6a070007;
        public final static int go_ad_detail = 0x6a070014;
        /**
         * horizontal takes entry 0x00 and vertical 0x01, ahead of every view ID in this class.
         */
        public final static int horizontal = 0x6a070000;
        public final static int img_locate_earth_1 = 0x6a070017;
        public final static int img_locate_earth_2 = 0x6a070019;
        public final static int layer_ad = 0x6a070012;
        public final static int load_more = 0x6a070021;
        public final static int load_more_container = 0x6a070020;
        public final static int locate_bg = 0x6a070015;
        public final static int locate_earth_one = 0x6a070016;
        public final static int locate_earth_two = 0x6a070018;
        public final static int locate_icon = 0x6a07001a;
        public final static int main_recycler_view = 0x6a070006;
        public final static int pull_refresh_view = 0x6a070005;
        public final static int searchbox = 0x6a07000f;
        public final static int sigle_tab_bg = 0x6a070009;
        public final static int tab_description = 0x6a07000a;
        public final static int tab_flag = 0x6a07000b;
        public final static int text_failure = 0x6a07001c;
        public final static int text_title = 0x6a07001b;
        public final static int titlebar = 0x6a070002;
        public final static int vertical = 0x6a070001;

        public id() {
            // Boolean.FALSE unboxes to false, so the guarded call never runs; the body only keeps a
            // reference to ClassVerifier.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Layout IDs use type byte 0x03; the nine entries 0x00 to 0x08 follow the alphabetical order of
     * the names.
     */
    public static final class layout {
        public final static int intl_fragment_o2o_home = 0x6a030000;
        public final static int intl_kb_tab_bar_view = 0x6a030001;
        public final static int intl_kb_view_announcement = 0x6a030002;
        public final static int intl_kb_view_flowtip_home = 0x6a030003;
        public final static int intl_kb_view_titlebar = 0x6a030004;
        public final static int intl_pop_ad_layout = 0x6a030005;
        public final static int intl_view_location_failure = 0x6a030006;
        public final static int layout_dynamic_menu = 0x6a030007;
        public final static int layout_list_load_more = 0x6a030008;

        public layout() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * String IDs use type byte 0x05. Entries 0x00 to 0x13 are all used, but not in name order:
     * app_name is 0x0a.
     */
    public static final class string {
        public final static int app_name = 0x6a05000a;
        public final static int intl_home_flow_network_default = 0x6a050002;
        public final static int intl_home_flow_try_again = 0x6a050003;
        public final static int intl_home_location_city_button = 0x6a05000b;
        public final static int intl_home_location_city_notify = 0x6a05000c;
        public final static int intl_home_location_city_opening = 0x6a05000d;
        public final static int intl_home_location_city_opening_near = 0x6a050004;
        public final static int intl_home_location_city_services = 0x6a050005;
        public final static int intl_home_location_failure = 0x6a050006;
        public final static int intl_home_location_failure_permission = 0x6a05000e;
        public final static int intl_home_location_failure_tips = 0x6a050007;
        public final static int intl_home_location_foundmall = 0x6a05000f;
        public final static int intl_home_location_locating = 0x6a050010;
        public final static int intl_home_location_retry = 0x6a050008;
        public final static int intl_home_search_history = 0x6a050011;
        public final static int intl_home_search_history_clear = 0x6a050012;
        public final static int intl_home_system_error = 0x6a050009;
        public final static int intl_home_title_bar_search_hint = 0x6a050013;
        /**
         * This title string holds entry 0x00 even though it is listed near the end.
         */
        public final static int intl_home_title_bar_select_city_title = 0x6a050000;
        public final static int intl_tabname = 0x6a050001;

        public string() {
            // Boolean.FALSE unboxes to false, so this call never executes.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Style IDs use type byte 0x09 within package 0x6a.
     */
    public static final class style {
        public final static int AppBaseTheme = 0x6a090000;
        public final static int AppTheme = 0x6a090001;
        public final static int RatingStarStyle = 0x6a090002;

        public style() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    public static final class styleable {
        /**
         * Entries sort by attribute ID; each index constant below is a position here, e.g. dashGap 4
         * selects 0x6a010004.
         */
        public static final int[] DashedLineView = new int[]{0x6a010000, 0x6a010001, 0x6a010002, 0x6a010003, 0x6a010004};
        public static final int DashedLineView_dashDirection = 0;
        public static final int DashedLineView_dashGap = 4;
        public static final int DashedLineView_dashWidth = 3;
        public static final int DashedLineView_lineColor = 1;
        public static final int DashedLineView_lineWidth = 2;
        public static final int[] O2oFixedRatioImageView = new int[]{0x6a010005};
        public static final int O2oFixedRatioImageView_ratio = 0;

        public styleable() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }
}
