/*
 * Shared string constants: a log tag, a client SDK version, and keys and values for results.
 */
package com.alipay.android.phone.offlinepay.cons;

/**
 * 全局常量
 * 
 *
 */
public class Constants {
    
    /**
     * Concatenates to "offlinecode.unify".
     */
    public static final String UNIFY_TAG = "offlinecode" + ".unify";

    public static final String CLIENT_SDK_VERSION = "0.0.1";

    //---------------------------------------
    //                业务返回值定义
    //---------------------------------------
    public static final String RES_INDICATOR = "indicator";
    /**
     * Result field keys, paired with the SUCCESS and FAILED values below.
     */
    public static final String RES_RESULT_CODE = "resultCode";

    //成功 or 失败
    public static final String VALUE_SUCCESS = "SUCCESS";
    public static final String VALUE_FAILED = "FAILED";
}
