package com.alipay.mobile.antui;

public final class R {
    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE: package byte 0x2f, type byte 0x03
     * for layouts, then a 16-bit entry index. These are compile-time constants, so javac copies the
     * numbers into every class that reads them. Renumbering an entry without recompiling those callers
     * leaves them inflating whichever layout now holds the old id.
     */
    public static final class layout {
        /**
         * Entry indexes start at 0x0000 and are unique within the 0x2f03 block; two names sharing one
         * id would inflate the same layout.
         */
        public static final int ap_default_tab_view = 0x2f030000;
        public static final int ap_switch_tab_layout = 0x2f030001;
        public static final int au_abs_list_image = 0x2f030002;
        public static final int au_abs_list_item = 0x2f030003;
        public static final int au_action_sheet_view = 0x2f030004;
        public static final int au_agreement_view = 0x2f030005;
        public static final int au_amount_edit_text = 0x2f030006;
        public static final int au_amount_foot_view = 0x2f030007;
        public static final int au_amount_head_view = 0x2f030009;
        public static final int au_amount_input_box = 0x2f03000a;
        public static final int au_amount_label_text = 0x2f03000b;
        public static final int au_bank_card_item = 0x2f03000c;
        public static final int au_base_dailog = 0x2f03000d;
        public static final int au_base_dialog_button = 0x2f03000e;
        public static final int au_base_list_item = 0x2f03000f;
        public static final int au_bladeview_firstchar_pop = 0x2f030010;
        public static final int au_card_interact_item = 0x2f030011;
        public static final int au_card_view = 0x2f030012;
        public static final int au_coupons_item = 0x2f030013;
        public static final int au_date_picker_view = 0x2f030014;
        public static final int au_double_title_list_item = 0x2f030015;
        public static final int au_drag_loading_view = 0x2f030016;
        public static final int au_empty_page_loading = 0x2f030017;
        public static final int au_flow_step = 0x2f030018;
        /**
         * Entry 0x0008 belongs to this name, although it is listed in name order between 0x0018 and
         * 0x0019. Ids are not sorted the way the names are, so neighbouring lines say nothing about
         * neighbouring values. A new entry must take an index no other name in the block uses, not the
         * next number down the list.
         */
        public static final int au_framework_pullrefresh_overview = 0x2f030008;
        public static final int au_image_dialog = 0x2f030019;
        public static final int au_image_input_view = 0x2f03001a;
        public static final int au_image_picker = 0x2f03001b;
        public static final int au_img_picker_layout = 0x2f03001c;
        public static final int au_input_dialog = 0x2f03001d;
        public static final int au_inputbox = 0x2f03001e;
        public static final int au_line_break_list_item = 0x2f03001f;
        public static final int au_linkage_picker_view = 0x2f030020;
        public static final int au_list_dialog = 0x2f030021;
        public static final int au_list_dialog_head = 0x2f030022;
        public static final int au_list_item_botton = 0x2f030023;
        public static final int au_loading_layout = 0x2f030024;
        public static final int au_loading_view = 0x2f030025;
        public static final int au_net_error_view = 0x2f030026;
        public static final int au_notice_dialog = 0x2f030027;
        public static final int au_number_keyboard_view = 0x2f030028;
        public static final int au_operation_result_dialog = 0x2f030029;
        public static final int au_page_footer = 0x2f03002a;
        public static final int au_paragrash_input_view = 0x2f03002b;
        public static final int au_parallel_title_item = 0x2f03002c;
        public static final int au_pop_menu = 0x2f03002d;
        public static final int au_pop_menu_item = 0x2f03002e;
        public static final int au_process_button_view = 0x2f03002f;
        public static final int au_progress_dialog = 0x2f030030;
        public static final int au_qr_code_view = 0x2f030031;
        public static final int au_result_view = 0x2f030032;
        public static final int au_search_bar = 0x2f030033;
        public static final int au_search_input_box = 0x2f030034;
        public static final int au_search_view = 0x2f030035;
        public static final int au_single_title_list_item = 0x2f030036;
        public static final int au_six_pwd_input = 0x2f030037;
        public static final int au_switch_list_item = 0x2f030038;
        public static final int au_text_code_inputbox = 0x2f030039;
        public static final int au_title_bar = 0x2f03003a;
        public static final int au_toast = 0x2f03003b;
        public static final int au_toast_with_img = 0x2f03003c;
        public static final int auitem_image_picker = 0x2f03003d;
        public static final int category_bar_layout = 0x2f03003e;
        public static final int confim_dialog_bottom_button = 0x2f03003f;
        public static final int date_picker = 0x2f030040;
        public static final int filter_tab_view = 0x2f030041;
        public static final int float_menu_item = 0x2f030042;
        public static final int floatmenu_title_header = 0x2f030043;
        public static final int icon_demo_view = 0x2f030044;
        public static final int layout_pop_window = 0x2f030045;
        public static final int list_item_dialog = 0x2f030046;
        public static final int menu_item_layout = 0x2f030047;
        public static final int msg_record_prompt = 0x2f030048;
        public static final int smilence_refresh = 0x2f030049;
        public static final int view_action_sheet_head = 0x2f03004a;
        public static final int view_btn_combined = 0x2f03004b;
        public static final int view_card_option_item = 0x2f03004c;
        public static final int view_category_filte_item = 0x2f03004d;
        public static final int view_category_filter = 0x2f03004e;
        public static final int view_list_button_text = 0x2f03004f;
        public static final int view_pop_list_item = 0x2f030050;
        public static final int view_right_icon_container = 0x2f030051;
        public static final int widget_msg_flag_layout = 0x2f030052;
    }

