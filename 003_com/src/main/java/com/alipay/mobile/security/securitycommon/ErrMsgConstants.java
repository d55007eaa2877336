/*
 * Collects the result and error codes used by the account, login, binding and password flows as
 * string and int constants, along with four message texts loaded from bundle resources through
 * AuthResourcesUtil. Those four texts are computed once, when the class is first initialized, so
 * they keep whatever the bundle lookup returned at that moment, possibly an empty string. Some
 * names share a value: IMG_VALID_FAIL and IMG_CHECKCODE_ERR are both "1011", so a check against
 * one also matches the other.
 */
package com.alipay.mobile.security.securitycommon;

import com.alipay.mobile.errorcodes.ErrorCodes;

public class ErrMsgConstants {

    /**
     * String twin of LOGIN_SUCCESS, for comparing result codes that arrive as text.
     */
    public static final String ResultSuccess="1000";
    public static final int LOGIN_SUCCESS = 1000;
    public static final int LOGIN_PASSWORD_ERROR = 1003;
    public static final int LOGIN_PASSWORD_LOCKED = 1004;
    public static final int LOGIN_ACCOUNT_NO_EXIT = 1006;
    public static final int NEED_BIND_ALIPAY_ACCOUNT = 1007;
    public static final int COMPLETE_USERINFO = 1011;

    // 没有实名认证信息
    public static final int COMPLETE_MOBILE_USERINFO = 1031;
    public static final int USER_ACCOUNT_BLOCK = 1020;
    // 登录出错后返回的状态
    public static final String USER_HAS_FROZEN = "700";

    public static final String HAS_RDS_RISK = "5200";
    public static final String SMS_SEND_OVER_LIMIT = "5201";
    public static final String SECURITY_SMS_OVER_SEND = "301";
    public static final String IMG_VALID_FAIL = "1011";
    public static final String HAS_NO_BIND = "703";
    public static final String HAS_MORE_THAN_ONE_USER = "5312";
    public static final String IMG_CHECKCODE_ERR = "1011";
    public static final String INVALID_PASSWD = "1108";
    // 密码和确认密码不一致
    public static final String SAME_PWD_ERR = AuthResourcesUtil.getString(ErrorCodes.password_not_same);
    //手机号不正确
    public static final String CELLPHONE_REGX_ERR_WARN = AuthResourcesUtil.getString(ErrorCodes.correct_fill_phone_num);
    public static final String REG_MOBILENO_EXIST = "1103";

    public static final String ERRORCODE_MOBILEOTP_NO_USERINFO = "819";


    public static final String TOO_MANY_SMS_ERR = "300";

    // 未完成安全信息绑定
    public static final String SECURITY_BIND_NOT_FINISH = "709";

    // 重复绑定,已经绑定界面
    public static final String BIND_ERR = "704";
    // 已经绑定手机
    public static final String SECURITY_HAS_BIND_CELLPHONE = "702";

    //支付密码错误机会用完
    public static final String SECURITY_PASSWORD_NOT_MATCH_PAY_LOCKED = "192";
    /**
     * Together with 190 and the locked code 192, this separates the pay-password mismatch results.
     */
    public static final String SECURITY_PAY_PASSWORD_NOT_MATCH_PAY_TWO = "191";
    public static final String SECURITY_PAY_PASSWORD_NOT_MATCH_PAY_ONE = "190";
    //您输入的支付密码有误
    public static final String SECURITY_ERR_PAY_PWD = AuthResourcesUtil.getString(ErrorCodes.pay_pwd_error_retry);
    //当前业务挂起已经过期
    public static final String SECURITY_SESSION_NOT_EXIST = "708";
    public static final String NEED_RESET_PWD_OLD_FLOW = "5315";
    //密码需要重新输入
    public static final String RE_ENTER_SMS_PWD = "5300";
    //需要重发短信验证码
    public static final String RE_SEND_SMS_CODE = "5301";
    //需要重设密码
    public static final String RESET_SIMPLE_PWD = "5310";
    //重设支付密码
    public static final String RESET_PAY_PWD = "5311";


    public static final String HAS_NO_BIND_LOGIN = "711";
    //需要输入证件信息
    public static final String NEED_INPUT_USER_CERT = "5313";
    //用户不存在，需要先注册
    public static final String NEED_REGISTER = "5314";

    public static final int LOGIN_TID_VERIFY_ERROR = 7006;
    public static final int LOGIN_TID_FORMAT_ERROR = 7007;
    public static final int LOGIN_TIMEOUT = 1036;
    //更新分类
    // 新版本需要更新
    public static String LOGIN_UPDATE_MUST = "2";
    public static String LOGIN_UPDATE_NOTICE = "3";
    public static String LOGIN_UPDATE_NONEED = "0";
    public static String LOGIN_UPDATE_OPTIONAL = "1";
    //委托支付密码，短信校验失败
    public static final int ALIPAY_NEED_CHECKCODE_FAIL = 2011;

    //强制更新
    public static final int FORCEUPDATE = 2003;

    //委托支付密码，短信校验错误标记
    public static final int ALIPAY_NEED_CHECKCODE = 2010;


    public static final String ERRORCODE_LOGINPASSWORDERROR_THREE = "194";

    public static final String INVALID_MOBILENO = "1121";

    // 正常登录，无需更新
    public static int ABOUT_UPDATE_NONEED = 201;
    // 检测到新版本
    public static int ABOUT_UPDATE_OPTIONAL = 202;
    // 必须要更新，停止登录功能
    public static int ABOUT_UPDATE_MUST = 203;
    // 检测到新版本，需要先跳转发布页，才能进入该公告
    public static int ABOUT_UPDATE_NOTICE = 204;


    // 注册失败
    public static final String REG_REGISTER_FAILED = "1105";

    /**
     * 已经绑定手机，弹出忘记支付密码框
     */
    public static final String BIND_PHONE_DIALOG_SHOW_FIND_PAYPWD = "196";

    /**
     * 实名校验过期
     */
    public static final String CHECK_USER_CERT_OVER_TIME_OLD = "705";
    public static final String CHECK_USER_CERT_OVER_TIME_NEW = "5305";
    public static final String GO_DECISION_CENTER = "5317";
    /**
     * Like the other resource-backed messages, this text is fixed at class initialization.
     */
    public static final String BACK_PWD_SOCITYID_NULL = AuthResourcesUtil.getString(ErrorCodes.fill_credential_number);
    public static final String HAS_SEND_SMS = "308";
}
