/*
 * Request for the details of one auth, identified by authId and authType strings.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class MobileAuthDetailReq extends ToString implements Serializable {
    /**
     * These are the same two fields as in AuthReq, but the two classes share no type other than
     * ToString.
     */
    public String authId;

    public String authType;

    public MobileAuthDetailReq() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
