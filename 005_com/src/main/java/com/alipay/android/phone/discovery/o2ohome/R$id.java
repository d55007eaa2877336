package com.alipay.android.phone.discovery.o2ohome;

/**
 * View identifiers used with findViewById, for example flowtip_view in RpcErrorRemind. The
 * numbered groups (icon_0 to icon_2, text_0 to text_2, discount_0 to discount_2 and so on) give
 * three parallel slots for repeated cells in one layout. Each value must equal the identifier in
 * the packaged layouts, or lookups return null or the wrong view.
 */
public final class R$id {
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
