package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * @ClassName: ValidateReceiveCardReq
 */
public class ValidateReceiveCardReq extends BaseReqVO implements Serializable {

    /**
     * cardNo
     */
    public String cardNo;
    /**
     * cardChannel
     */
    public String cardChannel;
    /**
     * cardNoHidden
     */
    public boolean cardNoHidden;
    /**
     * bankShortName
     */
    public String bankShortName;
    /**
     * receiverName
     */
    public String receiverName;
    /**
     * payChannelType
     */
    public String payChannelType;
    /**
     * cardIndex
     */
    public String cardIndex;
    /**
     * transferAmount
     */
    public String transferAmount;
    /**
     * chargeFee
     */
    public String chargeFee;

}
