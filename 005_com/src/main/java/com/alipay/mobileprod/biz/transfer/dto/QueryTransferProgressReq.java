/*
 * Request naming one transfer by its number, held as a public field with a getter and setter.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class QueryTransferProgressReq extends BaseReqVO {
    public String transferNo;

    public String getTransferNo() {
        return transferNo;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }
}
