package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {

    public static final class attr {
            public attr() {
                    // Boolean.FALSE unboxes to false, so this call never runs.
                    if (Boolean.FALSE) {
                            ClassVerifier.class.toString();
                    }
            }

    }

    /**
     * Ids use the 0xPPTTEEEE form: package 0x2b, type 0x07 for colors, then the entry index, here
     * 0x0000 to 0x000a in name order.
     */
    public static final class color {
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

            public color() {
                    if (Boolean.FALSE) {
                            ClassVerifier.class.toString();
                    }
            }

    }

    /**
     * Type byte 0x06 marks dimensions; entries 0 to 6 follow name order, so each id is unique within
     * this class.
     */
    public static final class dimen {
            public static final int btn_height=0x2b060000;
            public static final int btn_margin=0x2b060001;
            public static final int btn_width=0x2b060002;
            public static final int pnl_margin=0x2b060003;
            public static final int text_big=0x2b060004;
            public static final int text_middle=0x2b060005;
            public static final int text_small=0x2b060006;

            public dimen() {
                    if (Boolean.FALSE) {
                            ClassVerifier.class.toString();
                    }
            }

    }

    /**
     * Drawable ids carry type byte 0x02 and run 0x0000 to 0x0015 in name order, one entry per name.
     */
    public static final class drawable {
            public static final int app_desc_divider=0x2b020000;
            public static final int bank_default_img=0x2b020001;
            public static final int box=0x2b020002;
            public static final int box_normal=0x2b020003;
            public static final int box_selected=0x2b020004;
            public static final int btn_bg_disable=0x2b020005;
            public static final int btn_subsub_bg_press=0x2b020006;
            public static final int buscard_default_img=0x2b020007;
            public static final int ic_menu_about=0x2b020008;
            public static final int ic_menu_clear=0x2b020009;
            public static final int ic_menu_help=0x2b02000a;
            public static final int ic_menu_settings=0x2b02000b;
            public static final int logo_elc=0x2b02000c;
            public static final int main_button=0x2b02000d;
            public static final int main_button_color=0x2b02000e;
            public static final int nfc_alipay_logo=0x2b02000f;
            public static final int nfc_divider_repeat=0x2b020010;
            /**
             * The trailing underscore is part of the resource name; references must spell it exactly
             * as prompt_bg_.
             */
            public static final int prompt_bg_=0x2b020011;
            public static final int selector_table_view_bg=0x2b020012;
            public static final int sub_button_sub=0x2b020013;
            public static final int subsub_btn_color=0x2b020014;
            public static final int user_info_area_portrait_default=0x2b020015;

            public drawable() {
                    if (Boolean.FALSE) {
                            ClassVerifier.class.toString();
                    }
            }

    }

    /**
     * View and menu item ids share type byte 0x0a. Unlike the other classes, entry indexes here do not
     * follow name order: titleBar is 0x0000 and bank_avatar 0x0001, so ids cannot be inferred from
     * sorting. These are compile-time constants, so javac copies their values into code that reads
     * them; changing one here does not reach classes compiled against the old value.
     */
    public static final class id {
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

            public id() {
                    if (Boolean.FALSE) {
                            ClassVerifier.class.toString();
                    }
            }

    }

    /**
     * Layout ids use type byte 0x03 and entries 0x0000 to 0x000c in name order.
     */
    public static final class layout {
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

            public layout() {
                    if (Boolean.FALSE) {
                            ClassVerifier.class.toString();
                    }
            }

    }

    public static final class menu {
            /**
             * Type byte 0x09; a single menu, so entry index is 0.
             */
            public static final int main=0x2b090000;

            public menu() {
                    if (Boolean.FALSE) {
                            ClassVerifier.class.toString();
                    }
            }

    }

    /**
     * String ids use type byte 0x05 and span entries 0x0000 to 0x0050 with no gaps, 81 in total. Most
     * follow name order, but several sit past the sorted run, so the numeric order of ids is not the
     * alphabetical order of names.
     */
    public static final class string {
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
            public static final int choose_card_type=0x2b050052;
            public static final int download_install=0x2b050006;
            public static final int hint_card_corp=0x2b050051;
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
             * title_declairation is 0x50, the highest string entry before hint_card_corp (0x51) and
             * choose_card_type (0x52); its spelling must match the resource name.
             */
            public static final int title_declairation=0x2b050050;
            public static final int title_last_ten_record=0x2b050044;
            public static final int title_read_result=0x2b050045;
            public static final int title_start_up=0x2b05004a;
            public static final int unsupport_recharge=0x2b050046;
            public static final int update_install=0x2b050047;
            public static final int use_times=0x2b050048;
            public static final int user_name=0x2b050049;

            public string() {
                    if (Boolean.FALSE) {
                            ClassVerifier.class.toString();
                    }
            }

    }

    /**
     * Style ids use type byte 0x08, entries 0 to 4; the names seperator and seperator2 must be used as
     * spelled.
     */
    public static final class style {
            public static final int AppThemeNew=0x2b080000;
            public static final int TransparentNoAnimationTheme=0x2b080001;
            public static final int action_bar=0x2b080002;
            public static final int seperator=0x2b080003;
            public static final int seperator2=0x2b080004;

            public style() {
                    if (Boolean.FALSE) {
                            ClassVerifier.class.toString();
                    }
            }

    }

    public static final class xml {
            /**
             * Type byte 0x04; aid_list is entry 0, nfc_tech_filter entry 1.
             */
            public static final int aid_list=0x2b040000;
            public static final int nfc_tech_filter=0x2b040001;

            public xml() {
                    if (Boolean.FALSE) {
                            ClassVerifier.class.toString();
                    }
            }

    }
}