    /**
     * String ids share the package byte 0x2f with the layout and style tables but use type byte 0x07.
     * Any id from this class passed to Resources.getString or TextView.setText resolves inside that
     * type only. A layout id of the same low 16 bits points to a different resource entirely. As
     * static final ints, these values are inlined wherever they are read, so callers compiled against
     * an older copy keep the old numbers.
     */
    public static final class string {
        public static final int back = 0x2f070037;
        public static final int bankcard_mark = 0x2f07006e;
        /**
         * Entry 0x0000 of the string table; indexes then rise to 0x00c1 with opened and
         * refresh_net_simple near the top. Gaps and order follow neither the alphabetical listing nor
         * any name prefix.
         */
        public static final int cancel = 0x2f070000;
        public static final int checkCode = 0x2f070001;
        public static final int clear = 0x2f070038;
        public static final int closed = 0x2f070070;
        public static final int comment = 0x2f070033;
        public static final int confirm = 0x2f070002;
        public static final int datePickerDefaultTitle = 0x2f070039;
        public static final int fix_net = 0x2f0700af;
        /**
         * The iconfont_ entries do not form one contiguous run. They start at 0x003a, are interrupted
         * by other names, and continue past 0x00a0 up to 0x00bd. A range test on the low 16 bits to
         * detect an icon string would therefore misclassify entries such as net_empty_sub and
         * net_overflow_sub.
         */
        public static final int iconfont_add = 0x2f07003a;
        public static final int iconfont_add_user = 0x2f07003b;
        public static final int iconfont_back = 0x2f07003c;
        public static final int iconfont_bill = 0x2f07003e;
        public static final int iconfont_cancel = 0x2f07003f;
        public static final int iconfont_cancel_line_ios = 0x2f070040;
        public static final int iconfont_cancel_surface_ios = 0x2f070041;
        public static final int iconfont_checked = 0x2f070042;
        public static final int iconfont_closexian = 0x2f070072;
        public static final int iconfont_collect_money = 0x2f070043;
        public static final int iconfont_comment = 0x2f070044;
        public static final int iconfont_complain = 0x2f070045;
        public static final int iconfont_contacts = 0x2f070046;
        public static final int iconfont_cross_circle_o = 0x2f070073;
        public static final int iconfont_delete = 0x2f070047;
        public static final int iconfont_exclamation_circle_o = 0x2f070074;
        public static final int iconfont_fin_edit = 0x2f0700b2;
        public static final int iconfont_follow = 0x2f070075;
        public static final int iconfont_group_chat = 0x2f070048;
        public static final int iconfont_hangye_bus = 0x2f0700ba;
        public static final int iconfont_hangye_chengchedou = 0x2f0700bd;
        public static final int iconfont_hangye_gift = 0x2f0700b8;
        public static final int iconfont_hangye_note = 0x2f0700b9;
        public static final int iconfont_heart = 0x2f070076;
        public static final int iconfont_help = 0x2f070049;
        public static final int iconfont_knowledge_sharepic = 0x2f0700aa;
        public static final int iconfont_like = 0x2f070077;
        public static final int iconfont_list = 0x2f07004a;
        public static final int iconfont_loeft = 0x2f070078;
        public static final int iconfont_map = 0x2f07004b;
        public static final int iconfont_minus_square_o = 0x2f070079;
        public static final int iconfont_more = 0x2f07004c;
        public static final int iconfont_news_comment = 0x2f0700ab;
        public static final int iconfont_news_favorites = 0x2f0700ac;
        public static final int iconfont_news_write = 0x2f0700ad;
        public static final int iconfont_notice = 0x2f07004e;
        public static final int iconfont_phone = 0x2f07007a;
        public static final int iconfont_phone_book = 0x2f07007b;
        public static final int iconfont_phone_contact = 0x2f07007c;
        public static final int iconfont_plus_square_o = 0x2f07007d;
        public static final int iconfont_praise = 0x2f07004f;
        public static final int iconfont_pulldown = 0x2f070050;
        public static final int iconfont_qrcode = 0x2f070051;
        public static final int iconfont_right_arrow = 0x2f070052;
        public static final int iconfont_scan = 0x2f070053;
        public static final int iconfont_search = 0x2f070054;
        public static final int iconfont_selected = 0x2f070055;
        public static final int iconfont_setting = 0x2f07006c;
        public static final int iconfont_share = 0x2f070056;
        public static final int iconfont_shenghuohao_v = 0x2f0700bb;
        public static final int iconfont_shh_cyfw = 0x2f0700ae;
        public static final int iconfont_system_addressbook = 0x2f07007e;
        public static final int iconfont_system_ant = 0x2f0700b1;
        public static final int iconfont_system_anttalk = 0x2f0700b3;
        public static final int iconfont_system_cancel_bold = 0x2f0700b6;
        public static final int iconfont_system_card = 0x2f07007f;
        public static final int iconfont_system_charge = 0x2f070080;
        public static final int iconfont_system_closea = 0x2f070081;
        public static final int iconfont_system_complain = 0x2f070082;
        public static final int iconfont_system_complaint = 0x2f070083;
        public static final int iconfont_system_conceal = 0x2f070084;
        public static final int iconfont_system_copy = 0x2f070085;
        public static final int iconfont_system_defeated = 0x2f070086;
        public static final int iconfont_system_deleteb = 0x2f070087;
        public static final int iconfont_system_dislike = 0x2f070088;
        public static final int iconfont_system_dislike3 = 0x2f070089;
        public static final int iconfont_system_dowload = 0x2f0700bc;
        public static final int iconfont_system_expressfee = 0x2f07008a;
        public static final int iconfont_system_friends = 0x2f07008b;
        public static final int iconfont_system_friendsb = 0x2f07008c;
        public static final int iconfont_system_friendsz = 0x2f07008d;
        public static final int iconfont_system_information = 0x2f0700b7;
        public static final int iconfont_system_internet = 0x2f07008e;
        public static final int iconfont_system_jinzhi = 0x2f07008f;
        public static final int iconfont_system_jujue = 0x2f070090;
        public static final int iconfont_system_koubeimian = 0x2f070091;
        public static final int iconfont_system_koubeixian = 0x2f070092;
        public static final int iconfont_system_loadingb = 0x2f070093;
        public static final int iconfont_system_loadingc = 0x2f070094;
        public static final int iconfont_system_lock = 0x2f070095;
        public static final int iconfont_system_map2 = 0x2f070096;
        public static final int iconfont_system_noeye = 0x2f070097;
        public static final int iconfont_system_nosound = 0x2f0700b0;
        public static final int iconfont_system_payment = 0x2f070098;
        public static final int iconfont_system_peopleno = 0x2f070099;
        public static final int iconfont_system_phonebook = 0x2f07009a;
        public static final int iconfont_system_question = 0x2f07009b;
        public static final int iconfont_system_reload = 0x2f07009c;
        public static final int iconfont_system_remind = 0x2f07009d;
        public static final int iconfont_system_select = 0x2f07009e;
        public static final int iconfont_system_serch = 0x2f07009f;
        public static final int iconfont_system_shareb = 0x2f0700a0;
        public static final int iconfont_system_tips = 0x2f0700a1;
        public static final int iconfont_system_tipsxian = 0x2f0700a2;
        public static final int iconfont_system_trackparcel = 0x2f0700a3;
        public static final int iconfont_system_wait = 0x2f0700a4;
        public static final int iconfont_system_warning3 = 0x2f0700a5;
        public static final int iconfont_systen_key = 0x2f0700b5;
        public static final int iconfont_systen_triangle = 0x2f0700b4;
        public static final int iconfont_systme_expressdeliv = 0x2f0700a6;
        public static final int iconfont_sysytem_addperson = 0x2f0700a7;
        public static final int iconfont_sysytem_tixing = 0x2f0700a8;
        public static final int iconfont_sytem_collect = 0x2f0700a9;
        public static final int iconfont_unchecked = 0x2f070057;
        public static final int iconfont_user = 0x2f070058;
        public static final int iconfont_user_setting = 0x2f070059;
        public static final int iconfont_voice = 0x2f07005a;
        /**
         * The keyboard_ entries occupy 0x0003 through 0x002a without a gap, 40 ids in a row. Between
         * them and cancel, confirm and checkCode sit at 0x0000 to 0x0002. Adding a keyboard_ name does
         * not extend this run. The new id has to be an index unused anywhere in the 0x2f07 block.
         */
        public static final int keyboard_123 = 0x2f070003;
        public static final int keyboard_abc = 0x2f070004;
        public static final int keyboard_and = 0x2f070005;
        public static final int keyboard_at = 0x2f070006;
        public static final int keyboard_baifenhao = 0x2f070007;
        public static final int keyboard_bolangfu = 0x2f070008;
        public static final int keyboard_chu = 0x2f070009;
        public static final int keyboard_danyinhao = 0x2f07000a;
        public static final int keyboard_dayu = 0x2f07000b;
        public static final int keyboard_deng = 0x2f07000c;
        public static final int keyboard_dian = 0x2f07000d;
        public static final int keyboard_douhao = 0x2f07000e;
        public static final int keyboard_fanxiexian = 0x2f07000f;
        public static final int keyboard_fenhao = 0x2f070010;
        public static final int keyboard_jia = 0x2f070011;
        public static final int keyboard_jianhao = 0x2f070012;
        public static final int keyboard_jinghao = 0x2f070013;
        public static final int keyboard_kongge = 0x2f070014;
        public static final int keyboard_maohao = 0x2f070015;
        public static final int keyboard_meiyuan = 0x2f070016;
        public static final int keyboard_qiehuan = 0x2f070017;
        public static final int keyboard_rmb = 0x2f070018;
        public static final int keyboard_shanchu = 0x2f070019;
        public static final int keyboard_shangjiantou = 0x2f07001a;
        public static final int keyboard_shuangyin = 0x2f07001b;
        public static final int keyboard_shuxian = 0x2f07001c;
        public static final int keyboard_switch_hint = 0x2f07001d;
        public static final int keyboard_tanhao = 0x2f07001e;
        public static final int keyboard_wenhao = 0x2f07001f;
        public static final int keyboard_xiahuaxian = 0x2f070020;
        public static final int keyboard_xiaoyu = 0x2f070021;
        public static final int keyboard_xinghao = 0x2f070022;
        public static final int keyboard_youda = 0x2f070023;
        public static final int keyboard_youfang = 0x2f070024;
        public static final int keyboard_youkuohao = 0x2f070025;
        public static final int keyboard_zhengxiexian = 0x2f070026;
        public static final int keyboard_zuoda = 0x2f070027;
        public static final int keyboard_zuofang = 0x2f070028;
        public static final int keyboard_zuokuohao = 0x2f070029;
        public static final int keyboard_zuopiehao = 0x2f07002a;
        public static final int limit_rpc_subtitle = 0x2f07002b;
        public static final int limit_rpc_title = 0x2f07002c;
        public static final int loading = 0x2f07005b;
        /**
         * loading_no_more, no_more, opened and refresh_net_simple hold the four highest indexes,
         * 0x00be to 0x00c1. The table's largest entry is therefore 0x00c1, so its index space runs to
         * 194 slots if none are skipped.
         */
        public static final int loading_no_more = 0x2f0700be;
        public static final int loadingview_loadingText = 0x2f07005c;
        public static final int mini_str_null = 0x2f07005d;
        public static final int mobile_checkCode = 0x2f07002d;
        public static final int mpaas_permission_go_setting = 0x2f070071;
        public static final int net_404 = 0x2f07005e;
        public static final int net_connection_error = 0x2f07005f;
        public static final int net_connection_error_sub = 0x2f070060;
        public static final int net_empty = 0x2f070061;
        /**
         * This id, 0x2f07003d, lies between iconfont_back at 0x003c and iconfont_bill at 0x003e. Its
         * partner net_empty sits at 0x0061, so paired title and subtitle strings cannot be found by
         * adding a fixed offset to one id.
         */
        public static final int net_empty_sub = 0x2f07003d;
        public static final int net_overflow = 0x2f070062;
        /**
         * The same holds here: 0x004d lies inside the iconfont_ run while net_overflow is at 0x0062, a
         * distance of 0x15 rather than the 0x24 seen for the net_empty pair.
         */
        public static final int net_overflow_sub = 0x2f07004d;
        public static final int net_system_busy = 0x2f070063;
        public static final int net_system_sub = 0x2f070064;
        public static final int net_system_wrong = 0x2f070065;
        public static final int net_user_logout = 0x2f07006d;
        public static final int no_more = 0x2f0700bf;
        public static final int num_unit_text = 0x2f070034;
        public static final int opened = 0x2f0700c0;
        public static final int pay_success = 0x2f07002e;
        public static final int praise = 0x2f070035;
        public static final int pwd_input_dialog_titile = 0x2f07002f;
        public static final int refresh_net = 0x2f07006f;
        public static final int refresh_net_simple = 0x2f0700c1;
        public static final int resendCheckCode = 0x2f070030;
        public static final int retry_later = 0x2f070066;
        public static final int reward = 0x2f070036;
        public static final int safe_keyboard = 0x2f070067;
        public static final int search = 0x2f070068;
        public static final int sendCheckCode = 0x2f070031;
        public static final int symbol = 0x2f070069;
        public static final int timeAfter = 0x2f070032;
        public static final int try_again_once = 0x2f07006a;
        public static final int voice_search = 0x2f07006b;
    }

