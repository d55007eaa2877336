/*
 * Serializable request for checking an SMS code, carrying the operation Tid, a business mobile
 * check status, the login id, the phone number and the code.
 */
package com.alipay.mobilesecurity.core.model.mainpage.password.copy;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;
import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;

public class VerifyAuthCodeReq extends ToString implements Serializable {


    /**
     * 操作TID
     */
    public Tid tid;
    
    
    /**
     * 业务手机校验状态
     */
    public String businessMobileValidateStatus;

    /**
     * 当前登录用户编号
     */
    public String loginId;
    
    /**
     * 手机号码
     */
    public String phone;
    
    /**
     * 短信验证码
     */
    public String code;

    public VerifyAuthCodeReq() {
        // Boolean.FALSE unboxes to false, so this print is never executed and the constructor
        // leaves every field null.
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
