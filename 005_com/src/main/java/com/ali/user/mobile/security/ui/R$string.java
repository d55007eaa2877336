package com.ali.user.mobile.security.ui;

/**
 * String resource ids, resolved with Context.getString or passed to setText(int). These are
 * compile-time constants, so javac copies each value into every class that uses it. After a value
 * changes, every user must be recompiled, or it keeps the old number.
 */
public final class R$string
{

    /**
     * Many names here recur in other R classes with other numbers. For example, password is
     * 2030174258 in R$drawable, nextStep is 2030305351 in R$id, and complete_identity_info is
     * 2030239766 in R$layout. A string lookup must use the R$string field.
     */
    public static final int account = 2030501888;
    public static final int password = 2030501889;
    public static final int getCheckCode = 2030501891;
    public static final int rightCheckCode = 2030501890;
    public static final int checkCodeLoading = 2030501892;
    public static final int input_phone = 2030501894;
    public static final int input_phone_china = 2030501895;
    public static final int input_phone_num = 2030501896;
    public static final int input_alipay_nick = 2030501897;
    public static final int alipayuserloginTitle = 2030501898;
    public static final int taobaouserloginTitle = 2030501899;
    public static final int inputPwdHint = 2030501900;
    public static final int loginPasswordFlag = 2030501901;
    public static final int newLoginPasswordFlag = 2030501902;
    public static final int payPasswordFlag = 2030501903;
    public static final int app_name = 2030501893;
    public static final int for_alipay_login = 2030501904;
    public static final int for_alipay_payment = 2030501905;
    public static final int accountFlag = 2030501906;
    public static final int alipayAccountHint = 2030501907;
    public static final int taobaoAccountHint = 2030501908;
    public static final int login = 2030501909;
    public static final int registNew = 2030501910;
    public static final int fulfilPhoneNum = 2030501911;
    public static final int alipayLogin = 2030501913;
    public static final int taobaoLogin = 2030501912;
    public static final int passwordHint = 2030501914;
    public static final int alipayLoginPassword = 2030501915;
    public static final int taobaoLoginPassword = 2030501916;
    public static final int close = 2030501917;
    /**
     * check_camera_permission sits among the early fields but holds 2030502043, near the top of
     * the range. Never derive one string id from a neighbouring field.
     */
    public static final int check_camera_permission = 2030502043;
    public static final int smsCodeInput = 2030501918;
    public static final int smsForMobileTip = 2030501919;
    public static final int smsForMobileTipEx = 2030501920;
    public static final int sms_tip_highlight = 2030501921;
    public static final int smsChangeBindPhone = 2030501922;
    public static final int sendCheckCode = 2030501924;
    public static final int checkCodeText = 2030501923;
    public static final int timeAfter = 2030501926;
    public static final int resendCheckCode = 2030501927;
    public static final int nextStep = 2030501928;
    public static final int submit = 2030501929;
    public static final int register_password_error = 2030501930;
    public static final int error_highlight = 2030501931;
    public static final int bind_alipayaccount = 2030501932;
    public static final int bind_taobaoaccount = 2030501933;
    public static final int bind_alipay_tip = 2030501934;
    public static final int bind_taobao_tip = 2030501935;
    public static final int comfirmBind = 2030501936;
    public static final int complete_identity_info = 2030501937;
    public static final int completed = 2030501947;
    public static final int login_error = 2030502025;
    public static final int verify_identity_fail = 2030502023;
    public static final int system_error_try_later = 2030502024;
    public static final int system_error = 2030502026;
    public static final int network_error_interupted = 2030502032;
    public static final int network_error_retry = 2030502028;
    public static final int network_error_check_network = 2030502029;
    public static final int server_error_wait_retry = 2030502031;
    public static final int network_error_wait_retry = 2030502030;
    public static final int network_error_ssl_error = 2030502033;
    public static final int user_agent = 2030502034;
    public static final int displayPassword = 2030502035;
    public static final int loginProblems = 2030501960;
    public static final int password_login = 2030501961;
    public static final int face_login = 2030501963;
    public static final int language_switch = 2030501965;
    public static final int more = 2030501966;
    public static final int security_center = 2030501967;
    public static final int bind_title = 2030501968;
    public static final int bindTaobaoBindPhone = 2030501969;
    public static final int bindFail = 2030501970;
    public static final int bindFailTip = 2030501971;
    public static final int toBind = 2030501972;
    public static final int bindIKnow = 2030501973;
    public static final int bind_success = 2030501974;
    public static final int bind_success_tip = 2030501975;
    /**
     * iKnow (2030501977) and iknow (2030501995) are two different entries. Java names are
     * case-sensitive, so the wrong case silently picks the other string.
     */
    public static final int iKnow = 2030501977;
    public static final int loading = 2030501976;
    public static final int alipayNick = 2030501984;
    public static final int choiceregion = 2030501980;
    public static final int region = 2030501981;
    public static final int phoneNumber = 2030501983;
    public static final int china = 2030501982;
    public static final int alipay_protocol = 2030501988;
    public static final int comfirm = 2030501946;
    public static final int yes = 2030501949;
    public static final int no = 2030501950;
    public static final int webview_back_msg = 2030501948;
    public static final int forgetPassword = 2030501951;
    public static final int emailRegister = 2030501998;
    public static final int taobao_protocol = 2030501989;
    public static final int phone_wrong = 2030501990;
    public static final int confirm_phone_title = 2030501991;
    public static final int confirm_phone_msg = 2030501992;
    public static final int confirm_ok = 2030501993;
    public static final int confirm_cancel = 2030501994;
    public static final int registerLoginPassword = 2030501985;
    public static final int checkBoxText = 2030501986;
    /**
     * alipay_pro, taobao_pro and alipay_taobao_pro are three separate entries with unrelated
     * values (2030502040, 2030502000, 2030502041).
     */
    public static final int alipay_pro = 2030502040;
    public static final int taobao_pro = 2030502000;
    public static final int default_region = 2030501996;
    public static final int dologin = 2030501999;
    public static final int iknow = 2030501995;
    public static final int reregister = 2030501997;
    public static final int choice_region_shortcut = 2030502022;
    public static final int title_back = 2030502001;
    public static final int name = 2030502002;
    public static final int identity = 2030502004;
    public static final int identityNum = 2030502005;
    public static final int identityNumTip = 2030502006;
    public static final int identityVerify = 2030502007;
    public static final int identityVerifyTip = 2030502008;
    public static final int identityVerifyTip2 = 2030502010;
    public static final int comfirmAndSubmit = 2030502009;
    public static final int enterWallet = 2030502012;
    public static final int reigsterSuccess = 2030502011;
    public static final int insurance_name = 2030502014;
    public static final int agree_insurance = 2030502013;
    public static final int realName = 2030502003;
    public static final int alipay_service_protocol = 2030502017;
    public static final int wait = 2030502018;
    public static final int send_error = 2030502015;
    public static final int next_time_login = 2030502016;
    public static final int use_follow_service = 2030502021;
    public static final int enter = 2030502019;
    public static final int sms_verify_alert = 2030502020;
    public static final int loginImmediate = 2030501954;
    public static final int loginDirect = 2030501955;
    public static final int loginAnother = 2030501953;
    public static final int taobao_sso_login_tip = 2030501952;
    public static final int sms_login = 2030502050;
    public static final int problems = 2030502049;
    public static final int reinput = 2030502048;
    public static final int find_login_password = 2030502046;
    public static final int use_password_login = 2030501962;
    public static final int find_login_password2 = 2030502047;
    public static final int use_face_login = 2030501964;
    public static final int safety_insurance_tip = 2030501945;
    public static final int setting_login_password = 2030501938;
    public static final int setting_password = 2030501939;
    public static final int setting_pay_password = 2030502036;
    public static final int ali_user_login_set_login_password_tip = 2030501941;
    public static final int double_password_tip = 2030501942;
    public static final int new_login_password_tip = 2030501943;
    public static final int six_password_tip = 2030501944;
    public static final int pay_password_tip = 2030501940;
    public static final int continue_register = 2030502053;
    public static final int input_password = 2030502055;
    public static final int want_to_register = 2030502052;
    public static final int loggining = 2030502054;
    public static final int dial = 2030502051;
    public static final int permission_grant = 2030502058;
    public static final int alipay_id_info_security_tip = 2030502074;
    public static final int alipay_input_self_idinfo_tip = 2030502072;
    public static final int alipay_insurance_sure = 2030502071;
    public static final int alipay_auto_input_sms_code = 2030502070;
    public static final int alipay_use_rare_words = 2030502073;
    public static final int no_available_image_app = 2030502044;
    public static final int no_available_camera_app = 2030502045;
    public static final int register_complete_tips = 2030502042;
    public static final int cancel_sel = 2030502059;
    public static final int save_sel = 2030502060;
    public static final int upload_avatar = 2030502061;
    public static final int upload_avatar_success = 2030502062;
    public static final int sd_card_unavailable = 2030502064;
    public static final int srcnotsupported = 2030502063;
    public static final int try_face_login_error = 2030502065;
    public static final int try_face_login = 2030502066;
    public static final int try_face_login_fail = 2030502067;
    public static final int try_face_login_retry = 2030502068;
    public static final int try_face_login_over_default = 2030502069;
    public static final int avatar_from_album = 2030501978;
    public static final int avatar_from_camera = 2030501979;
    public static final int agree = 2030502056;
    public static final int alipay_taobao_pro = 2030502041;
    public static final int changeAccountRegister = 2030501958;
    public static final int confirm_can_not_get_country_code_msg = 2030502039;
    public static final int confirm_register_account_msg = 2030502038;
    public static final int confirm_sixpay_register_account_msg = 2030502037;
    public static final int disagree = 2030502057;
    public static final int isMineLoginImmediate = 2030501957;
    public static final int mobile_checkCode = 2030501925;
    public static final int network_error = 2030502027;
    public static final int notMineContiRegister = 2030501956;
    public static final int protocol = 2030501987;
    public static final int useEmailRegister = 2030501959;
}
