/*
 * Serializable request data for cancelling an approval: app id, approval id and type, a Tid, a raw
 * map describing the mobile operation environment, and a scope, all public and unchecked.
 */
package com.alipay.mobilesecurity.core.model.approve;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;
import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;
import java.util.Map;

public class CancelApproveReq extends ToString implements Serializable {
    public String appId;
    public String approveId;
    public String approveType;
    public Tid tid;
    public Map mobileOperationEnvironment;
    public String scope;

    public CancelApproveReq() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
