/*
 * Defines login result codes as decimal strings, from 200 to 6602, with no value repeated. Because
 * they are Strings they need equals: "200".equals(200) is false, since the int boxes to an
 * Integer. Compare them with the int codes in ResultCode only after Integer.parseInt.
 */
package com.ali.user.mobile;

/**
 * 返回的结果码:200,208
 */
public final class AliuserConstants$LoginResult {

    /* 设置的code码 */

    public static final String SUCCESS = "200";

    public static final String USER_BLOCK = "208";

    /* 内部定制参数 start */

    public static final String FORCE_UPDATE = "2003";

    /**
     * NEED_CHECKCODE (5007) and TAOBAO_NEED_CHECK_CODE (1019) are separate codes, so a branch that
     * tests only one misses the other.
     */
    public static final String NEED_CHECKCODE = "5007";

    public static final String SUPLY_PAY_PASSWORD = "6205";

    public static final String TAOBAO_RELEASE_USER = "6291";

    public static final String TAOBAO_NEED_SECOND_OPEN = "6293";

    /**
     * Declared after 6293 though it is lower, so the codes here are not kept in numeric order.
     */
    public static final String TAOBAO_CHILDCOUNT_FORBID = "6292";

    /**
     * One of four not-exist codes: 5039 here, and 5133, 6326 and 6406 below, each a separate
     * value.
     */
    public static final String NOT_EXIST_TO_REGISTER = "5039";

    public static final String TAOBAO_NEED_SECOND_REGISTER = "6297";

    public static final String OPERATOR_NOT_ALLOW_LOGIN = "5138";

    public static final String TAOBAO_UNKNOWN_STATUS = "6321";

    public static final String OVERSEA_LOGIN = "5037";

    /**
     * RegistResult holds the int 5019 under a different name. The digits match, yet a String and
     * an int never compare equal, and the same holds for 5018.
     */
    public static final String ACCOUNT_NOT_AVAILABLE = "5019";

    public static final String TAOBAO_NEED_CHECK_CODE = "1019";

    public static final String TAOBAO_NEED_COMPLETE = "6296";

    public static final String NOT_EXIST = "5133";

    /**
     * Activation-related codes are spread out: 5134 here, then 6210, 6211, 6262, 6294 and 6306,
     * and each needs its own comparison.
     */
    public static final String STATUS_NEED_ACTIVATE = "5134";

    public static final String USER_STATUS_FREEZED = "5144";

    public static final String CHANGE_BIND_PHONE = "6301";

    public static final String VERIFY_IDENTITY = "6302";

    public static final String PASSWORD_NOT_VALIDD = "6303";

    /**
     * 6304 is the code right after PASSWORD_NOT_VALIDD (6303), so a check for one does not catch
     * the other.
     */
    public static final String PASSWORD_NOT_VALID_MORE = "6304";

    public static final String PASSWORD_REACH_LIMITT = "6305";

    public static final String NEW_MAIL_NEED_ACTIVATE = "6306";

    public static final String USE_QR_CODE_TO_LOGIN = "6307";

    public static final String BIND_PHONE = "6202";

    public static final String SECURITY_NEED_CHECK_UNIFY = "6207";

    public static final String MOBILE_STATUS_NEED_ACTIVATE = "6210";

    public static final String MAIL_STATUS_NEED_ACTIVATE = "6211";

    public static final String WIRELESS_USER_NEED_DOUBLE_PWD = "5141";

    public static final String TAOBAO_NEED_ACTIVE = "6294";

    public static final String TAOBAO_ACCOUNT_NO_ACTIVE = "6262";

    public static final String TAOBAO_LOCKED = "6295";

    /**
     * Not the same as ResultCode.LOGIN_SESSION_TIMEOUT, which is the int 1999.
     */
    public static final String SESSION_TIMEOUT = "6213"; //给前台提示session过期

    public static final String SIX_NUMBER_PASSWORD = "6272";

    public static final String SMS_VERIFY = "6203";

    /** 账户在黑名单中 */
    public static final String ACCOUNT_IN_BLACKLIST = "5018";

    /** 大账户被冻结 */
    public static final String ACCOUNT_FREESEN = "6602";

    /** 未设置查询密码 */
    public static final String NO_QUERY_PWD = "6325";

    public static final String NOT_EXIST_CONFIRM = "6326";

    public static final String NO_TAOBAO_BINDING_USER = "6232";

    /**
     * 一键登陆获取tac==6324
     */
    public static final String ONE_KEY_LOGIN_ERROR = "6324";

    /* 内部定制参数 end */

    /* 支付宝的Code码 begin */
    public static final String ALIPAY_LOGIN_SUCCESS = "1000";

    public static final String ALIPAY_WARNING = "1026";

    /* 支付宝的Code码 end */
    /* taobao 忘记密码提供的手机号的错误返回码--begin */

    public static final String INIT_MSG_VERIFY_IDENTITY = "6401";// 需要提供giftmsgverifyid和verifycode参数完成身份验证

    public static final String INIT_MSG_RDS_FAIL = "6402";// 风控拦截请进入短信验证码发送页面重新发送

    /**
     * The forgot-password block runs from 6401 to 6415 with gaps, so check it before assigning a
     * new code here.
     */
    public static final String INIT_MSG_RDS_VERIFY_ERROR = "6403";// 风控拦截风控未释放

    public static final String INIT_MSG_SECOND_MOBILE = "6405";// 进入临时用户流程

    public static final String INIT_MSG_NOT_EXSIT = "6406";// 账户不存在

    public static final String INIT_MSG_MORE_RELEASE = "6407";// 多次出风险

    public static final String INIT_MSG_ERROR_MOST = "6408";// 验证码错误次数过多

    public static final String INIT_MSG_CODE_ERROR = "6409";// 验证码错误

    public static final String INIT_MSG_SEND_MOST = "6410";// 验证码发送次数过多

    public static final String INIT_MSG_CODE_LOST = "6411";// 请先获取验证码

    public static final String INIT_MSG_BLOCK_STATUS = "6413";// 账户出风险

    public static final String INIT_MSG_INVALID_PHONE = "6414";// 无效的手机号

    public static final String INIT_MSG_INVALID_FORMAT = "6415";// 无效的手机号格式
    /* taobao 忘记密码提供的手机号的错误返回码--end */
}
