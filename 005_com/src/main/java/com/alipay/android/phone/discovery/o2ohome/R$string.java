package com.alipay.android.phone.discovery.o2ohome;

/**
 * String resource identifiers passed to getString. RpcErrorRemind uses flow_network_default as the
 * fallback tip, flow_network_error for network failures, and flow_reload and flow_try_again as
 * action labels. Every value must equal the packaged string entry for the lookup to return the
 * intended text.
 */
public final class R$string {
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
