/*
 * Request with one flag, false unless set; toString appends the parent's text after it.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class HistoryRecordReq extends BaseReqVO {
    public boolean needOverseaHistory = false;

    @Override
    public String toString() {
        return "HistoryRecordReq{" +
                "needOverseaHistory=" + needOverseaHistory +
                "} " + super.toString();
    }
}
