/*
 * Serializable result that adds an auth code string and an open id string to MobileSecurityResult;
 * both stay null until something assigns them.
 */
package com.alipay.mobilesecurity.core.model.approve;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class ConfirmApproveRes extends MobileSecurityResult implements Serializable {
    public String authCode;
    public String openId;

    public ConfirmApproveRes() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
