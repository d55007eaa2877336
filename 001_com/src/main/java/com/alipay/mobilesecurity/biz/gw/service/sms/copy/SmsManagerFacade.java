/*
 * Declares two gateway calls, sendSms and verifyAuthCode. Each takes its own request type from the
 * copy model package and returns the matching response, and @OperationType names each operation.
 */
package com.alipay.mobilesecurity.biz.gw.service.sms.copy;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilesecurity.core.model.mainpage.password.copy.SendSmsReq;
import com.alipay.mobilesecurity.core.model.mainpage.password.copy.SendSmsResp;
import com.alipay.mobilesecurity.core.model.mainpage.password.copy.VerifyAuthCodeReq;
import com.alipay.mobilesecurity.core.model.mainpage.password.copy.VerifyAuthCodeResp;

public interface SmsManagerFacade {
    /**
     * Set once, when the interface is initialized, from begin$sInjector; because Boolean.TRUE
     * unboxes to true, the first branch is taken and the value is String.class.
     */
    Class sInjector = begin$sInjector();

    static Class begin$sInjector() {
        Class c;
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    @OperationType("alipay.mobile.security.sms.sendSms")
    SendSmsResp sendSms(SendSmsReq req);

    @OperationType("alipay.mobile.security.sms.verifyAuthCode")
    VerifyAuthCodeResp verifyAuthCode(VerifyAuthCodeReq req);
}
