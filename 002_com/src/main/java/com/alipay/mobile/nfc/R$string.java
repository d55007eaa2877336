package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * String ids use type byte 0x05 and span entries 0x0000 to 0x0050 with no gaps, 81 in total. Most
 * follow name order, but several sit past the sorted run, so the numeric order of ids is not the
 * alphabetical order of names.
 */
public final class R$string {
        /**
         * app_name, info_about and info_help are 0x4b to 0x4d, after title_start_up at 0x4a.
         */
        public static final int app_name=0x2b05004b;
        public static final int available_credit=0x2b050000;
        public static final int btn_copy=0x2b050001;
        public static final int btn_exit=0x2b050002;
        public static final int btn_nfc=0x2b050003;
        /**
         * cash_value shares its name with an id in R$id but has a different value; pass this one
         * only to string lookups.
         */
        public static final int cash_value=0x2b050004;
        public static final int cash_value_qp=0x2b050005;
        public static final int download_install=0x2b050006;
        public static final int id_card_no=0x2b050007;
        public static final int info_about=0x2b05004c;
        public static final int info_help=0x2b05004d;
        public static final int lab_balance=0x2b050008;
        public static final int lab_bkcat=0x2b050009;
        public static final int lab_bktg_sn=0x2b05000a;
        public static final int lab_cur_cny=0x2b05000b;
        public static final int lab_cur_hkd=0x2b05000c;
        public static final int lab_date=0x2b05000d;
        public static final int lab_id=0x2b05000e;
        public static final int lab_log=0x2b05000f;
        public static final int lab_op=0x2b050010;
        public static final int lab_op_time=0x2b050011;
        public static final int lab_pmm=0x2b050012;
        public static final int lab_serl=0x2b050013;
        public static final int lab_user_id=0x2b050014;
        public static final int lab_ver=0x2b050015;
        public static final int log_empty=0x2b050016;
        public static final int menu_about=0x2b050017;
        public static final int menu_clear=0x2b050018;
        public static final int menu_help=0x2b050019;
        public static final int menu_settings=0x2b05001a;
        public static final int msg_copied=0x2b05001b;
        public static final int msg_nfcdisabled=0x2b05001c;
        public static final int msg_nocard=0x2b05001d;
        public static final int msg_nonfc=0x2b05001e;
        public static final int msg_reading=0x2b05001f;
        public static final int name_bj=0x2b050020;
        public static final int name_bj_m=0x2b050021;
        public static final int name_bkcat_ltr=0x2b050022;
        public static final int name_bkcat_sci=0x2b050023;
        public static final int name_bkcat_soc=0x2b050024;
        public static final int name_cac=0x2b050025;
        public static final int name_lib_booktag=0x2b050026;
        public static final int name_lib_readercard=0x2b050027;
        public static final int name_lnt=0x2b050028;
        public static final int name_octopuscard=0x2b050029;
        public static final int name_szlib_center=0x2b05002a;
        public static final int name_szlib_nanshan=0x2b05002b;
        public static final int name_szt=0x2b05002c;
        public static final int name_szt_f=0x2b05002d;
        public static final int name_unknowntag=0x2b05002e;
        public static final int name_wht=0x2b05002f;
        /**
         * nfc_app_size_label and nfc_app_version_label also exist in R$id; these are the text
         * resources, not the views.
         */
        public static final int nfc_app_size_label=0x2b050030;
        public static final int nfc_app_version_label=0x2b050031;
        /**
         * nfc_bank_card_num and nfc_bus_card_num are 0x4e and 0x4f, the same late block, not next
         * to their alphabetical neighbours.
         */
        public static final int nfc_bank_card_num=0x2b05004e;
        public static final int nfc_bankcard_zhaoshang=0x2b050032;
        public static final int nfc_bus_card=0x2b050033;
        public static final int nfc_bus_card_beijing=0x2b050034;
        public static final int nfc_bus_card_num=0x2b05004f;
        public static final int nfc_debitcard=0x2b050035;
        public static final int nfc_put_card=0x2b050036;
        public static final int nfc_statement=0x2b050037;
        public static final int open_fast_pay=0x2b050038;
        public static final int phone_no=0x2b050039;
        public static final int recharge_for_card=0x2b05003a;
        public static final int repayment_for_this_card=0x2b05003b;
        public static final int str_lookup_last_ten_record=0x2b05003c;
        public static final int str_pay=0x2b05003d;
        public static final int sub_public_service=0x2b05003e;
        public static final int sub_transfer_for_this_card=0x2b05003f;
        public static final int tip_nfc_disabled=0x2b050040;
        public static final int tip_nfc_enabled=0x2b050041;
        public static final int tip_nfc_notfound=0x2b050042;
        public static final int title_card_feedback=0x2b050043;
        /**
         * title_declairation is 0x50, the highest string entry; its spelling must match the
         * resource name.
         */
        public static final int title_declairation=0x2b050050;
        public static final int title_last_ten_record=0x2b050044;
        public static final int title_read_result=0x2b050045;
        public static final int title_start_up=0x2b05004a;
        public static final int unsupport_recharge=0x2b050046;
        public static final int update_install=0x2b050047;
        public static final int use_times=0x2b050048;
        public static final int user_name=0x2b050049;

        public R$string() {
                if (Boolean.FALSE) {
                        ClassVerifier.class.toString();
                }
        }

}
