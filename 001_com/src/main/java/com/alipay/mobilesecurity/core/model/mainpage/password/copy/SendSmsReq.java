/*
 * Serializable request for sending an SMS within a login session, with an operation Tid, a code
 * string and the login id.
 */
package com.alipay.mobilesecurity.core.model.mainpage.password.copy;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;
import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;

public class SendSmsReq extends ToString implements Serializable{


    /**
     * 操作TID
     */
    public Tid tid;
    
    
    public String smsMobileSecurityCode;

    /**
     * 当前登录用户编号
     */
    public String loginId;

    public SendSmsReq() {
        // Boolean.FALSE unboxes to false, so the print never runs; the constructor's only effect
        // is to reference ClassVerifier.
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
