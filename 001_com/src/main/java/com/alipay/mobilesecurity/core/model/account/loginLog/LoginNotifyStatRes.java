/*
 * Response holding the login-notification switch as an int. Mind the encoding documented below: 0
 * means notification is checked and 1 means it is not.
 */
package com.alipay.mobilesecurity.core.model.account.loginLog;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class LoginNotifyStatRes extends MobileSecurityResult implements Serializable{

    /**
     * 登录通知开关状态
     * 1: 没有勾选对应登录方式的登录通知
     * 0: 勾选了对应登录方式的登录通知
     */
    public int loginNotifyStatus;

    public LoginNotifyStatRes() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }

}
