package com.alipay.android.phone.discovery.o2ohome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * View IDs, unique within this class. Numeric order follows neither the field names nor the
 * declaration order, so never derive one ID from another by arithmetic.
 */
public final class R$id {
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

    /**
     * Dead branch: the condition is always false at runtime.
     */
    public R$id() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
