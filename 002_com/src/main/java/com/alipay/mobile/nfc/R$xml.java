package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$xml {
        /**
         * Type byte 0x04; aid_list is entry 0, nfc_tech_filter entry 1.
         */
        public static final int aid_list=0x2b040000;
        public static final int nfc_tech_filter=0x2b040001;

        public R$xml() {
                if (Boolean.FALSE) {
                        ClassVerifier.class.toString();
                }
        }

}
