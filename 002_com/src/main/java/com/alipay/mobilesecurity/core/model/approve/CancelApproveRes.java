/*
 * Result type for cancelling an approval; it adds no fields of its own, so callers read only what
 * MobileSecurityResult carries.
 */
package com.alipay.mobilesecurity.core.model.approve;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

public class CancelApproveRes extends MobileSecurityResult {
    public CancelApproveRes() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
