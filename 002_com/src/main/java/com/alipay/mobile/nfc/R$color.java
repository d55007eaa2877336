package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Ids use the 0xPPTTEEEE form: package 0x2b, type 0x07 for colors, then the entry index, here
 * 0x0000 to 0x000a in name order.
 */
public final class R$color {
        public static final int bg_default=0x2b070000;
        public static final int bg_titlebar=0x2b070001;
        public static final int colorGray=0x2b070002;
        public static final int colorGreen=0x2b070003;
        public static final int colorOrange=0x2b070004;
        public static final int feedback_bg=0x2b070005;
        public static final int fragment_bg=0x2b070006;
        public static final int text_alarm=0x2b070007;
        public static final int text_button=0x2b070008;
        public static final int text_default=0x2b070009;
        public static final int text_tip=0x2b07000a;

        public R$color() {
                if (Boolean.FALSE) {
                        ClassVerifier.class.toString();
                }
        }

}
