package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * @ClassName: ConsultBizChannelReq
 */
public class ConsultBizChannelReq extends BaseReqVO implements Serializable {

    /** 收款人userId*/
    public String receiverUserId;
    /** ProductSubName*/
    public String productSubName;
    /** 支付金额*/
    public String amount;
    /** 收款人名称*/
    public String receiverUserName;
    /** 支付场景*/
    public String productName;
}
