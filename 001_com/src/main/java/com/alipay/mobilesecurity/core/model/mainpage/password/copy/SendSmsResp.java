/*
 * Response for the SMS send call; it adds no fields to MobileSecurityResult.
 */
package com.alipay.mobilesecurity.core.model.mainpage.password.copy;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

public class SendSmsResp  extends MobileSecurityResult {
    public SendSmsResp() {
        // Never runs, since Boolean.FALSE unboxes to false; it only references ClassVerifier.
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
