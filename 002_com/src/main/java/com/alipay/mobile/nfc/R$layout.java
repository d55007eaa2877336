package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Layout ids use type byte 0x03 and entries 0x0000 to 0x000c in name order.
 */
public final class R$layout {
        public static final int fragment_bank_card_info=0x2b030000;
        public static final int fragment_last_ten_record=0x2b030001;
        public static final int fragment_nfc_bus_card=0x2b030002;
        public static final int fragment_nfc_bus_card_bj=0x2b030003;
        public static final int fragment_start_up=0x2b030004;
        public static final int item_last_ten_record=0x2b030005;
        public static final int item_support_phone=0x2b030006;
        public static final int merge_sub_button=0x2b030007;
        /**
         * The name keeps the spelling feadback; layout lookups must use it as written.
         */
        public static final int nfc_activity_feadback=0x2b030008;
        public static final int nfc_app_detail=0x2b030009;
        public static final int nfc_app_detail_desc=0x2b03000a;
        public static final int nfc_beam=0x2b03000b;
        public static final int nfc_main_activity=0x2b03000c;

        public R$layout() {
                if (Boolean.FALSE) {
                        ClassVerifier.class.toString();
                }
        }

}
