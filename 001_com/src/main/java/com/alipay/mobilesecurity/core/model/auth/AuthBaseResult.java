/*
 * Base result for auth calls that adds a launchType string to MobileSecurityResult. AuthListResult
 * extends it.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class AuthBaseResult extends MobileSecurityResult implements Serializable {
    public String launchType;

    public AuthBaseResult() {
        // This branch never runs; it only references ClassVerifier.
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
