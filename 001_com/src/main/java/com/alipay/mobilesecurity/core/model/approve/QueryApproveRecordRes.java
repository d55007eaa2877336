/*
 * Response to a record query: a list of ApproveRecord entries and a maxId string, on top of the
 * fields inherited from MobileSecurityResult.
 */
package com.alipay.mobilesecurity.core.model.approve;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;
import java.util.List;

public class QueryApproveRecordRes extends MobileSecurityResult implements Serializable {
    /**
     * Not initialized here, so it stays null unless it is set.
     */
    public List<ApproveRecord> recordList;
    public String maxId;

    public QueryApproveRecordRes() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
