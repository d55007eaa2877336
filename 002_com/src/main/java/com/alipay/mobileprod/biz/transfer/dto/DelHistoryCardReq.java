/*
 * Request on BaseReqVO with a single string cardIndex, unvalidated and null until set.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class DelHistoryCardReq extends BaseReqVO {
    public String cardIndex;

    @Override
    public String toString() {
        return "DelHistoryCardReq{cardIndex='" + this.cardIndex + '\'' + "} " + super.toString();
    }
}
