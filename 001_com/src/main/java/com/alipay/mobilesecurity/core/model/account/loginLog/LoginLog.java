/*
 * One login record: a numeric logId plus string fields for IP, an optional resolved address, login
 * time, device, source and flag. The time stays a String and is not parsed here. LoginLogRes
 * carries a list of these, and SimpleLoginLogRes holds the latest one.
 */
package com.alipay.mobilesecurity.core.model.account.loginLog;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

/**
 * 登录日志
 */
public class LoginLog extends ToString implements Serializable {

    /**
     * id
     */
    public long logId;
    /**
     * IP
     */
    public String ip;
    /**
     * IP对应的地址，可能为空
     */
    public String ipAddress;

    /**
     * 登录时间
     */
    public String loginDate;

    /**
     * 登录方式
     */
    public String loginDevice;

    /**
     * 登录渠道
     */
    public String loginSource;

    /**
     * 登录标识
     */
    public String deviceFlag;

    public LoginLog() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }

}
