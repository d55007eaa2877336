/*
 * Result codes carried in a response's errCode: zero means success, and failures use the values
 * 251 to 255.
 */
package com.alipay.mobile.personalbase.share;

public interface BaseResp$ErrCode
{

    public static final int ERR_AUTH_DENIED = 252;
    public static final int ERR_COMM = 255;
    public static final int ERR_OK = 0;
    public static final int ERR_SENT_FAILED = 253;
    public static final int ERR_UNSUPPORT = 251;
    public static final int ERR_USER_CANCEL = 254;
}
