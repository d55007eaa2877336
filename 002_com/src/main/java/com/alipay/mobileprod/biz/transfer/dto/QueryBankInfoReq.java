/*
 * Request describing a receiving bank card by short name, card number or index, channel and
 * receiver name; every field is public and none has an accessor.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class QueryBankInfoReq extends BaseReqVO implements Serializable {

    public String bankShortName;
    /**
     * Defaults to the string "N" rather than null, so an unset value prints as 'N' in toString.
     */
    public String needReceiveTimeOpt = "N";
    public String cardNo;
    public String cardIndex;
    public String cardChannel;
    public boolean cardNoHidden;
    public String receiverName;

    @Override
    public String toString() {
        return "QueryBankInfoReq{" +
                "bankShortName='" + bankShortName + '\'' +
                ", needReceiveTimeOpt='" + needReceiveTimeOpt + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", cardIndex='" + cardIndex + '\'' +
                ", cardChannel='" + cardChannel + '\'' +
                ", cardNoHidden=" + cardNoHidden +
                ", receiverName='" + receiverName + '\'' +
                "} " + super.toString();
    }
}
