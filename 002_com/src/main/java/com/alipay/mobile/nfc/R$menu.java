package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$menu {
        /**
         * Type byte 0x09; a single menu, so entry index is 0.
         */
        public static final int main=0x2b090000;

        public R$menu() {
                if (Boolean.FALSE) {
                        ClassVerifier.class.toString();
                }
        }

}
