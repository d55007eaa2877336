package com.ali.user.mobile.security.ui;

/**
 * Most strings follow name order from 2030370816 (account), but some do not. ant_group_brand is
 * 2030371010, and hideInput, hide_login_history, pwd_default_range and show_login_history take
 * 2030371011 to 2030371014, all after want_to_register at 2030371007. A field's neighbour in this
 * list is not necessarily its numeric neighbour.
 */
public final class R$string {
    public static final int account = 2030370816;
    public static final int agree = 2030370817;
    public static final int agree_insurance = 2030370818;
    public static final int alipayAccountHint = 2030370819;
    public static final int alipayLoginPassword = 2030370820;
    public static final int alipay_service_protocol = 2030370821;
    public static final int ant_group_brand = 2030371010;
    public static final int ant_protocol = 2030370822;
    public static final int bindIKnow = 2030370823;
    public static final int bind_alipayaccount = 2030370824;
    public static final int bind_now = 2030370825;
    public static final int bind_success = 2030370826;
    public static final int bind_success_tip = 2030370827;
    public static final int cancel_sel = 2030370828;
    public static final int carrier_auth_cancel = 2030370829;
    public static final int carrier_auth_confirm = 2030370830;
    public static final int carrier_auth_title = 2030370831;
    public static final int carrier_verifing = 2030370832;
    /**
     * Ordering is by character code, so changeAccountRegister (2030370833) precedes change_account
     * (2030370834), because uppercase letters sort before the underscore.
     */
    public static final int changeAccountRegister = 2030370833;
    public static final int change_account = 2030370834;
    public static final int china = 2030370835;
    public static final int choice_region_shortcut = 2030370836;
    public static final int choiceregion = 2030370837;
    public static final int clearInput = 2030370838;
    public static final int comfirm = 2030370839;
    public static final int confirm_cancel = 2030370840;
    public static final int conn_check_3g = 2030370841;
    public static final int conn_check_alipay = 2030370842;
    public static final int conn_check_wifi = 2030370843;
    public static final int conn_err_and_check = 2030370844;
    public static final int conn_reopen = 2030370845;
    public static final int continue_register = 2030370846;
    /**
     * The country_ entries carry a numeric code in the name but are sorted as text, so
     * country_1242 and country_1284 fall between country_1 and country_20. The ID 2030370848 for
     * country_1242 says nothing about the code itself.
     */
    public static final int country_1 = 2030370847;
    public static final int country_1242 = 2030370848;
    public static final int country_1284 = 2030370849;
    public static final int country_20 = 2030370850;
    public static final int country_212 = 2030370851;
    public static final int country_216 = 2030370852;
    public static final int country_234 = 2030370853;
    public static final int country_248 = 2030370854;
    public static final int country_27 = 2030370855;
    public static final int country_30 = 2030370856;
    public static final int country_31 = 2030370857;
    public static final int country_32 = 2030370858;
    public static final int country_33 = 2030370859;
    public static final int country_34 = 2030370860;
    public static final int country_351 = 2030370861;
    public static final int country_352 = 2030370862;
    public static final int country_353 = 2030370863;
    public static final int country_358 = 2030370864;
    public static final int country_359 = 2030370865;
    public static final int country_36 = 2030370866;
    public static final int country_370 = 2030370867;
    public static final int country_372 = 2030370868;
    public static final int country_375 = 2030370869;
    public static final int country_380 = 2030370870;
    public static final int country_381 = 2030370871;
    public static final int country_39 = 2030370872;
    public static final int country_40 = 2030370873;
    public static final int country_41 = 2030370874;
    public static final int country_43 = 2030370875;
    public static final int country_44 = 2030370876;
    public static final int country_45 = 2030370877;
    public static final int country_46 = 2030370878;
    public static final int country_47 = 2030370879;
    public static final int country_48 = 2030370880;
    public static final int country_49 = 2030370881;
    public static final int country_501 = 2030370882;
    public static final int country_507 = 2030370883;
    public static final int country_51 = 2030370884;
    public static final int country_52 = 2030370885;
    public static final int country_54 = 2030370886;
    public static final int country_55 = 2030370887;
    public static final int country_56 = 2030370888;
    public static final int country_57 = 2030370889;
    public static final int country_58 = 2030370890;
    public static final int country_60 = 2030370891;
    public static final int country_61 = 2030370892;
    public static final int country_62 = 2030370893;
    public static final int country_63 = 2030370894;
    public static final int country_64 = 2030370895;
    public static final int country_65 = 2030370896;
    public static final int country_66 = 2030370897;
    public static final int country_7 = 2030370898;
    public static final int country_81 = 2030370899;
    public static final int country_82 = 2030370900;
    public static final int country_84 = 2030370901;
    public static final int country_852 = 2030370902;
    public static final int country_853 = 2030370903;
    public static final int country_855 = 2030370904;
    /**
     * IDs are not an arithmetic function of the code. country_86 is 2030370905, and country_852 is
     * 2030370902, lower despite the larger number.
     */
    public static final int country_86 = 2030370905;
    public static final int country_886 = 2030370906;
    public static final int country_90 = 2030370907;
    public static final int country_91 = 2030370908;
    public static final int country_94 = 2030370909;
    public static final int country_960 = 2030370910;
    public static final int country_962 = 2030370911;
    public static final int country_966 = 2030370912;
    public static final int country_971 = 2030370913;
    public static final int country_972 = 2030370914;
    public static final int country_974 = 2030370915;
    public static final int country_976 = 2030370916;
    public static final int country_996 = 2030370917;
    /**
     * disagree (2030370918) resumes right after country_996 (2030370917), so the country block
     * occupies 71 consecutive IDs starting at 2030370847.
     */
    public static final int disagree = 2030370918;
    public static final int disagree_dialog = 2030370919;
    public static final int enter = 2030370920;
    public static final int enterWallet = 2030370921;
    public static final int error_highlight = 2030370922;
    public static final int face_login = 2030370923;
    public static final int find_login_password = 2030370924;
    public static final int forget_password = 2030370925;
    public static final int hideInput = 2030371011;
    public static final int hide_login_history = 2030371012;
    public static final int identify_verify_realname = 2030370926;
    public static final int identify_verify_tip = 2030370927;
    public static final int identity_idcard_hint_tip = 2030370928;
    public static final int identity_verify_confirm = 2030370929;
    public static final int identity_verify_idcard = 2030370930;
    public static final int identity_verify_info_protection = 2030370931;
    public static final int iknow = 2030370932;
    public static final int inputAccount = 2030370933;
    public static final int insurance_name = 2030370934;
    public static final int isMineLoginImmediate = 2030370935;
    public static final int lisence_content_first = 2030370936;
    public static final int lisence_content_second = 2030370937;
    public static final int lisence_content_third = 2030370938;
    public static final int lisence_title = 2030370939;
    public static final int loggining = 2030370940;
    public static final int login = 2030370941;
    public static final int loginAnother = 2030370942;
    public static final int loginImmediate = 2030370943;
    public static final int loginProblems = 2030370944;
    public static final int login_error = 2030370945;
    public static final int login_face_2g_msg = 2030370946;
    public static final int login_face_2g_ok = 2030370947;
    public static final int login_face_2g_pwd = 2030370948;
    public static final int login_query_pwd_tip = 2030370949;
    public static final int make_sure_you_own = 2030370950;
    public static final int more = 2030370951;
    public static final int newUserRegister = 2030370952;
    public static final int not_same_person = 2030370953;
    public static final int password = 2030370954;
    public static final int password_login = 2030370955;
    public static final int permission_grant = 2030370956;
    public static final int phoneNumber = 2030370957;
    public static final int please_use_other_login = 2030370958;
    public static final int protocol = 2030370959;
    public static final int protocol_need_check = 2030370960;
    public static final int pwd_default_range = 2030371013;
    public static final int qr_code_login = 2030370961;
    /**
     * reg_continue and reg_login are listed beside reg_exist_title but hold 2030371008 and
     * 2030371009, past the end of the ordered run.
     */
    public static final int reg_continue = 2030371008;
    public static final int reg_exist_title = 2030370962;
    public static final int reg_login = 2030371009;
    public static final int reg_manual_sms_error = 2030370963;
    public static final int reg_manual_sms_missed = 2030370964;
    public static final int reg_manual_sms_resend = 2030370965;
    public static final int reg_manual_sms_time = 2030370966;
    public static final int reg_manual_sms_tip = 2030370967;
    public static final int reg_manual_sms_title = 2030370968;
    public static final int reg_phone_hint = 2030370969;
    public static final int reg_phone_protocol = 2030370970;
    public static final int reg_phone_protocol_with_check = 2030370971;
    public static final int reg_pwd_error = 2030370972;
    public static final int reg_pwd_hint = 2030370973;
    public static final int reg_pwd_sub_title = 2030370974;
    public static final int reg_pwd_supply = 2030370975;
    public static final int reg_pwd_title = 2030370976;
    public static final int reg_read_sms_doing = 2030370977;
    public static final int reg_read_sms_title = 2030370978;
    public static final int registNew = 2030370979;
    public static final int registNewAccount = 2030370980;
    public static final int regist_now = 2030370981;
    public static final int register_password_error = 2030370982;
    public static final int reigsterSuccess = 2030370983;
    public static final int reinput = 2030370984;
    public static final int security_checking = 2030370985;
    public static final int security_logining = 2030370986;
    public static final int setting_pay_password = 2030370987;
    public static final int showInput = 2030370988;
    public static final int show_login_history = 2030371014;
    public static final int six_password_tip = 2030370989;
    public static final int sms_login = 2030370990;
    public static final int sms_send = 2030370991;
    public static final int sms_verify_alert = 2030370992;
    public static final int system_error = 2030370993;
    public static final int system_error_try_later = 2030370994;
    public static final int taobao_auth_fail_tip = 2030370995;
    public static final int taobao_auth_login = 2030370996;
    public static final int taobao_protocol = 2030370997;
    public static final int taobao_sso_login_tip = 2030370998;
    public static final int text_phone_register = 2030370999;
    public static final int title_back = 2030371000;
    public static final int title_punctuation = 2030371001;
    public static final int try_face_login_retry_once = 2030371002;
    public static final int use_follow_service = 2030371003;
    public static final int use_password_login = 2030371004;
    public static final int verify_identity_fail = 2030371005;
    public static final int wait = 2030371006;
    public static final int want_to_register = 2030371007;
}
