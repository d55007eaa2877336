package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Type byte 0x06 marks dimensions; entries 0 to 6 follow name order, so each id is unique within
 * this class.
 */
public final class R$dimen {
        public static final int btn_height=0x2b060000;
        public static final int btn_margin=0x2b060001;
        public static final int btn_width=0x2b060002;
        public static final int pnl_margin=0x2b060003;
        public static final int text_big=0x2b060004;
        public static final int text_middle=0x2b060005;
        public static final int text_small=0x2b060006;

        public R$dimen() {
                if (Boolean.FALSE) {
                        ClassVerifier.class.toString();
                }
        }

}
