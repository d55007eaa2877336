/*
 * Result of confirming an approval. It adds an auth code and an open id, both public strings, to
 * what it inherits from MobileSecurityResult.
 */
package com.alipay.mobilesecurity.core.model.approve;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class ConfirmApproveRes extends MobileSecurityResult implements Serializable {

    /**
     * mobile auth code
     */
    public String authCode;
    /**
     * open id
     */
    public String openId;

    public ConfirmApproveRes() {
        // Boolean.FALSE unboxes to false, so nothing is printed.
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
