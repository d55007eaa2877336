package com.alipay.mobile.antui;

/**
 * String ids share the package byte 0x2f with the layout and style tables but use type byte 0x07.
 * Any id from this class passed to Resources.getString or TextView.setText resolves inside that
 * type only. A layout id of the same low 16 bits points to a different resource entirely. As
 * static final ints, these values are inlined wherever they are read, so callers compiled against
 * an older copy keep the old numbers.
 */
public final class R$string {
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
