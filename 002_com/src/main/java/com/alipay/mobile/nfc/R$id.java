package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * View and menu item ids share type byte 0x0a. Unlike the other classes, entry indexes here do not
 * follow name order: titleBar is 0x0000 and bank_avatar 0x0001, so ids cannot be inferred from
 * sorting. These are compile-time constants, so javac copies their values into code that reads
 * them; changing one here does not reach classes compiled against the old value.
 */
public final class R$id {
        /**
         * about, clear and help hold the highest indexes, 0x3a to 0x3c.
         */
        public static final int about=0x2b0a003c;
        public static final int action_container_panel=0x2b0a0011;
        public static final int bank_avatar=0x2b0a0001;
        public static final int bank_name=0x2b0a0002;
        public static final int btn_commit=0x2b0a0028;
        public static final int btn_last_record=0x2b0a0010;
        public static final int btn_sub=0x2b0a0025;
        public static final int card_type=0x2b0a0003;
        public static final int cash_value=0x2b0a0007;
        public static final int clear=0x2b0a003a;
        public static final int help=0x2b0a003b;
        public static final int id_card_no=0x2b0a000d;
        public static final int input_card_corp=0x2b0a0027;
        public static final int item_record=0x2b0a0023;
        public static final int iv_nfc_beam_avatar=0x2b0a0035;
        public static final int iv_nfc_bus_card_icon=0x2b0a0015;
        public static final int layout_cash_value=0x2b0a0005;
        public static final int layout_id_card_no=0x2b0a000c;
        public static final int layout_nfc_beam_btn=0x2b0a0038;
        public static final int layout_nfc_beam_info=0x2b0a0034;
        public static final int layout_nfc_bus_card_action=0x2b0a0021;
        public static final int layout_nfc_bus_card_balance=0x2b0a001a;
        public static final int layout_nfc_bus_card_info=0x2b0a0019;
        public static final int layout_nfc_bus_card_main=0x2b0a0014;
        public static final int layout_nfc_bus_card_owner=0x2b0a001f;
        public static final int layout_nfc_bus_card_use=0x2b0a001d;
        public static final int layout_phone_no=0x2b0a000e;
        public static final int layout_use_times=0x2b0a0008;
        public static final int layout_user_name=0x2b0a000a;
        /**
         * log_empty, cash_value, id_card_no, phone_no, use_times and user_name also appear in
         * R$string with other values; the type byte keeps the two from colliding, so pass each to
         * the matching API.
         */
        public static final int log_empty=0x2b0a0013;
        public static final int nfc_app_desc=0x2b0a0033;
        public static final int nfc_app_icon=0x2b0a002d;
        public static final int nfc_app_name=0x2b0a002e;
        public static final int nfc_app_phone_list=0x2b0a002c;
        public static final int nfc_app_size=0x2b0a0032;
        public static final int nfc_app_size_label=0x2b0a0031;
        public static final int nfc_app_version=0x2b0a0030;
        public static final int nfc_app_version_label=0x2b0a002f;
        public static final int nfc_appdetail_button=0x2b0a002b;
        public static final int nfc_appdetail_button_layout=0x2b0a002a;
        public static final int nfc_appdetail_title=0x2b0a0029;
        public static final int nfc_fragment_container=0x2b0a0039;
        public static final int phone_info=0x2b0a0024;
        public static final int phone_no=0x2b0a000f;
        public static final int record_list=0x2b0a0012;
        public static final int serl_no=0x2b0a0004;
        public static final int table_card_type=0x2b0a0026;
        public static final int titleBar=0x2b0a0000;
        public static final int title_cash_value=0x2b0a0006;
        public static final int title_nfc_bus_card_balance=0x2b0a001b;
        public static final int tv_declairation=0x2b0a0022;
        public static final int tv_nfc_beam_account=0x2b0a0037;
        public static final int tv_nfc_beam_name=0x2b0a0036;
        public static final int tv_nfc_bus_card_balance=0x2b0a001c;
        public static final int tv_nfc_bus_card_name=0x2b0a0016;
        public static final int tv_nfc_bus_card_num=0x2b0a0018;
        public static final int tv_nfc_bus_card_owner=0x2b0a0020;
        public static final int tv_nfc_bus_card_type=0x2b0a0017;
        public static final int tv_nfc_bus_card_use=0x2b0a001e;
        public static final int use_times=0x2b0a0009;
        public static final int user_name=0x2b0a000b;

        public R$id() {
                if (Boolean.FALSE) {
                        ClassVerifier.class.toString();
                }
        }

}
