/*
 * Response with no fields of its own; toString prints an empty brace pair before the parent's
 * text.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

public class RemoveUserFromHistoryRecordResp extends BaseRespVO {

    @Override
    public String toString() {
        return "RemoveUserFromHistoryRecordResp{" +
                "} " + super.toString();
    }
}
