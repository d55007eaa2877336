package com.ali.user.mobile.login.sso;

/**
 * Each RESULT_VERIFY_* string equals the matching RESULT_* number as text, so the two can be
 * compared after conversion; RESULT_NO_TOKEN is negative, apart from every server code.
 */
public class SSOConstants {
    /** SSO 返回1000表示处理成功 **/
    public static final String RESULT_VERIFY_SUCCESS = "1000";
    /** SSO 返回1001表示处理失败 **/
    public static final String RESULT_VERIFY_FAIL = "1001";
    /** SSO 返回1002表示需要用户二次确认 **/
    public static final String RESULT_VERIFY_USER_CONFIRM = "1002";
    /** SSO 返回1003表示参数不合法 **/
    public static final String RESULT_VERIFY_PARAM_ERROR = "1003";
    /** SSO 返回1009表示系统异常 **/
    public static final String RESULT_VERIFY_SYSTEM_ERROR = "1009";

    /** SSO verify result : 验证成功 **/
    public static final int RESULT_SUCCESS = 1000;
    /** SSO verify result : 验证失败 **/
    public static final int RESULT_FAIL = 1001;
    /** SSO verify result : 用户二次确认 **/
    public static final int RESULT_USER_CONFIRM = 1002;
    /** SSO verify result : 参数错误 **/
    public static final int RESULT_PARAM_ERROR = 1003;
    /** SSO verify result : 系统错误 **/
    public static final int RESULT_SYSTEM_ERROR = 1009;

    /** 本地没有token **/
    public static final int RESULT_NO_TOKEN = -1000;
}
