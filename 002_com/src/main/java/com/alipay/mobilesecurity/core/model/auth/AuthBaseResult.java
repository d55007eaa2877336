/*
 * Serializable base result that adds a launch type string to MobileSecurityResult; AuthListResult
 * extends it to carry one page of entries.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class AuthBaseResult extends MobileSecurityResult implements Serializable {
    public String launchType;

    public AuthBaseResult() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
