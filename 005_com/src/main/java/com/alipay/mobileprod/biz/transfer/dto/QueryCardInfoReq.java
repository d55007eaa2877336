/*
 * Carries a transfer number, a request source, an extra index and a holder name as public Strings,
 * each with a plain getter and setter. It extends BaseRespVO, so it also inherits that type's
 * fields.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

public class QueryCardInfoReq extends BaseRespVO {
    // 扫码跳转时传的单号
    public String transferNo;
    // 扫码的跳转
    public String reqSource;
    // 跳转传递的拓展参数
    public String cardIndex;
    // 收款人全名
    public String holderName;

    /**
     * These accessors read and assign the fields directly with no checks, so null values pass
     * through unchanged and any field may be null until set.
     */
    public String getCardIndex() {
        return cardIndex;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getReqSource() {
        return reqSource;
    }

    public String getTransferNo() {
        return transferNo;
    }

    public void setCardIndex(String cardIndex) {
        this.cardIndex = cardIndex;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setReqSource(String reqSource) {
        this.reqSource = reqSource;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }
}
