/*
 * Login-log response carrying the current maxId, actionDt and the LoginLog list. If maxId equals
 * the value sent in the last LoginLogReq, there are no new logins; any other value means new
 * entries.
 */
package com.alipay.mobilesecurity.core.model.account.loginLog;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;
import java.util.List;

public class LoginLogRes extends MobileSecurityResult implements Serializable {

    /**
     * 目前的最大id，与上次返回的值相同，说明无新登录日志，否则有新登录日志
     */
    public String maxId;

    public String actionDt;

    public List<LoginLog> loginLogList;

    public LoginLogRes() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
