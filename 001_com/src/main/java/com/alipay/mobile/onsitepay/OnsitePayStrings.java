/*
 * Declares a flat table of int constants, one per name, for other code to use as identifiers; it
 * holds no logic and no state. Most names take consecutive values from 453378048 to 453378209 in
 * ASCII name order, so capitalised names come first. Seventeen other names sit in a later block
 * from 453378210 to 453378226. Each field is a static final int set from a literal, so Java copies
 * its value into every class that reads it when that class is compiled.
 */
package com.alipay.mobile.onsitepay;

/**
 * The class is final and holds only constants, so it is read only through its fields. A changed
 * value here does not reach readers that are already compiled, because they keep the old inlined
 * number until they are rebuilt. Values must therefore stay fixed, or everything that uses them
 * must be recompiled together.
 */
public final class OnsitePayStrings {
    /**
     * Uppercase sorts before lowercase in ASCII, so Cancel, CreatePayTradeInfo, Ensure, Ensure2
     * and WarngingString take 453378048 to 453378052 before aa_desc_text.
     */
    public static final int Cancel = 453378048;
    public static final int CreatePayTradeInfo = 453378049;
    public static final int Ensure = 453378050;
    public static final int Ensure2 = 453378051;
    public static final int WarngingString = 453378052;
    public static final int aa_desc_text = 453378053;
    public static final int aa_text = 453378054;
    public static final int activate_device = 453378055;
    public static final int activity_help = 453378056;
    public static final int activity_help_tips = 453378057;
    public static final int add_bank_card = 453378058;
    public static final int add_card = 453378059;
    public static final int add_that_money = 453378060;
    public static final int add_to_be_friend = 453378061;
    public static final int advertisement_sep_text = 453378062;
    public static final int alipay = 453378063;
    public static final int already_rewarded = 453378064;
    public static final int ammount_hint = 453378065;
    public static final int ammount_setting = 453378066;
    public static final int amount = 453378067;
    /**
     * app_name belongs to the later block at 453378211, so the main block steps straight from
     * amount at 453378067 to barcode_pay at 453378068.
     */
    public static final int app_name = 453378211;
    public static final int asterisk = 453378212;
    public static final int back = 453378213;
    public static final int barcode = 453378214;
    public static final int barcode_pay = 453378068;
    public static final int before_pay_notice = 453378069;
    public static final int bus_code = 453378070;
    public static final int buy_now = 453378215;
    public static final int call_quick_device_authentication_failed = 453378071;
    /**
     * Java names are case sensitive, so cancel (453378072) and Cancel (453378048) are separate
     * constants with different values. The same holds for ensure (453378088) and Ensure
     * (453378050), and picking the wrong one still compiles.
     */
    public static final int cancel = 453378072;
    public static final int certified_immediately = 453378073;
    public static final int certified_know = 453378074;
    public static final int certified_tip = 453378075;
    public static final int change = 453378076;
    public static final int click_to_retry = 453378077;
    public static final int close_hint = 453378078;
    public static final int come_to_an_evaluation = 453378079;
    public static final int complete = 453378080;
    public static final int confirmation_of_payment = 453378081;
    public static final int create_barcode_shortcut = 453378082;
    public static final int credit_card = 453378083;
    public static final int cutoff_details = 453378084;
    public static final int device_authentication_failed = 453378085;
    public static final int device_authentication_succed = 453378086;
    public static final int display_channel_tips = 453378216;
    public static final int dont_show_again = 453378217;
    public static final int elimination_amount = 453378087;
    public static final int ensure = 453378088;
    public static final int face2face_pay_pay = 453378089;
    public static final int face2face_shou_shou = 453378090;
    public static final int facepay_secure_tips = 453378218;
    public static final int feed_back_text = 453378091;
    public static final int go_request_money = 453378219;
    public static final int has_been_updated = 453378092;
    public static final int has_pay_success = 453378093;
    public static final int help = 453378220;
    public static final int hint_top = 453378094;
    public static final int hint_top_detail = 453378095;
    public static final int i_see = 453378096;
    public static final int immediately_open = 453378097;
    public static final int inputPaymentErr = 453378098;
    public static final int input_amount_error_try_again = 453378099;
    public static final int input_pwd_to_open_onsite_pay = 453378100;
    public static final int loading = 453378101;
    public static final int lunch_amount = 453378102;
    public static final int member_diamond = 453378103;
    public static final int member_golden = 453378104;
    public static final int member_platinum = 453378105;
    public static final int member_primary = 453378106;
    public static final int money_amount = 453378107;
    public static final int more = 453378221;
    public static final int need_log_in = 453378108;
    public static final int networbusy = 453378109;
    public static final int network_can_not_connect = 453378110;
    public static final int network_exception_please_check = 453378111;
    public static final int network_exception_try_again = 453378112;
    public static final int no_discount_cost_hint = 453378113;
    public static final int no_discount_cost_title = 453378114;
    public static final int no_network_pay_tips = 453378115;
    public static final int not_support_sonic = 453378116;
    public static final int not_support_sonic2 = 453378117;
    public static final int nowloading = 453378118;
    public static final int online_sales_content_desc = 453378222;
    public static final int onsite_pay = 453378119;
    public static final int open_payment = 453378120;
    public static final int open_shopping_whithout_netwok = 453378121;
    public static final int original_price = 453378122;
    /**
     * original_price_and_save opens the later block at 453378210, one past zhi_xiao_bao, which is
     * the last value of the main block; app_name, asterisk, back and the other names outside the
     * main sequence follow it.
     */
    public static final int original_price_and_save = 453378210;
    public static final int pay_success = 453378123;
    public static final int payee_no_network_use_barcode = 453378124;
    public static final int payment_code = 453378125;
    public static final int payment_detail = 453378126;
    public static final int payment_pw_auth_failed = 453378127;
    public static final int payment_results = 453378128;
    public static final int payment_setting = 453378129;
    public static final int payment_succeed = 453378130;
    public static final int payment_succeed_amount = 453378131;
    public static final int payment_tips = 453378132;
    public static final int please_choose_pay_channel = 453378133;
    public static final int please_open_camera = 453378134;
    public static final int pre_auth_pay_success = 453378135;
    public static final int pre_auth_result = 453378136;
    public static final int pre_auth_success = 453378137;
    public static final int prompt = 453378138;
    public static final int pull_off_headphones_to_retry = 453378139;
    public static final int qrcode = 453378223;
    public static final int quickpay = 453378140;
    public static final int quickpay_device_find_horn = 453378141;
    public static final int quickpay_device_horn_aim = 453378142;
    public static final int quickpay_device_horn_icon = 453378143;
    public static final int quickpay_device_horn_notblock = 453378144;
    /**
     * The ten keyboard digits are consecutive, so quickpay_keyboard_0 plus a digit gives that
     * digit's constant. For example, 453378145 + 7 = 453378152, which is quickpay_keyboard_7. The
     * decimal and ok constants follow at 453378155 and 453378156, and inserting a name between the
     * digits would break this arithmetic for any code that relies on it.
     */
    public static final int quickpay_keyboard_0 = 453378145;
    public static final int quickpay_keyboard_1 = 453378146;
    public static final int quickpay_keyboard_2 = 453378147;
    public static final int quickpay_keyboard_3 = 453378148;
    public static final int quickpay_keyboard_4 = 453378149;
    public static final int quickpay_keyboard_5 = 453378150;
    public static final int quickpay_keyboard_6 = 453378151;
    public static final int quickpay_keyboard_7 = 453378152;
    public static final int quickpay_keyboard_8 = 453378153;
    public static final int quickpay_keyboard_9 = 453378154;
    public static final int quickpay_keyboard_decimal = 453378155;
    public static final int quickpay_keyboard_ok = 453378156;
    public static final int rank_point_text = 453378157;
    public static final int rank_point_title_text = 453378158;
    public static final int rate_title_text = 453378159;
    public static final int rating_desc_text = 453378160;
    public static final int rating_text = 453378161;
    public static final int rating_text_right = 453378162;
    public static final int reason = 453378163;
    public static final int reason_hint = 453378164;
    public static final int receipt_detail = 453378165;
    public static final int refresh_barcode = 453378166;
    public static final int refresh_every_minute = 453378167;
    public static final int refresh_succeed = 453378168;
    public static final int refreshing = 453378169;
    public static final int replacement = 453378170;
    public static final int request_aa = 453378171;
    /**
     * retry, reward_fail and send_sound take 453378224, 453378225 and 453378226 in the later
     * block, so their values are far from alphabetical neighbours such as reward_success at
     * 453378172.
     */
    public static final int retry = 453378224;
    public static final int reward_fail = 453378225;
    public static final int reward_success = 453378172;
    public static final int reward_txt = 453378173;
    public static final int risk_hint_text = 453378174;
    public static final int rmb_cny = 453378175;
    public static final int rmb_yuan = 453378176;
    public static final int save_to_photo_album = 453378177;
    public static final int savings_card = 453378178;
    public static final int scan_code_to_transfer = 453378179;
    public static final int scan_pay = 453378180;
    public static final int scan_to_pay_to_me = 453378181;
    public static final int searching_for_nearby_beneficiary = 453378182;
    public static final int select_channel = 453378183;
    public static final int send = 453378184;
    public static final int send_sound = 453378226;
    public static final int set_amount = 453378185;
    public static final int setting_failed = 453378186;
    public static final int setting_succeed = 453378187;
    public static final int share = 453378188;
    public static final int share_desc = 453378189;
    public static final int share_fail = 453378190;
    public static final int share_success = 453378191;
    public static final int share_to_get_coupon = 453378192;
    public static final int show_barcode_num = 453378193;
    public static final int show_code_to_pay = 453378194;
    public static final int sound_pay = 453378195;
    public static final int switch_channel_tips = 453378196;
    public static final int sys_busy_click_to_retry = 453378197;
    public static final int sys_busy_try_later = 453378198;
    public static final int tail_number = 453378199;
    public static final int title_text = 453378200;
    public static final int to_pay_ask = 453378201;
    public static final int total_consumption_hint = 453378202;
    public static final int total_consumption_title = 453378203;
    public static final int trading_success = 453378204;
    public static final int transferMoney = 453378205;
    public static final int turn_off_onsitepay = 453378206;
    public static final int usage_tips = 453378207;
    public static final int user_guide = 453378208;
    /**
     * zhi_xiao_bao, at 453378209, ends the main block. A new constant needs a value not already
     * used here, such as 453378227 after send_sound, because two names that share a value cannot
     * be told apart by code that receives only the number.
     */
    public static final int zhi_xiao_bao = 453378209;
}
