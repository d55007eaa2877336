/*
 * Holds one process-wide login flag, visible across threads, initially true.
 */
package com.alipay.mobile.commonbiz;

public class LoginStateRecorder {

    /**
     * 是否已经登录.默认为true.
     */
    public static volatile boolean isLogin = true;
}
