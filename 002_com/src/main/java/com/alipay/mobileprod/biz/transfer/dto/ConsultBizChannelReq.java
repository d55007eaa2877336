/*
 * Request on BaseReqVO with five public string fields. Nothing is validated or defaulted, so any
 * field left unset is sent as null.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class ConsultBizChannelReq extends BaseReqVO implements Serializable {
    public String productName;
    public String receiverUserId;
    public String receiverUserName;
    public String productSubName;
    /**
     * Stored as a string, so its format is whatever the caller supplies.
     */
    public String amount;

    @Override
    public String toString() {
        return "ConsultBizChannelReq{productName='" + this.productName + '\'' + ", receiverUserId='" + this.receiverUserId + '\'' + ", receiverUserName='" + this.receiverUserName + '\'' + ", productSubName='" + this.productSubName + '\'' + ", amount='" + this.amount + '\'' + "} " + super.toString();
    }
}
