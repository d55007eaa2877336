package com.alipay.android.phone.falcon.img;

public final class R {

    public static final class drawable {
        /**
         * This is a generated resource id, so refer to it by name, not by value.
         */
        public static final int scan_ray                = 0x45020000;
    }
}
