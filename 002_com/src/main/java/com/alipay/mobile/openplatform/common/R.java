package com.alipay.mobile.openplatform.common;

public final class R {
    /**
     * Package 0x35 numbers its types on its own: type 0x04 is anim here but strings in 0x32.
     */
    public static final class anim {
        public static final int zoom_out = 0x35040000;
    }

    /**
     * Holds no attribute resource ids.
     */
    public static final class attr {}

    /**
     * Drawables are type 0x02 here; app_default takes entry 0, ahead of the add_ names.
     */
    public static final class drawable {
        public static final int add_button_bg = 0x35020001;
        public static final int add_component_bg = 0x35020002;
        public static final int add_image_bg = 0x35020003;
        public static final int app_default = 0x35020000;
    }

    /**
     * Type 0x06 holds view IDs in package 0x35; the entries run from 0x00 to 0x05.
     */
    public static final class id {
        public static final int add_button = 0x35060004;
        public static final int app_iv = 0x35060003;
        public static final int cancel_im = 0x35060001;
        public static final int cancel_ly = 0x35060000;
        public static final int iv_ly = 0x35060002;
        public static final int tips_tv = 0x35060005;
    }

    /**
     * Layout is type 0x03 in package 0x35 too, with a single entry, 0x00.
     */
    public static final class layout {
        public static final int add_to_home_component = 0x35030000;
    }

    /**
     * Strings are type 0x05 here, unlike type 0x04 in package 0x32.
     */
    public static final class string {
        public static final int add = 0x35050000;
        public static final int add_app_home_tip = 0x35050001;
        public static final int openplatform_app_gotoMore = 0x35050002;
        public static final int openplatform_app_login_exception = 0x35050003;
        public static final int openplatform_app_tips = 0x35050004;
    }
}
