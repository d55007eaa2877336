/*
 * Serializable request that pairs a Tid with an authorization id; both are public fields and stay
 * null until the caller assigns them.
 */
package com.alipay.mobilesecurity.biz.gw.service.auth.model.req;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;
import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;

public class SubmitTidReq extends ToString implements Serializable{
    
    public Tid tid;
    
    public String authId;

    public SubmitTidReq() {
        // never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
