/*
 * Defines int result codes, unlike the String codes elsewhere. SUCCESS is 200 and LOGIN_SUCCESS is
 * 1000, two distinct values.
 */
package com.ali.user.mobile;

/**
 * 返回的结果码
 */
public final class AliuserConstants$ResultCode {

    /** Success. */
    public static final int SUCCESS = 200;

    /**
     * 8192, 8194 and 8200 are 0x2000, 0x2002 and 0x2008, one hexadecimal block for the SMS verify
     * codes.
     */
    public static final int LOGIN_SMS_VERIFY = 8192;

    /** haiwai change bind phone number */
    public static final int LOGIN_SMS_VERIFY_CHANGE_BIND = 8200;

    /**
     * Fail code for short message verification.
     */
    public static final int LOGIN_SMS_VERIFY_FAIL = 8194;

    public static final int LOGIN_FORGOT_PASSWORD = 53248;

    public static final int LOGIN_SIX_NUMBER_PASSWORD = 36864;

    public static final int LOGIN_TAOBAO_SSO_INFO = 45057;

    public static final int LOGIN_RESPONSE_ERROR = 1998;

    public static final int LOGIN_SESSION_TIMEOUT = 1999;

    public static final int LOGIN_SUCCESS = 1000;
}
