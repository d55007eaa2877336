package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$id {
    public static final int action_settings = 0x6b030023;
    public static final int circle = 0x6b030000;
    public static final int round = 0x6b030001;
    public static final int head_arrowImageView = 0x6b03000c;
    public static final int head_contentLayout = 0x6b030015;
    public static final int head_lastUpdatedTextView = 0x6b030016;
    public static final int head_progressBar = 0x6b030017;
    public static final int head_tipsTextView = 0x6b030018;
    public static final int last_refresh_time = 0x6b030019;
    public static final int listview_header_arrow = 0x6b03001a;
    public static final int listview_header_content = 0x6b03001b;
    public static final int listview_header_progressbar = 0x6b03001c;
    public static final int listview_header_text = 0x6b03001d;
    public static final int refresh_status_textview = 0x6b03001e;
    public static final int layer_shop_icon = 0x6b030021;
    public static final int result_discount_title = 0x6b030013;
    public static final int result_icon_shop_discount = 0x6b030012;
    public static final int result_icon_shop_voucher = 0x6b030022;
    public static final int result_info_layer = 0x6b030005;
    public static final int result_layer_commen = 0x6b030007;
    public static final int result_layer_discount = 0x6b030011;
    public static final int result_layer_label = 0x6b03000a;
    public static final int result_layer_voucher = 0x6b030014;
    public static final int result_root = 0x6b030003;
    public static final int result_shop_average = 0x6b030010;
    public static final int result_shop_commen_amount = 0x6b030009;
    public static final int result_shop_distance = 0x6b03000f;
    public static final int result_shop_icon = 0x6b030004;
    public static final int result_shop_label = 0x6b03000b;
    public static final int result_shop_mall = 0x6b03000d;
    public static final int result_shop_name = 0x6b030006;
    public static final int result_shop_star = 0x6b030008;
    public static final int result_voucher_title = 0x6b030002;
    public static final int splite_label = 0x6b03001f;
    public static final int splite_mall = 0x6b03000e;
    public static final int title = 0x6b030020;

    public R$id() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
