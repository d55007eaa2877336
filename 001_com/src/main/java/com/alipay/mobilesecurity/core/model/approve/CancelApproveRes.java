/*
 * Result of a cancel-approval call that adds no fields to MobileSecurityResult.
 */
package com.alipay.mobilesecurity.core.model.approve;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

public class CancelApproveRes extends MobileSecurityResult {

    public CancelApproveRes() {
        // Boolean.FALSE unboxes to false, so this branch never runs.
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