    /**
     * Style ids use type byte 0x09 under the same 0x2f package, with entries 0x0000 to 0x0017 spread
     * across the names out of order. They are passed where a style or theme resource is expected, such
     * as a dialog theme argument, not where a string or layout id is taken.
     */
    public static final class style {
        public static final int BottomDialog_Animation = 0x2f090002;
        public static final int MessageDialogTheme = 0x2f090000;
        public static final int assButtonStyle = 0x2f090004;
        public static final int assMainButtonStyle = 0x2f09000e;
        public static final int assTransparentButtonStyle = 0x2f090011;
        public static final int auAssitTextStyle = 0x2f090012;
        public static final int client_application_bg = 0x2f090005;
        public static final int dialogBottomButtonStyle = 0x2f090013;
        public static final int dialogButtonStyleNoRoundCorner = 0x2f090008;
        public static final int frameworkPullrefreshOverview = 0x2f090007;
        public static final int keyboard_anim_style = 0x2f090014;
        public static final int listButtonStyle = 0x2f090010;
        public static final int listContentTextStyle = 0x2f090015;
        public static final int listTitleTextStyle = 0x2f090016;
        public static final int mainButtonStyle = 0x2f090001;
        public static final int netErrorButtonStyle = 0x2f090006;
        public static final int noTitleTransBgDialogStyle = 0x2f090009;
        public static final int numberKeyboardStyle = 0x2f090017;
        public static final int safeKeyboardLine4 = 0x2f09000d;
        public static final int subButtonStyle = 0x2f09000a;
        public static final int subButtonStyleForGroup = 0x2f09000b;
        public static final int textButtonStyle = 0x2f090003;
        public static final int textSubButtonStyle = 0x2f09000f;
        public static final int warnButtonStyle = 0x2f09000c;
    }
}
