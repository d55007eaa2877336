/*
 * Defines registration result codes, mostly ints, with a few string keys and one string flag mixed
 * in. No int repeats within the class, but 2003, 5018 and 5019 match string codes in LoginResult
 * by digits only. An int never equals a String, so each code must be compared in its own type.
 */
package com.ali.user.mobile;

/**
 * 注册页面带入手机号的返回码
 */
public final class AliuserConstants$RegistResult {

    /* 调整返回码定义 begin */

    /** session超时 */
    public static final int TOKEN_INVALID = 207;

    /** 电信校验 */
    public static final int CARRIER_CT_VERIFY = 5013;

    /** 移动黑白名单 */
    public static final int CARRIER_CM_VERIFY = 5014;

    /**
     * The carrier codes 5015–5020 pair a verify outcome with an SMS outcome. Odd values mean the
     * SMS step went OK and even values mean it failed, so 5017 is failed-and-OK and 5018 is
     * failed-and-failed.
     */
    public static final int CARRIER_VERIFY_INCONSISTENT_SMS_OK = 5015;

    public static final int CARRIER_VERIFY_INCONSISTENT_SMS_FAILED = 5016;

    public static final int CARRIER_VERIFY_FAILED_SMS_OK = 5017;

    public static final int CARRIER_VERIFY_FAILED_SMS_FAILED = 5018;

    public static final int CARRIER_VERIFY_PARAM_ERROR_SMS_OK = 5019;

    public static final int CARRIER_VERIFY_PARAM_ERROR_SMS_FAILED = 5020;

    /** 手机号为已实名认证手机号 */
    public static final int ALI_PHONE = 3059;

    /** 账户验证身份 */
    public static final int NEED_CHECK = 3061;

    /** 先登录账号 */
    public static final int NEED_LOGIN = 3062;

    /** 账户未释放 */
    public static final int NOT_RELEASE = 3063;

    /** 账户释放 完成 alipay */
    public static final int RELEASE_SAME_PERSON_OPT = 3073;

    public static final int HAVANA_PWD_ERROR = 3079; // 密码错误

    public static final int RDS_SURE = 3081; // 账号风险提示

    public static final int NOT_REG_RLS_ID_VERIFY = 3086;

    public static final int IDENTITY_VERIFY_ERROR = 3087;

    /* 调整返回 code 码定义 end */

    public static final String CARRIER_VERIFY_CONN_TIME_OUT = "connectionTimeout";

    /**
     * These timeout strings are names, not codes, so they never match the int codes around them.
     */
    public static final String CARRIER_VERIFY_READ_TIME_OUT = "readTimeout";

    public static final String CARRIER_VERIFY_TASK_TIME_OUT = "carrierTaskTimeout";

    public static final String CARRIER_APP_SECRET = "carrierAppSecret";

    /**
     * The 30xx codes are scattered through the class, so search all of it before picking a new
     * one.
     */
    public static final int SET_LOGIN_PWD = 3070;

    public static final int RELEASE_DIFF_PERSON = 3065;

    /**
     * 3064, 3065, 3068 and 3073 are four distinct release outcomes.
     */
    public static final int RELEASE_SAME_PERSON = 3064;

    public static final int VERIFY_LOGIN_PWD = 3069;

    public static final int NOT_RELEASE_SAME_PERSON = 3068;

    public static final int QUERY_PWD_ALL_SYMBOL = 3028;

    /* 支付宝返回码定义 */
    public static final int SMS_SEND_ERROR = 2003;

    /**
     * The SMS codes 2001, 2003, 2004, 2006 and 2007 are declared out of numeric order.
     */
    public static final int SMS_VALIDATE_TIMES_LIMIT = 2006;

    public static final int SMS_VALIDATE_NOT_EXIST = 2004;

    public static final int RDS_CHECK_CHECKCODE_FAIL = 2007;

    public static final int SMS_SEND_LIMIT = 2001;

    public static final int EXCEED_VERIFY_COUNT = 3003;

    public static final int EXCEED_BIND_COUNT = 3004;

    public static final int ALREADY_SUPPLY = 3032;

    public static final int SUPPLEMENT_SESSION_INVALID = 3031;

    public static final int PHONE_ALREADY_BIND = 3071;

    public static final int INVALID_PHONE = 1122; // 无效的手机号

    public static final int NUM_LENGTH_ERROR = 1123;

    public static final int INVALID_NUM = 1121;

    public static final String PHONE_BIND_KEY_ACCOUNT = "hkContactLogonId";

    public static final String PHONE_BIND_KEY_GO_PWD = "hkSetQueryPwd";

    /**
     * The text true equals Value.TRUE, so either constant matches the same string.
     */
    public static final String PHONE_BIND_GO_PWD_TRUE = "true";

    /** 密码无数字，返回密码太简单 **/
    public static final int PWD_ALL_LETTER = 3021;

    /** 密码无字母，返回密码太简单 **/
    public static final int PWD_ALL_NUMBER = 3020;

    /** 密码字母全相同，返回密码太简单 **/
    public static final int PWD_ALL_SAME_LETTER = 3039;

    /** 密码太简单，账户有风险 **/
    public static final int PWD_HAS_RISK = 3017;

    /** 密码位数错误 **/
    public static final int PWD_LENGTH_ERROR = 3019;

    /** 无效的密码 **/
    public static final int INVALID_PASSWORD = 3013;

    /** 查询密码不能为空 **/
    public static final int QUERY_PWD_NOT_BLANK = 3030;
}
