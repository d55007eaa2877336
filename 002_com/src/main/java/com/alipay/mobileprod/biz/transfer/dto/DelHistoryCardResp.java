/*
 * Response with no fields of its own; its text wraps the parent's.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

public class DelHistoryCardResp extends BaseRespVO {
    @Override
    public String toString() {
        return "DelHistoryCardResp{} " + super.toString();
    }
}
