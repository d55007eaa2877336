/*
 * Request that names one auth by id and type. MobileAuthDetailReq holds the same two fields.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class AuthReq extends ToString implements Serializable {
    public String authId;
    public String authType;

    public AuthReq() {
        // Boolean.FALSE unboxes to false, so this never runs.
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
