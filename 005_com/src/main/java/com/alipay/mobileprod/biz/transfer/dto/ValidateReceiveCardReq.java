/*
 * Request with the same card fields as QueryBankInfoReq, except that it has no needReceiveTimeOpt
 * string.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class ValidateReceiveCardReq extends BaseReqVO implements Serializable {
    public String cardNo; // 卡号
    public String bankShortName; // 短码
    public String cardIndex; // 额外信息
    public String receiverName;
    /*
    转账渠道
     */
    public String cardChannel;

    /**
     * Stays false unless the caller sets it.
     */
    public boolean cardNoHidden = false;
}
