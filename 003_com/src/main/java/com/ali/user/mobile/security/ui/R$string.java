package com.ali.user.mobile.security.ui;

/**
 * String IDs use package byte 0x79 and type byte 0x05, with the entry index in the low 16 bits.
 * Resources.getString throws Resources.NotFoundException when the packaged table has no such
 * entry, so these values and the resource table must come from the same build. Because each field
 * is a compile-time constant, classes that read it keep the number they were built with. A changed
 * value here therefore has no effect until those classes are rebuilt too.
 */
public final class R$string {
	public static final int account = 0x79050000;
	public static final int agree = 0x79050001;
	public static final int agree_insurance = 0x79050002;
	public static final int alipayAccountHint = 0x79050003;
	public static final int alipayLoginPassword = 0x79050004;
	public static final int alipay_service_protocol = 0x79050005;
	/**
	 * ant_group_brand, hideInput and pwd_default_range hold the last three entries, 0xaf to 0xb1,
	 * although they sit among the other names alphabetically. Value order here is not name order,
	 * so do not assume a field lower in the list has a higher ID.
	 */
	public static final int ant_group_brand = 0x790500af;
	public static final int avatar_crop_image_use = 0x79050006;
	public static final int bindIKnow = 0x79050007;
	public static final int bind_alipayaccount = 0x79050008;
	public static final int bind_now = 0x79050009;
	public static final int bind_success = 0x7905000a;
	public static final int bind_success_tip = 0x7905000b;
	public static final int cancel_sel = 0x7905000c;
	public static final int changeAccountRegister = 0x7905000d;
	public static final int change_account = 0x7905000e;
	public static final int china = 0x7905000f;
	public static final int choice_region_shortcut = 0x79050010;
	public static final int choiceregion = 0x79050011;
	public static final int clearInput = 0x79050012;
	public static final int comfirm = 0x79050013;
	public static final int confirm_cancel = 0x79050014;
	public static final int conn_check_3g = 0x79050015;
	public static final int conn_check_alipay = 0x79050016;
	public static final int conn_check_wifi = 0x79050017;
	public static final int conn_err_and_check = 0x79050018;
	public static final int conn_reopen = 0x79050019;
	public static final int continue_register = 0x7905001a;
	/**
	 * Each country_ field is a separate string entry, and the digits are only part of the field
	 * name; nothing in this class turns them into a number. Entries follow text order of the
	 * names, not numeric order. For example, country_1 is 0x1b, country_1242 is 0x1c, country_1284
	 * is 0x1d, and only then country_20 at 0x1e. The same applies further down, where country_7 at
	 * 0x4e comes after country_66 at 0x4d.
	 */
	public static final int country_1 = 0x7905001b;
	public static final int country_1242 = 0x7905001c;
	public static final int country_1284 = 0x7905001d;
	public static final int country_20 = 0x7905001e;
	public static final int country_212 = 0x7905001f;
	public static final int country_216 = 0x79050020;
	public static final int country_234 = 0x79050021;
	public static final int country_248 = 0x79050022;
	public static final int country_27 = 0x79050023;
	public static final int country_30 = 0x79050024;
	public static final int country_31 = 0x79050025;
	public static final int country_32 = 0x79050026;
	public static final int country_33 = 0x79050027;
	public static final int country_34 = 0x79050028;
	public static final int country_351 = 0x79050029;
	public static final int country_352 = 0x7905002a;
	public static final int country_353 = 0x7905002b;
	public static final int country_358 = 0x7905002c;
	public static final int country_359 = 0x7905002d;
	public static final int country_36 = 0x7905002e;
	public static final int country_370 = 0x7905002f;
	public static final int country_372 = 0x79050030;
	public static final int country_375 = 0x79050031;
	public static final int country_380 = 0x79050032;
	public static final int country_381 = 0x79050033;
	public static final int country_39 = 0x79050034;
	public static final int country_40 = 0x79050035;
	public static final int country_41 = 0x79050036;
	public static final int country_43 = 0x79050037;
	public static final int country_44 = 0x79050038;
	public static final int country_45 = 0x79050039;
	public static final int country_46 = 0x7905003a;
	public static final int country_47 = 0x7905003b;
	public static final int country_48 = 0x7905003c;
	public static final int country_49 = 0x7905003d;
	public static final int country_501 = 0x7905003e;
	public static final int country_507 = 0x7905003f;
	public static final int country_51 = 0x79050040;
	public static final int country_52 = 0x79050041;
	public static final int country_54 = 0x79050042;
	public static final int country_55 = 0x79050043;
	public static final int country_56 = 0x79050044;
	public static final int country_57 = 0x79050045;
	public static final int country_58 = 0x79050046;
	public static final int country_60 = 0x79050047;
	public static final int country_61 = 0x79050048;
	public static final int country_62 = 0x79050049;
	public static final int country_63 = 0x7905004a;
	public static final int country_64 = 0x7905004b;
	public static final int country_65 = 0x7905004c;
	public static final int country_66 = 0x7905004d;
	public static final int country_7 = 0x7905004e;
	public static final int country_81 = 0x7905004f;
	public static final int country_82 = 0x79050050;
	public static final int country_84 = 0x79050051;
	public static final int country_852 = 0x79050052;
	public static final int country_853 = 0x79050053;
	public static final int country_855 = 0x79050054;
	public static final int country_86 = 0x79050055;
	public static final int country_886 = 0x79050056;
	public static final int country_90 = 0x79050057;
	public static final int country_91 = 0x79050058;
	public static final int country_94 = 0x79050059;
	public static final int country_960 = 0x7905005a;
	public static final int country_962 = 0x7905005b;
	public static final int country_966 = 0x7905005c;
	public static final int country_971 = 0x7905005d;
	public static final int country_972 = 0x7905005e;
	public static final int country_974 = 0x7905005f;
	public static final int country_976 = 0x79050060;
	public static final int country_996 = 0x79050061;
	public static final int disagree = 0x79050062;
	public static final int enter = 0x79050063;
	public static final int enterWallet = 0x79050064;
	public static final int error_highlight = 0x79050065;
	public static final int face_login = 0x79050066;
	public static final int find_login_password = 0x79050067;
	public static final int forget_password = 0x79050068;
	public static final int hideInput = 0x790500b0;
	public static final int iknow = 0x79050069;
	public static final int inputAccount = 0x7905006a;
	public static final int insurance_name = 0x7905006b;
	public static final int isMineLoginImmediate = 0x7905006c;
	public static final int loggining = 0x7905006d;
	public static final int login = 0x7905006e;
	public static final int loginAnother = 0x7905006f;
	public static final int loginImmediate = 0x79050070;
	public static final int loginProblems = 0x79050071;
	public static final int login_error = 0x79050072;
	public static final int login_face_2g_msg = 0x79050073;
	public static final int login_face_2g_ok = 0x79050074;
	public static final int login_face_2g_pwd = 0x79050075;
	public static final int login_query_pwd_tip = 0x79050076;
	public static final int make_sure_you_own = 0x79050077;
	public static final int more = 0x79050078;
	public static final int newUserRegister = 0x79050079;
	public static final int no_camera_app = 0x7905007a;
	public static final int no_camera_permission = 0x7905007b;
	public static final int no_image_app = 0x7905007c;
	public static final int not_same_person = 0x7905007d;
	public static final int password = 0x7905007e;
	public static final int password_login = 0x7905007f;
	public static final int permission_grant = 0x79050080;
	public static final int phoneNumber = 0x79050081;
	public static final int please_use_other_login = 0x79050082;
	public static final int protocol = 0x79050083;
	public static final int pwd_default_range = 0x790500b1;
	public static final int reg_exist_title = 0x79050084;
	public static final int reg_manual_sms_error = 0x79050085;
	public static final int reg_manual_sms_missed = 0x79050086;
	public static final int reg_manual_sms_resend = 0x79050087;
	public static final int reg_manual_sms_time = 0x79050088;
	public static final int reg_manual_sms_tip = 0x79050089;
	public static final int reg_manual_sms_title = 0x7905008a;
	public static final int reg_phone_hint = 0x7905008b;
	public static final int reg_phone_protocol = 0x7905008c;
	public static final int reg_pwd_error = 0x7905008d;
	public static final int reg_pwd_hint = 0x7905008e;
	public static final int reg_pwd_sub_title = 0x7905008f;
	public static final int reg_pwd_supply = 0x79050090;
	public static final int reg_pwd_title = 0x79050091;
	public static final int reg_read_sms_doing = 0x79050092;
	public static final int reg_read_sms_title = 0x79050093;
	public static final int registNew = 0x79050094;
	public static final int registNewAccount = 0x79050095;
	public static final int regist_now = 0x79050096;
	public static final int register_password_error = 0x79050097;
	public static final int reigsterSuccess = 0x79050098;
	public static final int reinput = 0x79050099;
	public static final int setting_pay_password = 0x7905009a;
	public static final int showInput = 0x7905009b;
	public static final int six_password_tip = 0x7905009c;
	public static final int sms_login = 0x7905009d;
	public static final int sms_send = 0x7905009e;
	public static final int sms_verify_alert = 0x7905009f;
	public static final int srcnotsupported = 0x790500a0;
	public static final int system_error = 0x790500a1;
	public static final int system_error_try_later = 0x790500a2;
	public static final int taobao_auth_fail_tip = 0x790500a3;
	public static final int taobao_auth_login = 0x790500a4;
	public static final int taobao_protocol = 0x790500a5;
	public static final int taobao_sso_login_tip = 0x790500a6;
	public static final int text_phone_register = 0x790500a7;
	public static final int title_back = 0x790500a8;
	public static final int try_face_login_retry_once = 0x790500a9;
	public static final int use_follow_service = 0x790500aa;
	public static final int use_password_login = 0x790500ab;
	public static final int verify_identity_fail = 0x790500ac;
	public static final int wait = 0x790500ad;
	public static final int want_to_register = 0x790500ae;
}
