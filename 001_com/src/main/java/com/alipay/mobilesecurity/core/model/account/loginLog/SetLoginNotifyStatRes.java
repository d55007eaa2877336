/*
 * Response to SetLoginNotifyStatReq with no fields of its own; only what MobileSecurityResult
 * defines carries the outcome.
 */
package com.alipay.mobilesecurity.core.model.account.loginLog;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

public class SetLoginNotifyStatRes extends MobileSecurityResult {

    public SetLoginNotifyStatRes() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
