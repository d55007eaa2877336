/*
 * Holds one approval record as public string fields: its text, address, source, date and id.
 * QueryApproveRecordRes carries a list of these.
 */
package com.alipay.mobilesecurity.core.model.approve;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class ApproveRecord extends ToString implements Serializable {

    /**
     * approve content
     */
    public String approveRecordText;

    /**
     * approver address
     */
    public String address;

    /**
     * approve from
     */
    public String approveFrom;

    public String approveDate;

    public String id;

    public ApproveRecord() {
        // Boolean.FALSE unboxes to false, so this print never runs and only references
        // ClassVerifier.
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
