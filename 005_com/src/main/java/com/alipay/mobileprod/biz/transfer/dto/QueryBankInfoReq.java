/*
 * Request describing a receiving card by number, bank code, extra index, receiver name and
 * channel, plus a hidden-number flag and a receive-time option string.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class QueryBankInfoReq extends BaseReqVO implements Serializable {
    public String cardNo; // 卡号
    public String bankShortName; // 短码
    public String cardIndex; // 额外信息
    public String receiverName;
    /**
     转账渠道
     */
    public String cardChannel;

    /**
     * Stays false unless the caller sets it.
     */
    public boolean cardNoHidden = false;

    /**
     * 是否需要实时到账相关文案
     */
    public String needReceiveTimeOpt = "N";

}
