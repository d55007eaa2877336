/*
 * Request for the details of one authorization, identified by type and id strings; it extends
 * ToString and checks neither value.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class MobileAuthDetailReq extends ToString implements Serializable {
    public String authType;
    public String authId;

    public MobileAuthDetailReq() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
