/*
 * Request sending a receiving card's details together with the transfer amount, fee and pay
 * channel type; every field is public and none has an accessor.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class ValidateReceiveCardReq extends BaseReqVO implements Serializable {
    public String cardNo;
    public String cardIndex;
    public String bankShortName;  // 银行简称
    public String cardChannel;  // 卡渠道
    public String receiverName;  // 收款人姓名
    /**
     * Only a flag: cardNo is stored as given, so toString prints it whole whether this is true or
     * false.
     */
    public boolean cardNoHidden;
    public String payChannelType;
    /**
     * Amount and fee are strings, so no numeric parsing or validation happens in this class.
     */
    public String transferAmount;
    public String chargeFee;
    public boolean canContinue;

    @Override
    public String toString() {
        return "ValidateReceiveCardReq{" +
                "cardNo='" + cardNo + '\'' +
                ", cardIndex='" + cardIndex + '\'' +
                ", bankShortName='" + bankShortName + '\'' +
                ", cardChannel='" + cardChannel + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", cardNoHidden=" + cardNoHidden +
                ", payChannelType='" + payChannelType + '\'' +
                ", transferAmount='" + transferAmount + '\'' +
                ", chargeFee='" + chargeFee + '\'' +
                ", canContinue=" + canContinue +
                "} " + super.toString();
    }
}
