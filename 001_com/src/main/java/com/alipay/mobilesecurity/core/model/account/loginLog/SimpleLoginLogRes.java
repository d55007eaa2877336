/*
 * Response with the most recent LoginLog and the login-notification switch as an int. This class
 * does not itself define which int values mean on or off.
 */
package com.alipay.mobilesecurity.core.model.account.loginLog;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class SimpleLoginLogRes extends MobileSecurityResult implements Serializable {

    /**
     * 最新的登录日志
     */
    public LoginLog latestLoginlog;

    /**
     * 登录通知开关
     */
    public int loginNotifyStat;

    public SimpleLoginLogRes() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }

}
