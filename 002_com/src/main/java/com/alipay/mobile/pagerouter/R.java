package com.alipay.mobile.pagerouter;

/**
 * Resources of the page router's test screen (TestActivity); the app's resources declare them
 * (res/layout/activity_main.xml, ids kept in res/values/pagerouter_public.xml): its buttons' words
 * and the url box's hint.
 */
public final class R {
    public static final class id {
        public static final int routUrl = 0x7f062500;
        public static final int btn_test_activity = 0x7f062501;
        public static final int btn_advert = 0x7f062502;
        public static final int tv_content = 0x7f062503;
    }

    public static final class string {
        public static final int pagerouter_url_hint = 0x7f082500;
        public static final int pagerouter_open = 0x7f082501;
        public static final int pagerouter_route = 0x7f082502;
    }

    public static final class layout {
        public static final int activity_main = 0x7f032500;
    }
}
