package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * View IDs use type byte 0x07 and a view lookup matches by value, so no two names here may share
 * an entry.
 */
public final class R$id {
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

    public R$id() {
        // Boolean.FALSE unboxes to false, so the guarded call never runs; the body only keeps a
        // reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
