/*
 * Request for the login-notification switch state of one logonId; the answer comes back as
 * LoginNotifyStatRes.
 */
package com.alipay.mobilesecurity.core.model.account.loginLog;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class LoginNotifyStatReq extends ToString implements Serializable {

    /**
     * 登录Id
     */
    public String logonId;

    public LoginNotifyStatReq() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }

}
