package com.belrovia.wealth.stockcommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * View ids. The 120 fields cover 1896153088 to 1896153207 with no gaps or repeats, so any two
 * fields always compare unequal.
 */
public final class R$id {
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
    public R$id() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
