/*
 * Request for approval records that carries one string, maxId.
 */
package com.alipay.mobilesecurity.core.model.approve;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class QueryApproveRecordReq extends ToString implements Serializable {
    /**
     * QueryApproveRecordRes also has a maxId string with the same name and type.
     */
    public String maxId;

    public QueryApproveRecordReq() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
