/*
 * Request data for cancelling an approval: a Tid, a scope, the approve id and type, an app id and
 * a string map of environment data. All are public fields that stay null until a caller sets them.
 */
package com.alipay.mobilesecurity.core.model.approve;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;
import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;
import java.util.Map;

public class CancelApproveReq extends ToString implements Serializable {
    public Tid tid;

    public String scope;

    public String approveId;

    public String approveType;

    public String appId;

    /**
     * alipay's environment data
     */
    public Map<String, String> mobileOperationEnvironment;

    public CancelApproveReq() {
        // This branch is never taken, so nothing is printed.
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
