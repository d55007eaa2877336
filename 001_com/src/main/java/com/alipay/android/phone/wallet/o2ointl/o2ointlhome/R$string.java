package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * String IDs use type byte 0x05. Entries 0x00 to 0x13 are all used, but not in name order:
 * app_name is 0x0a.
 */
public final class R$string {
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

    public R$string() {
        // Boolean.FALSE unboxes to false, so this call never executes.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
