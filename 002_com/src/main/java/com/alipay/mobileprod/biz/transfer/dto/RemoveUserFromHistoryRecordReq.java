/*
 * Request naming a user id and a card number to remove from history records; both are public
 * strings, null unless set, and toString prints them in quotes.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class RemoveUserFromHistoryRecordReq extends BaseReqVO implements Serializable {
    public String blackUserId;
    public String blackCardNo;

    @Override
    public String toString() {
        return "RemoveUserFromHistoryRecordReq{" +
                "blackUserId='" + blackUserId + '\'' +
                ", blackCardNo='" + blackCardNo + '\'' +
                "} " + super.toString();
    }
}
