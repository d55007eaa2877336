/*
 * Request naming one authorization by type and id; it extends ToString, and both strings are
 * public with no validation.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class AuthReq extends ToString implements Serializable {
    public String authType;
    public String authId;

    public AuthReq() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
