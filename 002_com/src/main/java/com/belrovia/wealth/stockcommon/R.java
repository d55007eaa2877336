package com.belrovia.wealth.stockcommon;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {
    public R() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Attribute resource ids for this library. The 85 values form one unbroken run from 1895890944 to
     * 1895891028, each used once, so every field maps to a distinct attribute.
     */
    public static final class attr {
        /**
         * These fields are compile-time constants, so javac copies each value into every class that
         * reads it. Changing a number here without rebuilding those callers leaves them holding the
         * old id.
         */
        public static final int af_button_type = 1895890953;
        public static final int af_center_sub_text = 1895890958;
        public static final int af_center_sub_textSize = 1895890959;
        public static final int af_center_text = 1895890956;
        public static final int af_center_textSize = 1895890957;
        public static final int af_center_view_type = 1895890955;
        public static final int af_left_image = 1895890960;
        public static final int af_left_text = 1895890962;
        public static final int af_left_textColor = 1895890961;
        public static final int af_left_textSize = 1895890963;
        public static final int centered = 1895890944;
        public static final int clipPadding = 1895891009;
        public static final int delayMilliSec = 1895890954;
        public static final int effect = 1895890972;
        public static final int fadeDelay = 1895891021;
        public static final int fadeLength = 1895891022;
        public static final int fades = 1895891020;
        public static final int fillColor = 1895890967;
        public static final int footerColor = 1895891010;
        public static final int footerIndicatorHeight = 1895891013;
        public static final int footerIndicatorStyle = 1895891012;
        public static final int footerIndicatorUnderlinePadding = 1895891014;
        public static final int footerLineHeight = 1895891011;
        public static final int footerPadding = 1895891015;
        public static final int framework_default_pullrefresh_style = 1895890945;
        public static final int framework_pullrefresh_indicator_downDrawable = 1895890946;
        public static final int framework_pullrefresh_indicator_upDrawable = 1895890947;
        public static final int framework_pullrefresh_progressDrawable = 1895890948;
        public static final int framework_pullrefresh_textColor = 1895890949;
        public static final int gapWidth = 1895890978;
        public static final int linePosition = 1895891016;
        public static final int lineWidth = 1895890977;
        public static final int max_velocity = 1895890976;
        public static final int minTextSize = 1895890964;
        public static final int mode = 1895890979;
        public static final int only_animate_fling = 1895890974;
        public static final int only_animate_new_items = 1895890973;
        public static final int pageColor = 1895890968;
        public static final int precision = 1895890965;
        /**
         * The ptr group is declared out of numeric order: ptrRefreshableViewBackground is the lowest
         * at 1895890980 and ptrAdapterViewBackground the highest at 1895890988. Callers look up by
         * value, so source order carries no meaning and reordering lines changes nothing.
         */
        public static final int ptrAdapterViewBackground = 1895890988;
        public static final int ptrFooterLayout = 1895890984;
        public static final int ptrOverScroll = 1895890985;
        public static final int ptrListViewExtrasEnabled = 1895890987;
        public static final int ptrScrollingWhileRefreshingEnabled = 1895890986;
        public static final int ptrRefreshableViewBackground = 1895890980;
        public static final int ptrHeaderBackground = 1895890981;
        public static final int ptrHeaderLayout = 1895890983;
        public static final int ptrMode = 1895890982;
        public static final int radius = 1895890969;
        public static final int scrollBarPanel = 1895890989;
        public static final int scrollBarPanelInAnimation = 1895890990;
        public static final int scrollBarPanelOutAnimation = 1895890991;
        public static final int simulate_grid_with_list = 1895890975;
        public static final int sizeToFit = 1895890966;
        public static final int snap = 1895890970;
        public static final int strokeColor = 1895890971;
        public static final int tabIndicatorColor = 1895890992;
        public static final int tabIndicatorHeight = 1895890993;
        public static final int tabContentStart = 1895890994;
        public static final int tabBackground = 1895890995;
        public static final int tabMode = 1895890996;
        public static final int tabGravity = 1895890997;
        public static final int tabMinWidth = 1895890998;
        public static final int tabMaxWidth = 1895890999;
        public static final int tabTextAppearance = 1895891000;
        public static final int tabTextColor = 1895891001;
        public static final int tabSelectedTextColor = 1895891002;
        public static final int tabPaddingStart = 1895891003;
        public static final int tabPaddingTop = 1895891004;
        public static final int tabPaddingEnd = 1895891005;
        public static final int tabPaddingBottom = 1895891006;
        public static final int tabPadding = 1895891007;
        public static final int tabTextSize = 1895891008;
        public static final int titlePadding = 1895891018;
        public static final int topPadding = 1895891019;
        public static final int vpiCirclePageIndicatorStyle = 1895891023;
        public static final int vpiIconPageIndicatorStyle = 1895891024;
        public static final int vpiLinePageIndicatorStyle = 1895891025;
        public static final int vpiTitlePageIndicatorStyle = 1895891026;
        public static final int vpiTabPageIndicatorStyle = 1895891027;
        public static final int vpiUnderlinePageIndicatorStyle = 1895891028;
        /**
         * selectedColor, strokeWidth and unselectedColor fill 1895890950 to 1895890952, while
         * selectedBold sits at 1895891017. Being declared at the end of the class says nothing about
         * where a value falls in the run.
         */
        public static final int selectedColor = 1895890950;
        public static final int selectedBold = 1895891017;
        public static final int strokeWidth = 1895890951;
        public static final int unselectedColor = 1895890952;

        /**
         * Boolean.FALSE unboxes to false, so this body never runs. The only effect of the branch is
         * that the class references ClassVerifier.
         */
        public attr() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Color resource ids: ten consecutive values, 1896087552 to 1896087561, assigned in alphabetical
     * order of name. Each is inlined into callers at compile time.
     */
    public static final class color {
        public static final int af_tab_selected_text_color = 1896087552;
        public static final int af_tab_text_color = 1896087553;
        public static final int af_tab_white = 1896087554;
        public static final int af_theme_color = 1896087555;
        public static final int af_title_color = 1896087556;
        public static final int jn_common_transparent_color = 1896087557;
        public static final int jn_common_white_color = 1896087558;
        public static final int loading_blue = 1896087559;
        public static final int night_theme_color = 1896087560;
        public static final int refresh_text_color = 1896087561;

        public color() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Dimension resource ids: four consecutive values, 1896218624 to 1896218627, one per field.
     */
    public static final class dimen {
        public static final int design_tab_max_width = 1896218624;
        public static final int design_tab_text_size = 1896218625;
        public static final int header_footer_left_right_padding = 1896218626;
        public static final int process_icon_size_large = 1896218627;

        public dimen() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Drawable resource ids: thirty consecutive values from 1895956480 to 1895956509, in alphabetical
     * order of name. As with every constant here, callers compile the number in, so a renumbered id
     * reaches them only after they are rebuilt.
     */
    public static final class drawable {
        public static final int af_loading_alert = 1895956480;
        public static final int af_loading_cry = 1895956481;
        public static final int af_loading_error = 1895956482;
        public static final int af_loading_ok = 1895956483;
        public static final int af_scene_error1 = 1895956484;
        public static final int af_scene_error2 = 1895956485;
        public static final int af_scene_error3 = 1895956486;
        public static final int af_white_round_rect = 1895956487;
        public static final int alert_close = 1895956488;
        public static final int btn_retry = 1895956489;
        public static final int btn_retry_black = 1895956490;
        public static final int btn_retry_normal = 1895956491;
        public static final int btn_retry_pressed = 1895956492;
        public static final int btn_retry_pressed_black = 1895956493;
        public static final int framework_pull_arrow_down = 1895956494;
        public static final int loading_dialog_bg = 1895956495;
        public static final int logo_no_content = 1895956496;
        public static final int logo_page_not_found = 1895956497;
        public static final int logo_service_down = 1895956498;
        public static final int logo_user_not_found = 1895956499;
        public static final int pull_refresh_logo = 1895956500;
        public static final int pullrefresh_progress = 1895956501;
        public static final int seek_thumb = 1895956502;
        public static final int selector_button_kitkat = 1895956503;
        public static final int selector_button_lollipop = 1895956504;
        public static final int selector_button_standard = 1895956505;
        public static final int title_progress_bar = 1895956506;
        public static final int toast_bg = 1895956507;
        public static final int toast_favorite = 1895956508;
        public static final int toast_success = 1895956509;

        /**
         * The branch never executes because Boolean.FALSE unboxes to false. It only keeps a
         * ClassVerifier reference in this class.
         */
        public drawable() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * View ids. The 120 fields cover 1896153088 to 1896153207 with no gaps or repeats, so any two
     * fields always compare unequal.
     */
    public static final class id {
        public static final int af_alert_2_close = 1896153166;
        public static final int af_alert_2_content = 1896153169;
        public static final int af_alert_2_image = 1896153167;
        public static final int af_alert_2_seperator = 1896153170;
        public static final int af_alert_2_title = 1896153168;
        public static final int af_alert_buttons = 1896153162;
        public static final int af_alert_content = 1896153161;
        public static final int af_alert_negative = 1896153163;
        public static final int af_alert_positive = 1896153165;
        public static final int af_alert_split = 1896153164;
        public static final int af_alert_title = 1896153160;
        public static final int af_loading = 1896153177;
        public static final int af_loading_new_img = 1896153173;
        public static final int af_loading_new_img_container = 1896153171;
        public static final int af_loading_new_progressbar = 1896153172;
        public static final int af_loading_new_text = 1896153174;
        public static final int af_module_error = 1896153181;
        public static final int af_module_loading = 1896153180;
        public static final int af_module_loading_container = 1896153179;
        public static final int af_module_loading_indicator = 1896153183;
        public static final int af_module_loading_text = 1896153182;
        public static final int af_pull_animate_divider_view = 1896153186;
        public static final int af_pull_animate_view = 1896153185;
        public static final int af_scene_action = 1896153190;
        public static final int af_scene_container = 1896153187;
        public static final int af_scene_image = 1896153188;
        public static final int af_scene_title = 1896153189;
        /**
         * Declaration order does not follow the numbers. border is declared near the top yet holds
         * 1896153203, while main, declared far below, holds the smallest value, 1896153088. Match on
         * field names, never on position or on a value range.
         */
        public static final int border = 1896153203;
        /**
         * both, disabled, pullFromStart, pullFromEnd, manualOnly and scrollable share the run
         * 1896153113 to 1896153118, even though they are declared in separate places.
         */
        public static final int both = 1896153113;
        public static final int disabled = 1896153114;
        public static final int bottom = 1896153125;
        public static final int btn_upgrade_favorites_tip = 1896153127;
        public static final int button = 1896153206;
        public static final int cards = 1896153098;
        /**
         * center, none, triangle and underline take 1896153121 to 1896153124 in that order, directly
         * before bottom at 1896153125 and top at 1896153126.
         */
        public static final int center = 1896153121;
        public static final int none = 1896153122;
        public static final int triangle = 1896153123;
        public static final int underline = 1896153124;
        public static final int center_search = 1896153093;
        public static final int center_spinner = 1896153094;
        public static final int center_sub_title = 1896153091;
        public static final int center_tabs = 1896153092;
        public static final int center_title = 1896153090;
        public static final int content = 1896153128;
        public static final int empty = 1896153129;
        public static final int empty_progress = 1896153130;
        public static final int empty_progress_bar = 1896153131;
        public static final int empty_progress_text = 1896153132;
        public static final int empty_text = 1896153133;
        public static final int empty_view = 1896153095;
        /**
         * These names, together with standard, grow, cards, curl and wave, fill 1896153096 to
         * 1896153110 with one value each.
         */
        public static final int fade = 1896153108;
        public static final int slide_in = 1896153110;
        public static final int zipper = 1896153107;
        public static final int twirl = 1896153109;
        public static final int fan = 1896153105;
        public static final int flip = 1896153101;
        public static final int fly = 1896153102;
        public static final int reverse_fly = 1896153103;
        public static final int helix = 1896153104;
        public static final int tilt = 1896153106;
        public static final int fill = 1896153120;
        public static final int fixed = 1896153119;
        public static final int fl_inner = 1896153134;
        public static final int standard = 1896153096;
        public static final int grow = 1896153097;
        public static final int curl = 1896153099;
        public static final int wave = 1896153100;
        public static final int fr_progress = 1896153135;
        public static final int gridview = 1896153136;
        public static final int imageview_upgrade_favorites = 1896153137;
        public static final int item_image = 1896153138;
        public static final int list = 1896153139;
        public static final int listview_tags = 1896153140;
        public static final int listview_tags_group_name = 1896153141;
        public static final int loading_bar = 1896153142;
        public static final int main = 1896153088;
        public static final int sub = 1896153089;
        public static final int menu_confirm = 1896153143;
        public static final int photo_image = 1896153144;
        public static final int photo_overlay = 1896153145;
        public static final int photo_overlay_count = 1896153146;
        public static final int photo_overlay_count_icon = 1896153147;
        public static final int photo_overlay_count_text = 1896153148;
        public static final int photo_overlay_text = 1896153149;
        public static final int scrollview = 1896153150;
        public static final int tv_empty = 1896153151;
        public static final int upgrade_collect_btn_confirm = 1896153152;
        public static final int upgrade_collect_ll_confirm = 1896153153;
        public static final int upgrade_collect_notify = 1896153154;
        public static final int upgrade_collect_progress = 1896153155;
        public static final int view_empty = 1896153156;
        public static final int view_pager = 1896153157;
        public static final int wealth_loading = 1896153158;
        public static final int webview = 1896153159;
        public static final int top = 1896153126;
        public static final int pullFromStart = 1896153115;
        public static final int pullFromEnd = 1896153116;
        public static final int manualOnly = 1896153117;
        /**
         * pullDownFromTop and pullUpFromBottom hold 1896153111 and 1896153112, just below both at
         * 1896153113.
         */
        public static final int pullDownFromTop = 1896153111;
        public static final int pullUpFromBottom = 1896153112;
        public static final int loading_view = 1896153176;
        public static final int root_view = 1896153175;
        public static final int scene_view = 1896153178;
        public static final int scrollable = 1896153118;
        /**
         * From here to the end, values range from 1896153191 to 1896153207, with hint (1896153184)
         * mixed in. Declaration order again differs from numeric order:
         * framework_pullrefresh_shadow_normal is 1896153200 yet is declared after
         * pullrefresh_indicator_text at 1896153201.
         */
        public static final int refresh_overView = 1896153191;
        public static final int framework_pullrefresh_loading = 1896153192;
        public static final int pull_refresh_logo_loading = 1896153193;
        public static final int framework_pullrefresh_progress = 1896153194;
        public static final int framework_pullrefresh_shadow_loading = 1896153195;
        public static final int framework_pullrefresh_normal = 1896153197;
        public static final int pull_refresh_logo_normal = 1896153198;
        public static final int hint = 1896153184;
        public static final int pullrefresh_loading_text = 1896153196;
        public static final int framework_pullrefresh_indicator = 1896153199;
        public static final int pullrefresh_indicator_text = 1896153201;
        public static final int framework_pullrefresh_shadow_normal = 1896153200;
        public static final int tv_loading_tip = 1896153202;
        public static final int divider = 1896153205;
        public static final int message = 1896153204;
        public static final int progress_bar = 1896153207;

        /**
         * Boolean.FALSE unboxes to false, so this body never runs.
         */
        public id() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Layout resource ids: sixteen consecutive values, 1896022016 to 1896022031, in alphabetical order
     * of name. Being static final ints, they are inlined into every caller at compile time.
     */
    public static final class layout {
        public static final int af_alert_dialog = 1896022016;
        public static final int af_alert_with_image = 1896022017;
        public static final int af_loading_dialog = 1896022018;
        public static final int af_loading_line = 1896022019;
        public static final int af_loading_view = 1896022020;
        public static final int af_module_loading_view = 1896022021;
        public static final int af_pull_loading = 1896022022;
        public static final int af_scene_view = 1896022023;
        public static final int icon_toast = 1896022024;
        public static final int line_toast = 1896022025;
        public static final int pull_to_refresh_header_vertical_local_alipay = 1896022026;
        public static final int pull_to_refresh_header_vertical_local_wealth = 1896022027;
        public static final int supertoast = 1896022028;
        public static final int supertoast_button = 1896022029;
        public static final int supertoast_progress_bar = 1896022030;
        public static final int supertoast_progress_circle = 1896022031;

        /**
         * This never runs, because Boolean.FALSE unboxes to false.
         */
        public layout() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * String resource ids: five consecutive values, 1896284160 to 1896284164, in alphabetical order of
     * name.
     */
    public static final class string {
        public static final int loading_retry_btn = 1896284160;
        public static final int page_404 = 1896284161;
        public static final int page_error = 1896284162;
        public static final int page_no_content = 1896284163;
        public static final int retry = 1896284164;

        public string() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Style resource ids: eight consecutive values, 1896349696 to 1896349703, ordered with capitalized
     * names before lowercase ones.
     */
    public static final class style {
        public static final int AFAlertDialog = 1896349696;
        public static final int AFExRoundedDialog = 1896349697;
        public static final int BottomDialog = 1896349698;
        public static final int SeekBarStyle = 1896349699;
        public static final int ShareComponentDialogStyle = 1896349700;
        public static final int TabLayout = 1896349701;
        public static final int framework_pullrefresh_overview = 1896349702;
        public static final int loading_dialog_style = 1896349703;

        public style() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Attribute sets read by the library's views, each in id order: AFLoadingView's delay, and the
     * pull-refresh header's down, up and progress drawables and text colour.
     */
    public static final class styleable {
        public static final int[] AFLoadingView = {attr.delayMilliSec};
        public static final int[] framework_pullrefresh_overview = {attr.framework_pullrefresh_indicator_downDrawable,
                attr.framework_pullrefresh_indicator_upDrawable, attr.framework_pullrefresh_progressDrawable,
                attr.framework_pullrefresh_textColor};
    }
}
