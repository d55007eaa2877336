/*
 * Request on BaseReqVO with two public string fields, both unvalidated and null until set.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class DeleteToCardReq extends BaseReqVO implements Serializable {
    public String source;
    public String transferNo;

    @Override
    public String toString() {
        // transferNo prints before source, the reverse of declaration order.
        return "DeleteToCardReq{transferNo='" + this.transferNo + '\'' + ", source='" + this.source + '\'' + "} " + super.toString();
    }
}
