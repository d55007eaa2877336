/*
 * Result object that extends AuthBaseResult with a validation type, an AuthInfo and a list of
 * permission points, each described by a PermPointInfo.
 */
package com.alipay.mobilesecurity.biz.gw.service.auth.model.result;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.biz.gw.service.auth.model.info.PermPointInfo;
import com.alipay.mobilesecurity.core.model.auth.AuthBaseResult;
import com.alipay.mobilesecurity.core.model.auth.AuthInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitTidResult extends AuthBaseResult implements Serializable {

    public String validType;
    
    public AuthInfo authInfo;
    
    /**
     * Starts as an empty ArrayList rather than null, so callers can iterate over it or add to it
     * without a null check unless the field is reassigned.
     */
    public List<PermPointInfo> permPoints = new ArrayList<PermPointInfo>();

    public SubmitTidResult() {
        // never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
