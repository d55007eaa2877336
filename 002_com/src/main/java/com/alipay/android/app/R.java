package com.alipay.android.app;

/**
 * Resource ids of the pay engine's bundle that the cashier's substitute-pay channel and wear device
 * service use. They are kept under 0x7f ids through res/values/public.xml (substitute_* strings and
 * art, the wear device config), so the app's own resource table serves them.
 */
public final class R {

    public static final class drawable {
        /** Icon of the dialog shown after a pay-for-me message was sent to the chat. */
        public static final int a = 0x7f023c00;
    }

    public static final class raw {
        /** The bracelet pay channel's settings (a properties file) that the wear device service loads. */
        public static final int wear_device_config = 0x7f093c00;
    }

    public static final class string {
        /** First item of that dialog: go back to the merchant's app. */
        public static final int b = 0x7f083c00;
        /** Second item: stay and open the chat with the friend. */
        public static final int c = 0x7f083c01;
        /** Title of that dialog. */
        public static final int d = 0x7f083c02;
    }
}
