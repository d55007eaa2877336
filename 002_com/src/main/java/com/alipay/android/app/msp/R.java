package com.alipay.android.app.msp;

/**
 * Resources of the cashier's settings screens; the app's resources would declare them, ids kept
 * under 0x7f (a public.xml in res/values).
 */
public final class R {
    public static final class color {
        public static final int c = 0x7f0a3b00;
    }

    public static final class id {
        public static final int bg = 0x7f063b00;
    }

    public static final class style {
        public static final int b = 0x7f053b00;
    }
}
