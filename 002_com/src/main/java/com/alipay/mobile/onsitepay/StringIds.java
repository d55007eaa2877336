/*
 * Gathers 197 named int constants with no methods and no state, so other code can refer to each
 * value by name instead of writing the number. The names are listed in ASCII order, with
 * capitalised names first. The values 1812332544 to 1812332721 follow that order without gaps.
 * Nineteen names take the later values 1812332722 to 1812332740 and sit among the rest. Because
 * both runs step by one and do not overlap, no two constants share a value.
 */
package com.alipay.mobile.onsitepay;

/**
 * Each field is static final int with a constant initializer, so Java copies its value into every
 * class that reads it. Changing a number here does not reach callers that are already compiled
 * until they are rebuilt. The values can also serve as switch case labels. Marking the class final
 * only blocks subclassing; the implicit public constructor still allows an empty instance to be
 * created.
 */
public final class StringIds {
    /**
     * Cancel and cancel are separate constants, 1812332544 and 1812332568. The capital letter
     * alone decides which value a caller gets, so keep the case exactly when copying a name.
     */
    public static final int Cancel = 1812332544;
    public static final int CreatePayTradeInfo = 1812332545;
    /**
     * Three similar names hold three different values: Ensure is 1812332546, Ensure2 is 1812332547
     * and lowercase ensure is 1812332593.
     */
    public static final int Ensure = 1812332546;
    public static final int Ensure2 = 1812332547;
    public static final int WarngingString = 1812332548;
    /**
     * aa_desc_text is the first lowercase name and takes 1812332549, one past WarngingString at
     * 1812332548, the last capitalised name.
     */
    public static final int aa_desc_text = 1812332549;
    public static final int aa_text = 1812332550;
    public static final int activate_device = 1812332551;
    public static final int activity_help = 1812332552;
    public static final int activity_help_tips = 1812332553;
    public static final int add_bank_card = 1812332554;
    public static final int add_card = 1812332555;
    public static final int add_that_money = 1812332556;
    public static final int add_to_be_friend = 1812332557;
    public static final int advertisement_sep_text = 1812332558;
    public static final int alipay = 1812332559;
    public static final int already_rewarded = 1812332560;
    public static final int ammount_hint = 1812332561;
    public static final int ammount_setting = 1812332562;
    public static final int amount = 1812332563;
    /**
     * app_name opens the late run of values. It holds 1812332723 even though amount, just above
     * it, holds 1812332563. The names asterisk, back, barcode and buy_now continue that run at
     * 1812332724 to 1812332727. Each number is written out in full, so inserting a name never
     * shifts the other values.
     */
    public static final int app_name = 1812332723;
    public static final int asterisk = 1812332724;
    public static final int back = 1812332725;
    public static final int barcode = 1812332726;
    /**
     * barcode_pay resumes the main run at 1812332564, one past amount, skipping the late-run names
     * placed between them.
     */
    public static final int barcode_pay = 1812332564;
    public static final int before_pay_notice = 1812332565;
    public static final int bus_code = 1812332566;
    public static final int buy_now = 1812332727;
    public static final int call_quick_device_authentication_failed = 1812332567;
    public static final int cancel = 1812332568;
    public static final int certified_immediately = 1812332569;
    public static final int certified_know = 1812332570;
    public static final int certified_tip = 1812332571;
    public static final int change = 1812332572;
    public static final int change_channel_priority_failed = 1812332573;
    public static final int change_channel_priority_succ = 1812332574;
    public static final int click_to_retry = 1812332575;
    public static final int close_hint = 1812332576;
    public static final int come_to_an_evaluation = 1812332577;
    public static final int complete = 1812332578;
    public static final int confirmation_of_payment = 1812332579;
    public static final int consumer_equity_area_title = 1812332580;
    public static final int consumer_rating_area_title = 1812332581;
    public static final int create_barcode_shortcut = 1812332582;
    public static final int credit_card = 1812332583;
    public static final int cutoff_details = 1812332584;
    public static final int device_authentication_failed = 1812332585;
    public static final int device_authentication_succed = 1812332586;
    /**
     * display_channel_tips and dont_show_again hold 1812332728 and 1812332729 from the late run.
     * elimination_amount then resumes the main run at 1812332587, one past
     * device_authentication_succed.
     */
    public static final int display_channel_tips = 1812332728;
    public static final int dont_show_again = 1812332729;
    public static final int elimination_amount = 1812332587;
    public static final int enable_gesture = 1812332588;
    public static final int enable_gesture_tips = 1812332589;
    public static final int enable_gesture_title = 1812332590;
    public static final int enable_insurance = 1812332591;
    public static final int enable_insurance_tips = 1812332592;
    public static final int ensure = 1812332593;
    public static final int face2face_pay_pay = 1812332594;
    public static final int face2face_shou_shou = 1812332595;
    public static final int facepay_secure_tips = 1812332730;
    public static final int fail = 1812332596;
    public static final int feed_back_text = 1812332597;
    public static final int go_request_money = 1812332731;
    public static final int gray_code_action = 1812332732;
    public static final int gray_code_tips = 1812332733;
    public static final int has_been_updated = 1812332598;
    public static final int has_pay_success = 1812332599;
    public static final int help = 1812332734;
    public static final int hint_top = 1812332600;
    public static final int hint_top_detail = 1812332601;
    public static final int i_see = 1812332602;
    public static final int immediately_open = 1812332603;
    public static final int inputPaymentErr = 1812332604;
    public static final int input_amount_error_try_again = 1812332605;
    public static final int input_pwd_to_open_onsite_pay = 1812332606;
    public static final int loading = 1812332607;
    public static final int lunch_amount = 1812332608;
    /**
     * The four member_ names hold 1812332609 to 1812332612 in name order. Their numeric order
     * therefore follows the spelling of the names and nothing else.
     */
    public static final int member_diamond = 1812332609;
    public static final int member_golden = 1812332610;
    public static final int member_platinum = 1812332611;
    public static final int member_primary = 1812332612;
    public static final int money_amount = 1812332613;
    public static final int more = 1812332735;
    public static final int need_log_in = 1812332614;
    public static final int networbusy = 1812332615;
    public static final int network_can_not_connect = 1812332616;
    public static final int network_exception_please_check = 1812332617;
    public static final int network_exception_try_again = 1812332618;
    public static final int no_discount_cost_hint = 1812332619;
    public static final int no_discount_cost_title = 1812332620;
    public static final int no_network_pay_tips = 1812332621;
    public static final int not_support_sonic = 1812332622;
    public static final int not_support_sonic2 = 1812332623;
    public static final int nowloading = 1812332624;
    public static final int online_sales_content_desc = 1812332736;
    public static final int onsite_pay = 1812332625;
    public static final int open_payment = 1812332626;
    public static final int open_shopping_whithout_netwok = 1812332627;
    public static final int original_price = 1812332628;
    /**
     * original_price_and_save takes 1812332722, one past zhi_xiao_bao at the end of the main run.
     * It starts the late block rather than following original_price at 1812332628, and pay_success
     * continues the main run at 1812332629.
     */
    public static final int original_price_and_save = 1812332722;
    public static final int pay_success = 1812332629;
    public static final int payee_no_network_use_barcode = 1812332630;
    public static final int payment_code = 1812332631;
    public static final int payment_detail = 1812332632;
    public static final int payment_pw_auth_failed = 1812332633;
    public static final int payment_results = 1812332634;
    public static final int payment_setting = 1812332635;
    public static final int payment_succeed = 1812332636;
    public static final int payment_succeed_amount = 1812332637;
    public static final int payment_tips = 1812332638;
    public static final int please_choose_pay_channel = 1812332639;
    public static final int please_open_camera = 1812332640;
    public static final int pre_auth_pay_success = 1812332641;
    public static final int pre_auth_result = 1812332642;
    public static final int pre_auth_success = 1812332643;
    public static final int problem_feedback = 1812332644;
    public static final int prompt = 1812332645;
    public static final int pull_off_headphones_to_retry = 1812332646;
    public static final int qrcode = 1812332737;
    public static final int quickpay = 1812332647;
    public static final int quickpay_device_find_horn = 1812332648;
    public static final int quickpay_device_horn_aim = 1812332649;
    public static final int quickpay_device_horn_icon = 1812332650;
    public static final int quickpay_device_horn_notblock = 1812332651;
    /**
     * The ten digit keys run from 1812332652 to 1812332661 in steps of one, so quickpay_keyboard_0
     * plus d equals the constant for digit d. For example, 1812332652 + 7 gives 1812332659, the
     * value of quickpay_keyboard_7.
     */
    public static final int quickpay_keyboard_0 = 1812332652;
    public static final int quickpay_keyboard_1 = 1812332653;
    public static final int quickpay_keyboard_2 = 1812332654;
    public static final int quickpay_keyboard_3 = 1812332655;
    public static final int quickpay_keyboard_4 = 1812332656;
    public static final int quickpay_keyboard_5 = 1812332657;
    public static final int quickpay_keyboard_6 = 1812332658;
    public static final int quickpay_keyboard_7 = 1812332659;
    public static final int quickpay_keyboard_8 = 1812332660;
    public static final int quickpay_keyboard_9 = 1812332661;
    /**
     * decimal and ok follow digit 9 directly at 1812332662 and 1812332663. These are offsets 10
     * and 11 from quickpay_keyboard_0, so an offset below 10 marks a digit key.
     */
    public static final int quickpay_keyboard_decimal = 1812332662;
    public static final int quickpay_keyboard_ok = 1812332663;
    public static final int rank_point_text = 1812332664;
    public static final int rank_point_title_text = 1812332665;
    public static final int rate_title_text = 1812332666;
    public static final int rating_desc_text = 1812332667;
    public static final int rating_text = 1812332668;
    public static final int rating_text_right = 1812332669;
    public static final int reason = 1812332670;
    public static final int reason_hint = 1812332671;
    public static final int receipt_detail = 1812332672;
    public static final int refresh_barcode = 1812332673;
    public static final int refresh_every_minute = 1812332674;
    public static final int refresh_succeed = 1812332675;
    public static final int refreshing = 1812332676;
    public static final int replacement = 1812332677;
    public static final int request_aa = 1812332678;
    public static final int retry = 1812332738;
    public static final int reward_fail = 1812332739;
    public static final int reward_success = 1812332679;
    public static final int reward_txt = 1812332680;
    public static final int risk_hint_text = 1812332681;
    /**
     * rmb_cny and rmb_yuan are adjacent, at 1812332682 and 1812332683.
     */
    public static final int rmb_cny = 1812332682;
    public static final int rmb_yuan = 1812332683;
    public static final int save_to_photo_album = 1812332684;
    public static final int savings_card = 1812332685;
    public static final int scan_code_to_transfer = 1812332686;
    public static final int scan_pay = 1812332687;
    public static final int scan_to_pay_to_me = 1812332688;
    public static final int searching_for_nearby_beneficiary = 1812332689;
    public static final int select_channel = 1812332690;
    public static final int send = 1812332691;
    /**
     * send_sound holds 1812332740, the highest value in the table and the last step of the late
     * run.
     */
    public static final int send_sound = 1812332740;
    public static final int set_amount = 1812332692;
    public static final int setting_failed = 1812332693;
    public static final int setting_succeed = 1812332694;
    public static final int share = 1812332695;
    public static final int share_desc = 1812332696;
    public static final int share_fail = 1812332697;
    public static final int share_success = 1812332698;
    public static final int share_to_get_coupon = 1812332699;
    public static final int show_barcode_num = 1812332700;
    public static final int show_code_to_pay = 1812332701;
    public static final int sound_pay = 1812332702;
    public static final int success = 1812332703;
    public static final int switch_channel_tips = 1812332704;
    public static final int sys_busy_click_to_retry = 1812332705;
    public static final int sys_busy_try_later = 1812332706;
    public static final int tail_number = 1812332707;
    public static final int title_text = 1812332708;
    public static final int to_pay_ask = 1812332709;
    public static final int total_consumption_hint = 1812332710;
    public static final int total_consumption_title = 1812332711;
    public static final int trading_success = 1812332712;
    public static final int transferMoney = 1812332713;
    public static final int try_again = 1812332714;
    public static final int turn_off_onsitepay = 1812332715;
    public static final int turn_off_onsitepay_dialog = 1812332716;
    public static final int turn_off_onsitepay_fail = 1812332717;
    public static final int usage_tips = 1812332718;
    public static final int user_guide = 1812332719;
    public static final int verify_pwd_tips = 1812332720;
    /**
     * zhi_xiao_bao holds 1812332721, the highest value of the main run and the last name in the
     * listing.
     */
    public static final int zhi_xiao_bao = 1812332721;
}
