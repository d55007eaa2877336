package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$string {
    public static final int action_settings = 0x6b070000;
    public static final int app_name = 0x6b070001;
    public static final int hello = 0x6b070002;
    public static final int hello_world = 0x6b070003;
    public static final int listview_header_hint_normal = 0x6b070004;
    public static final int listview_header_hint_release = 0x6b070005;
    public static final int listview_header_last_time = 0x6b07000a;
    public static final int listview_loading = 0x6b070006;
    public static final int nomore_loading = 0x6b070007;
    public static final int refresh_done = 0x6b070009;
    public static final int refreshing = 0x6b070008;
    public static final int average_preffix = 0x6b07000c;
    public static final int shop_comment_amount = 0x6b07000b;
    public static final int common_error_tip_action_retry = 0x6b07000f;
    public static final int common_error_toast_message_default = 0x6b07000d;
    public static final int common_error_toast_message_network = 0x6b07000e;
    public static final int shop_distance_unit = 0x6b070010;

    public R$string() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
