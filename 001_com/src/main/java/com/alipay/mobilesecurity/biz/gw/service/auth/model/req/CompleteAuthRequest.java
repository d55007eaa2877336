/*
 * Request object for completing an authorization: it carries a Tid, the authorization id, the
 * permission point ids, a validation type and a password as public fields.
 */
package com.alipay.mobilesecurity.biz.gw.service.auth.model.req;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;
import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;
import java.util.List;

public class CompleteAuthRequest extends ToString implements Serializable {
    
    public Tid   tid;
    
    public String authId;
    /**
     * 需要获得的权限点ID
     */
    public List<String> permPoints;
    
    /**
     * validType and password stay null until the caller assigns them, and this class does no
     * checking of either.
     */
    public String      validType;
    
    public String      password;

    public CompleteAuthRequest() {
        // never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
